/*
 * Main menu screen. One button zeroes the stored current score and opens the quiz screen. Another
 * reads both stored scores and shows them in a dialog. A third asks the system to open a store
 * search, and a banner ad is requested when the screen is created. The scores live in
 * AppPreferences, which the quiz screen also updates.
 */
package nc.gaming.instruments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class PlayWithSoundsActivity extends Activity {
	protected AppPreferences appPrefs;
	Activity mainThis;
	AdView adView;
    /** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The application context is used, so this preferences helper does not depend on this
        // activity instance.
        appPrefs= new AppPreferences(getApplicationContext());
        // Kept because inside the anonymous listeners below, `this` refers to the listener rather
        // than the activity.
        mainThis=this;
        
       
        
        Button butPlay;
        butPlay = findViewById(R.id.butPlay);
        butPlay.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		// Each new game starts its streak from zero before the quiz screen opens.
        		appPrefs.setActualScore(0);
        		Intent myIntent = new Intent(v.getContext(),gameSetActivity.class);
            	startActivityForResult(myIntent,0);


        	}
        });

        Button butScores;
        butScores = findViewById(R.id.butScores);
        butScores.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		int actual = appPrefs.getActualScore();
        		int max = appPrefs.getHighScore();
        	    // With actual 3 and max 7, the message is the actualscore text followed by 3, a
        	    // newline, then the maxscore text followed by 7.
        	    String message= mainThis.getString(R.string.actualscore)+Integer.toString(actual)+"\n" + mainThis.getString(R.string.maxscore)+Integer.toString(max);
        	    AlertDialog ad = new AlertDialog.Builder(mainThis).create();  
        	    ad.setCancelable(false); // This blocks the 'BACK' button  
        	    ad.setMessage(message);  
        	    // The only way to close this dialog, since it cannot be cancelled.
        	    ad.setButton("OK", new DialogInterface.OnClickListener() {  
        	        @Override  
        	        public void onClick(DialogInterface dialog, int which) {  
        	            dialog.dismiss();                      
        	        }  
        	    });  
        	    ad.show();   
        	 }
        	});
        
        Button butMoreApps;
        butMoreApps = findViewById(R.id.butMoreApps);
        butMoreApps.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View v) {
      			Intent intent = new Intent(Intent.ACTION_VIEW);
      		intent.setData(Uri.parse("market://search?q=Sample+Developer&c=apps"));
      		// The chooser lets the user pick which installed app handles the search link.
      		startActivity(Intent.createChooser(intent, "Market"));
                }
        });
        
        	//Create ADVIEW
        
        adView = findViewById(R.id.adView);
        // A default request with no extra targeting options.
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
        
        
    }
    
  
   
  
    
}
