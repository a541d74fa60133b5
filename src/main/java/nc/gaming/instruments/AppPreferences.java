/*
 * Keeps two integer scores, the current streak and the best one, in a private shared-preferences
 * store. Each setter commits at once, so a value written by one screen is there for the next
 * reader. Getters return 0 when nothing has been stored yet.
 */
package nc.gaming.instruments;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {  
	   private static final String APP_SHARED_PREFS = "nc.gaming.instruments_preferences";  
	   private SharedPreferences appSharedPrefs;  
	   private SharedPreferences.Editor prefsEditor; 
	
   public AppPreferences(Context context){
	   this.appSharedPrefs= context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
	   this.prefsEditor = appSharedPrefs.edit();
	   }
 
  // highscore option
   public void setHighScore(int max){
	   prefsEditor.putInt("max", max);
	   // commit() writes to storage before returning, so a later read in another activity sees the
	   // new value.
	   prefsEditor.commit();
   }
   public int getHighScore(){
	   return appSharedPrefs.getInt("max", 0);
   }

// Actual score option
   public void setActualScore(int actual){
	   prefsEditor.putInt("actual", actual);
	   prefsEditor.commit();
   }
   public int getActualScore(){
	   return appSharedPrefs.getInt("actual", 0);
   }

}
