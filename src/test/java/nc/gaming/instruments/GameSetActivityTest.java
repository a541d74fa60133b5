/*
 * Robolectric tests that reach the game screen as a player would, by clicking Play on the home
 * screen and starting the activity from the intent that click produced. Each test then checks one
 * behaviour of a round: the options shown, sound playback, scoring through AppPreferences,
 * survival across recreation, and leaving with Back. The controller, activity and preferences are
 * set up fresh before every test. The helpers compare options by name: an option index maps to a
 * lower-cased label, and a picture or sound maps to its resource entry name.
 */
package nc.gaming.instruments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.widget.Button;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameSetActivityTest {
	/**
	 * The index into this array must match the index into optionalAnimal, because answer() uses
	 * the same i to pick a button.
	 */
	private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3};
	private ActivityController<gameSetActivity> controller;
	private gameSetActivity game;
	private AppPreferences prefs;

	/**
	 * Every media source gets a 400 ms duration and no preparation delay, so the game's players
	 * can be created and started inside the shadow.
	 */
	@Before
	public void playFromHome() {
		// The device's part of playing a sound file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
		PlayWithSoundsActivity home = Robolectric.setupActivity(PlayWithSoundsActivity.class);
		home.findViewById(R.id.butPlay).performClick();
		controller = Robolectric.buildActivity(gameSetActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		game = controller.get();
		// Tests seed and read scores through this object and expect the game to see and write the
		// same stored values.
		prefs = new AppPreferences(game);
	}

	/**
	 * The option's label, lower-cased, must equal the entry name of that option's picture and
	 * sound resources for the tests' comparisons to hold.
	 */
	private String name(int option) {
		return game.getResources().getStringArray(R.array.options)[option].toLowerCase();
	}

	/**
	 * Reads back the raw resource id the shadow recorded when the player was created from a
	 * resource.
	 */
	private String soundName(MediaPlayer player) {
		return game.getResources().getResourceEntryName(shadowOf(player).getSourceResId());
	}

	/**
	 * Returns the first button whose option is, or is not, the correct one, depending on the flag;
	 * it throws when no button qualifies.
	 */
	private Button answer(boolean right) {
		for (int i = 0; i < 3; i++) {
			if ((game.optionalAnimal[i] == game.animalIdCorrect) == right) {
				return game.findViewById(BUTTONS[i]);
			}
		}
		throw new AssertionError("no such answer");
	}

	@Test
	public void roundOffersThreeInstrumentsWithPicturesAndPlaysTheRightOne() {
		int[] options = game.optionalAnimal;
		assertTrue(options[0] != options[1] && options[0] != options[2] && options[1] != options[2]);
		assertTrue(game.animalIdCorrect == options[0] || game.animalIdCorrect == options[1]
				|| game.animalIdCorrect == options[2]);
		Resources res = game.getResources();
		for (int i = 0; i < 3; i++) {
			Button button = game.findViewById(BUTTONS[i]);
			// Gives the drawable resource id that the button's background was inflated from.
			int picture = shadowOf(button.getBackground()).getCreatedFromResId();
			assertEquals(name(options[i]), res.getResourceEntryName(picture));
		}
		assertEquals(name(game.animalIdCorrect), soundName(game.mysound));
		assertTrue(game.mysound.isPlaying());
	}

	@Test
	public void replayPlaysTheSoundAgain() {
		MediaPlayer first = game.mysound;
		// Clicking replay must release the old player, which leaves it in END, and start a new one
		// on the same sound.
		game.findViewById(R.id.imageButton1).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertNotSame(first, game.mysound);
		assertEquals(name(game.animalIdCorrect), soundName(game.mysound));
		assertTrue(game.mysound.isPlaying());
	}

	@Test
	public void rightAnswerScoresRaisesHighScoreOnlyWhenBeatenAndStartsNewRound() {
		// A score of 2 plus one is 3, which is below 5, so the high score stays 5; the second half
		// goes from 5 to 6, which beats 5 and lifts the high score to 6.
		prefs.setActualScore(2);
		prefs.setHighScore(5);
		MediaPlayer roundSound = game.mysound;
		Button right = answer(true);
		right.performClick();
		assertEquals(3, prefs.getActualScore());
		assertEquals(5, prefs.getHighScore());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(roundSound).getState());
		assertNotSame(roundSound, game.mysound);
		assertEquals(name(game.animalIdCorrect), soundName(game.mysound));
		assertTrue(right.isEnabled());

		prefs.setActualScore(5);
		answer(true).performClick();
		assertEquals(6, prefs.getActualScore());
		assertEquals(6, prefs.getHighScore());
	}

	@Test
	public void wrongAnswerResetsScoreKeepsRoundAndEnablesButtonAgain() {
		prefs.setActualScore(4);
		prefs.setHighScore(9);
		// Cloned so that the comparison holds even if the activity changes the array in place.
		int[] round = game.optionalAnimal.clone();
		int correct = game.animalIdCorrect;
		Button wrong = answer(false);
		wrong.performClick();
		assertEquals(0, prefs.getActualScore());
		assertEquals(9, prefs.getHighScore());
		assertArrayEquals(round, game.optionalAnimal);
		assertEquals(correct, game.animalIdCorrect);
		// A wrong pick plays the resource named "wrong", while the round's options and answer stay
		// unchanged.
		assertEquals("wrong", soundName(game.mysound));
		assertTrue(wrong.isEnabled());
	}

	@Test
	public void rotationKeepsTheRoundAndTheNextRoundIsNew() {
		int[] round = game.optionalAnimal.clone();
		int correct = game.animalIdCorrect;
		// Recreation mimics a configuration change such as rotation; the round must come back from
		// saved state instead of being drawn again.
		game = controller.recreate().get();
		assertArrayEquals(round, game.optionalAnimal);
		assertEquals(correct, game.animalIdCorrect);

		answer(true).performClick();
		// The next round counts as new if either the answer or any of the options changed.
		assertTrue(correct != game.animalIdCorrect || !Arrays.equals(round, game.optionalAnimal));
	}

	@Test
	public void backStopsTheSoundAndLeavesTheGame() {
		MediaPlayer sound = game.mysound;
		game.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
		assertTrue(game.isFinishing());
	}
}
