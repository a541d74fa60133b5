/*
 * Robolectric tests of the home screen, opened with the package's launcher intent and with a
 * stored score of 3 and a high score of 7 before each test. They check the banner placeholder,
 * that Play resets only the running score and starts the game, the contents of the scores dialog
 * and how it closes, and the chooser that More Apps opens.
 */
package nc.gaming.instruments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayWithSoundsActivityTest {
	private PlayWithSoundsActivity home;
	private AppPreferences prefs;

	@Before
	public void openFromLauncher() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("nc.gaming.instruments");
		// Confirms that the manifest's launcher entry resolves to this activity.
		assertEquals(PlayWithSoundsActivity.class.getName(), launch.getComponent().getClassName());
		home = Robolectric.buildActivity(PlayWithSoundsActivity.class, launch).setup().get();
		prefs = new AppPreferences(home);
		prefs.setActualScore(3);
		prefs.setHighScore(7);
	}

	@Test
	public void homeScreenAsksForBanner() {
		// The text "Ad" only appears after the screen calls loadAd on the stub banner.
		assertEquals("Ad", ((AdView) home.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void playResetsRunningScoreKeepsHighScoreAndStartsGame() {
		home.findViewById(R.id.butPlay).performClick();
		assertEquals(0, prefs.getActualScore());
		assertEquals(7, prefs.getHighScore());
		assertEquals(gameSetActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void scoresShowsStoredScoresAndOkClosesIt() {
		home.findViewById(R.id.butScores).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message puts the running score first, then the high score on a new line.
		assertEquals("Score: 3\nHigh score: 7", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs pending main-thread work so the dismissal is done before the dialog is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void moreAppsOpensChooserOverMarketSearch() {
		home.findViewById(R.id.butMoreApps).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent market = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		// The '+' encodes the space in the developer name within the search query.
		assertEquals("market://search?q=Sample+Developer&c=apps", market.getDataString());
	}
}
