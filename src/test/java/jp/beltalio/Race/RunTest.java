/*
 * Tests that play whole rides: a wheelie over a circle, a crash with no tap, a brake into a jump,
 * pausing, and the BGM setting kept across launches. Helpers step frames until a condition holds
 * and read which sounds each SoundPool played.
 */
package jp.beltalio.Race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class RunTest {
	/**
	 * Pixels on the 960 by 640 view: BGM_X 50 gives x = -1.344, PAUSE_X 910 gives 1.344, TOP 50
	 * gives y = -0.844, and the road tap lands at x = 0, y = 0.5625.
	 */
	static final int BGM_X = 50, PAUSE_X = 910, TOP = 50, ROAD_X = 480, ROAD_Y = 500;

	/**
	 * Checks the condition before each frame and fails once most frames have run without it.
	 */
	static void until(RacePlay p, BooleanSupplier done, int most) {
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue("not reached in " + most + " frames", i < most);
			p.frames(1);
		}
	}

	static ShadowSoundPool se(int i) {
		try {
			// SndSe keeps its SoundPool in a private field, so it is read by reflection to see
			// which resources were played.
			Field pool = SndSe.class.getDeclaredField("mSePool");
			pool.setAccessible(true);
			return shadowOf((SoundPool) pool.get(Game.mSe[i]));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	// From the title through START and the countdown into the ride.
	static RacePlay ride() {
		RacePlay p = new RacePlay().start().frames(21).tap(RaceTest.START, RaceTest.ROW).frames(21);
		assertEquals(2, Game.gScn);
		// The countdown ends when the ride mode becomes 1.
		until(p, () -> Game.mode == 1, 300);
		return p;
	}

	static void assertResultShows(RacePlay p) {
		until(p, () -> Game.gScn == 3, 200);
		assertTrue(Game.totSco > 0);
		// Preferences start empty, so any positive score becomes the new hi score.
		assertEquals(Game.totSco, Game.hiSco);
		assertTrue(p.gl.bound.contains(Game.mTex[24]));
		// Each digit of the score must be drawn: 305 needs textures 6, 1 and 4 for digits 5, 0 and
		// 3.
		for (int s = Game.totSco; s != 0; s /= 10) assertTrue(p.gl.bound.contains(Game.mTex[s % 10 + 1]));
	}

	@Test
	public void wheelieOverACircleRaisesScoreAndTargetSpeed() {
		RacePlay p = ride();
		assertEquals(0.03f, Game.tarSpd, 0f);
		// A tap with the circle within 0.25 of the rider is a wheelie, raising the target speed
		// from 0.03 to 0.032.
		until(p, () -> Game.cir.mode != 0 && Math.abs(Game.man.xpos - Game.cir.xpos) < 0.25f, 600);
		int score = Game.totSco;
		p.tap(ROAD_X, ROAD_Y);
		assertEquals(0.032f, Game.tarSpd, 1e-6f);
		assertTrue(se(1).wasResourcePlayed(R.raw.se_wheelie));

		// Once the circle is 0.5 behind the rider the ride is still in mode 1 and the score has
		// risen.
		until(p, () -> Game.cir.xpos < Game.man.xpos - 0.5f, 100);
		assertEquals(1, Game.mode);
		assertTrue(Game.totSco > score);
	}

	@Test
	public void noTapCrashesAndEndsInTheResult() {
		RacePlay p = ride();
		// Without any tap the ride reaches mode 2, the crash.
		until(p, () -> Game.mode == 2, 600);
		assertTrue(se(3).wasResourcePlayed(R.raw.se_crash));
		until(p, () -> Game.gPau, 100);
		assertTrue(se(4).wasResourcePlayed(R.raw.se_end));
		// The result is asked for 100 frames after the pause: after 99 there is still no next
		// scene, and one frame later it is 3.
		p.frames(99);
		assertEquals(-1, Game.nScn);
		p.frames(1);
		assertEquals(3, Game.nScn);
		assertResultShows(p);
	}

	@Test
	public void earlyTapBrakesIntoAJumpThatEndsInTheResult() {
		RacePlay p = ride();
		// A tap while the circle is still more than 0.6 ahead brakes, mode 3, and then leads into
		// the jump, mode 4.
		until(p, () -> Game.cir.mode != 0 && Game.cir.xpos - Game.man.xpos > 0.6f, 600);
		p.tap(ROAD_X, ROAD_Y);
		assertEquals(3, Game.mode);
		until(p, () -> Game.mode == 4, 200);
		assertTrue(se(2).wasResourcePlayed(R.raw.se_jump));
		until(p, () -> Game.gPau, 300);
		assertTrue(se(4).wasResourcePlayed(R.raw.se_end));
		assertResultShows(p);
	}

	@Test
	public void pauseFreezesTheRun() {
		// While paused, score and rider position hold still and the play texture, 19, replaces
		// pause, 18.
		RacePlay p = ride().frames(10);
		p.tap(PAUSE_X, TOP);
		int score = Game.totSco;
		float x = Game.man.xpos;
		p.frames(30);
		assertEquals(score, Game.totSco);
		assertEquals(x, Game.man.xpos, 0f);
		assertTrue(p.gl.bound.contains(Game.mTex[19]));

		p.tap(PAUSE_X, TOP).frames(30);
		assertFalse(Game.gPau);
		assertTrue(Game.totSco > score);
		assertTrue(p.gl.bound.contains(Game.mTex[18]));
	}

	@Test
	public void bgmButtonMutesIsSavedAndANewLaunchReadsItBackWithTheHiScore() {
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((mp, sh) -> players.add(sh));
		RacePlay p = ride();
		ShadowMediaPlayer music = players.get(players.size() - 1);
		// Three taps: mute sets volume 0 and shows bgm_off, the second restores 0.5, the third
		// mutes again so gBgm 1 is what gets saved.
		p.tap(BGM_X, TOP);
		assertEquals(1, Game.gBgm);
		assertEquals(0f, music.getLeftVolume(), 0f);
		p.frames(1);
		assertTrue(p.gl.bound.contains(Game.mTex[20]));
		p.tap(BGM_X, TOP);
		assertEquals(0.5f, music.getLeftVolume(), 0f);
		p.tap(BGM_X, TOP);

		until(p, () -> Game.gScn == 3, 800);
		int hi = Game.hiSco;
		assertEquals(1, Game.mContext.getSharedPreferences("Race", Context.MODE_PRIVATE).getInt("gBgm", 0));

		Game.hiSco = 0;
		Game.gBgm = 0;
		// A fresh launch reads both the hi score and the BGM setting back from the preferences.
		new RacePlay().start();
		assertEquals(hi, Game.hiSco);
		assertEquals(1, Game.gBgm);
	}
}
