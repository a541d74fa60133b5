/*
 * Runs the quiz. One animal's sound plays, and the player picks its picture from three buttons.
 * Animal names come from the `options` string array, and each name, lowercased, is the resource
 * name of both its drawable and its raw sound. setNewGame builds or restores a round and wires the
 * buttons. checkChoose scores a pick through AppPreferences, then starts a new round on a right
 * answer or allows a retry on a wrong one. The round survives configuration changes as a four-int
 * array: three option indices, then the correct index.
 */
package nc.gaming.instruments;

import android.app.Activity;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Random;

public class gameSetActivity extends Activity{
	protected AppPreferences appPrefs;
	Button butAnimal1, butAnimal2, butAnimal3;
	ImageButton butSound;
	TextView caixa;
	Resources res;
	MediaPlayer mysound;
	int soundId, pic1, pic2, pic3;
	Activity mainThis;
	/**
	 * Indices into the `options` array, in button order: slot 0 is button1, and so on.
	 */
	int[] optionalAnimal = new int[3];
	int animalIdCorrect;
	String animalDescCorrect;
	/**
	 * Static, so it is shared by every instance of this activity; while false, button clicks are
	 * ignored.
	 */
	static boolean canPlay=true;

	 @Override
	    public void onCreate(Bundle savedInstanceState){
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.gameset);
	        appPrefs= new AppPreferences(getApplicationContext());
	        butAnimal1=findViewById(R.id.button1);
	        butAnimal2=findViewById(R.id.button2);
	        butAnimal3=findViewById(R.id.button3);
	        butSound=findViewById(R.id.imageButton1);
	        mainThis=this;
	     
	        setNewGame();
	    }
	 
	 
	 public void setNewGame(){
		 res = getResources();
		 String[] animalList = res.getStringArray(R.array.options);
		 // Non-null only when the activity is recreated after a configuration change; it holds
		 // what onRetainNonConfigurationInstance returned.
		 int[] selectedAnimals= (int[])getLastNonConfigurationInstance();
		 if(selectedAnimals != null){
			 for(int i=0; i<3;i++){
				 optionalAnimal[i]=selectedAnimals[i];			 }
			 animalIdCorrect= selectedAnimals[3];
			 }
		 else{
			 // The correct animal is drawn first, then two others distinct from it and from each
			 // other. The array is then shuffled, so with correct 4 and others 1 and 7, [4,1,7]
			 // might become [7,4,1].
			 animalIdCorrect = getAnimal();
			 optionalAnimal[0]= animalIdCorrect;
			 optionalAnimal[1]= getdifferentAnimal(optionalAnimal[0]);
			 optionalAnimal[2]= getdifferentAnimal(optionalAnimal[0], optionalAnimal[1]);
			 optionalAnimal= RandomizeArray(optionalAnimal);
		 }
		 // The correct animal's name, used below to find its sound.
		 animalDescCorrect = animalList[animalIdCorrect];

		 // SETTING FOTOS
		 pic1 = res.getIdentifier(animalList[optionalAnimal[0]].toLowerCase(), "drawable", getPackageName());
		 // The image is found by the lowercased name, so an entry "Cat" looks up drawable "cat".
		 butAnimal1.setBackgroundResource(pic1);
		 
		 pic2 = res.getIdentifier(animalList[optionalAnimal[1]].toLowerCase(), "drawable", getPackageName());
		 butAnimal2.setBackgroundResource(pic2);
		 
		 pic3 = res.getIdentifier(animalList[optionalAnimal[2]].toLowerCase(), "drawable", getPackageName());
		 butAnimal3.setBackgroundResource(pic3);
		 
		  // SETTING ID SOUND  ------ RES RAW
		 soundId = res.getIdentifier(animalDescCorrect.toLowerCase(), "raw", getPackageName());
		 // The sound resource shares the correct animal's lowercased name and plays as soon as the
		 // round is set up.
		 mysound= MediaPlayer.create(mainThis, soundId);
		 mysound.start();
		 
		 // Replay releases the current player and creates a fresh one instead of restarting a
		 // stopped player.
		 butSound.setOnClickListener(new View.OnClickListener(){
	        	public void onClick(View v) {
	        		mysound.stop();
	        		mysound.release();
	        		mysound= MediaPlayer.create(mainThis, soundId);
	        		mysound.start();
	        		}
	       	});
		

		 
		 // Each button passes its own slot's index; animalIdCorrect is read at click time, so it
		 // reflects the current round.
		 butAnimal1.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	if(canPlay){
		        		checkChoose(butAnimal1,optionalAnimal[0],animalIdCorrect);}}});
		 
		 butAnimal2.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	if(canPlay){
		        		checkChoose(butAnimal2,optionalAnimal[1],animalIdCorrect);}}});
		 
		 butAnimal3.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View v) {
		        	if(canPlay){
		        		checkChoose(butAnimal3,optionalAnimal[2],animalIdCorrect);}}});
		 
		 // Re-opens input for the fresh round, undoing the lock that checkChoose set.
		 canPlay=true;
		 butAnimal1.setEnabled(true); butAnimal1.setClickable(true);    
		 butAnimal2.setEnabled(true); butAnimal2.setClickable(true);    
		 butAnimal3.setEnabled(true); butAnimal3.setClickable(true);
	 }

	    
	    @Override
	    public void onBackPressed() {
	    	// The player is freed before leaving the screen.
	    	mysound.stop();
	    	mysound.release();
	    	super.onBackPressed();
	    	finish();
	    }

	    @Override
	    protected void onDestroy() {
	    	mysound.release();
	    	super.onDestroy();
	    }
	    
	    @Override
	   public Object onRetainNonConfigurationInstance() {
	    	// The layout must match what setNewGame reads back: indices 0 to 2 are the options,
	    	// and index 3 is the correct animal.
	    	int[] selectedAnimals= new int[4];
	    	for(int i = 0;i<3;i++){
	    		selectedAnimals[i]=optionalAnimal[i];
	    	}
	    	selectedAnimals[3]=animalIdCorrect;
	    	return selectedAnimals;
	    }
	

	    
	    public boolean checkChoose(Button butSelect,int option, int correct) {
	    	if(canPlay){
	    	// Locks all three buttons until this pick's outcome is handled.
	    	canPlay=false;
	    	butSelect.setEnabled(false); butSelect.setClickable(false);    
	    	// The animal sound player is released before the field is reassigned to the feedback
	    	// sound.
	    	mysound.stop();
	    	mysound.release();
           	if(option==correct){
           		mysound= MediaPlayer.create(mainThis, R.raw.correct);
           		// A right answer raises the streak and lifts the high score when it is beaten:
           		// with actual 5 and max 4, both become 5.
           		int actual = appPrefs.getActualScore()+1;
    			int max= appPrefs.getHighScore();
    			appPrefs.setActualScore(actual);
           		if(actual>max){appPrefs.setHighScore(actual);}
           		}
           	else {
        		mysound = MediaPlayer.create(mainThis, R.raw.wrong);
        		// A wrong answer resets the streak to 0; the high score stays.
        		appPrefs.setActualScore(0);
        	}
        	mysound.start();
        	try {
				// Waits one second on the calling thread before going on; an interruption is
				// ignored.
				Thread.sleep(1000);
			} catch (InterruptedException e) {}
           	// On a right answer the feedback player is freed and a new round starts with its own
           	// player. On a wrong one, only the clicked button and the input flag are re-enabled
           	// for a retry.
           	if(option==correct){mysound.release(); setNewGame();}
           	else {canPlay=true;
	    	butSelect.setEnabled(true); butSelect.setClickable(true);   			}
	    	}
           	// Returns true whether or not the pick was handled.
           	return true;
	    }
	  

	    // Get a random animal 
	    public int getAnimal(){
	    	String[] animals = getResources().getStringArray(R.array.options);
	        Random r = new Random();
	        int nrAnimals = animals.length;
	        // Uniform index from 0 to length minus 1.
	        int randomAnimal = r.nextInt(nrAnimals);
	        return randomAnimal; 
	    }
	  
	    //Get a different animal
	    public int getdifferentAnimal(int animal){
	    	String[] animals = getResources().getStringArray(R.array.options);
	    	int randomAnimal;
	    	// Draws again until the index differs from the given one.
	    	do {
	    	Random r = new Random();
	        int nrAnimals = animals.length;
	        randomAnimal = r.nextInt(nrAnimals);
	    	}
	    	while (randomAnimal==animal);
	        return randomAnimal;  	
	    }
	    
	    //Get a third different animal
	    
	    public int getdifferentAnimal(int animal1, int animal2){
	    	String[] animals = getResources().getStringArray(R.array.options);
	    	int randomAnimal;
	    	// Draws again until the index differs from both given ones.
	    	do {
	    	Random r = new Random();
	        int nrAnimals = animals.length;
	        randomAnimal = r.nextInt(nrAnimals);
	    	}
	    	while (randomAnimal==animal1||randomAnimal==animal2);
	        return randomAnimal;  	
	    }
	    
	    
	    //Randomize array 
	    
	    public static int[] RandomizeArray(int[] array){
	        Random rgen = new Random();
	         
	        // Swaps each slot with a random slot anywhere in the array; the input is shuffled in
	        // place and the same array is returned.
	        for (int i=0; i<array.length; i++) {
	            int randomPosition = rgen.nextInt(array.length);
	            int temp = array[i];
	            array[i] = array[randomPosition];
	            array[randomPosition] = temp;
	        }
	   
	        return array;
	    }

	    
}
