/*
 * Tests that drive the whole app through taps on the activity: launch and title, start with music
 * that survives leaving the app, the how-to round trip, the result screen's music and store link,
 * and taps on a letterboxed view.
 */
package jp.beltalio.Race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {
	// Pixels of the buttons on the 960 x 640 view
	static final int ROW = 374, START = 480, MENU = 288, REC = 672;

	@Test
	public void launchLoadsSoundsAndTexturesAndFadesIntoBlinkingTitle() {
		RacePlay p = new RacePlay().start();
		for (int i = 0; i < 5; i++) assertNotNull(Game.mSe[i]);
		assertNotEquals(0, Game.mTex[45]);
		// The circle texture loads 48 pixels wide.
		assertEquals(48, TexMgr.getTexWidth(Game.mTex[45]));

		p.frames(1);
		assertEquals(0, Game.gScn);
		assertTrue(p.gl.bound.contains(Game.mTex[22]));
		// One frame in, the opening fade is still partly covering the title.
		assertTrue(Game.spr[120].alph > 0f);
		boolean on = false, off = false;
		// Twenty frames cover more than one 8-frame blink, so both START textures must appear.
		for (int i = 0; i < 20; i++) {
			p.frames(1);
			on |= p.gl.bound.contains(Game.mTex[12]);
			off |= p.gl.bound.contains(Game.mTex[13]);
		}
		assertTrue(on && off);
		assertEquals(0f, Game.spr[120].alph, 0f);
	}

	@Test
	public void startReachesRunWithPopcornPlayingAgainAfterTheAppIsLeft() {
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Collects the shadow of each new media player; the last one is the music now playing.
		ShadowMediaPlayer.setCreateListener((mp, sh) -> players.add(sh));
		RacePlay p = new RacePlay().start().frames(21).tap(START, ROW).frames(21);
		assertEquals(2, Game.gScn);
		assertTrue(RunTest.se(0).wasResourcePlayed(R.raw.se_button));
		assertEquals(R.raw.popcorn, players.get(players.size() - 1).getSourceResId());
		assertTrue(Game.mBgm[0].isPlaying());

		// EMULATE makes the shadow player answer calls made in the wrong state as a device would,
		// so the stop and play across pause must be a valid order.
		players.get(players.size() - 1).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		p.host.pause();
		assertFalse(Game.mBgm[0].isPlaying());
		p.host.resume();
		assertTrue(Game.mBgm[0].isPlaying());
	}

	@Test
	public void howToReturnsWhereItCameFrom() {
		// MENU at pixel 288 maps to 288 * 3 / 960 - 1.5 = -0.6 and ROW 374 to 374 * 2 / 640 - 1 =
		// 0.169, the menu button.
		RacePlay p = new RacePlay().start().frames(21).tap(MENU, ROW).frames(21);
		assertEquals(1, Game.gScn);
		assertTrue(p.gl.bound.contains(Game.mTex[23]));
		// A tap low on the how-to screen returns to the scene it was opened from.
		p.tap(100, 600).frames(21);
		assertEquals(0, Game.gScn);

		Game.scn.setScene(3);
		p.frames(21);
		SndBgm music = Game.mBgm[0];
		p.tap(MENU, ROW).frames(21);
		assertEquals(1, Game.gScn);
		p.tap(100, 600).frames(21);
		assertEquals(3, Game.gScn);
		// Passing through the how-to screen keeps the result screen's music object and its
		// playback.
		assertSame(music, Game.mBgm[0]);
		assertTrue(music.isPlaying());
	}

	@Test
	public void resultAlternatesMusicAndRecOpensStorePageThenTakesNextTap() {
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((mp, sh) -> players.add(sh));
		RacePlay p = new RacePlay().start().frames(21);
		Game.scn.setScene(3);
		p.frames(21);
		assertEquals(3, Game.gScn);
		int first = players.get(players.size() - 1).getSourceResId();

		// REC at pixel 672 maps to x = 0.6.
		p.tap(REC, ROW);
		Intent store = shadowOf(p.race).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=jp.beltalio.Race", store.getDataString());

		p.tap(START, ROW).frames(21);
		assertEquals(2, Game.gScn);
		Game.scn.setScene(3);
		p.frames(21);
		int second = players.get(players.size() - 1).getSourceResId();
		// Two visits to the result screen play bgm1 and game, one each, in either order.
		assertEquals(R.raw.bgm1 + R.raw.game, first + second);
	}

	@Test
	public void cornerTapsOnALetterboxedViewHitBgmAndPause() {
		RacePlay p = new RacePlay().start();
		// With the 1200 pixel width the area starts 120 pixels in, so pixel 600 maps to x = (600 -
		// 120) * 3 / 960 - 1.5 = 0, START.
		p.race.mRender.onSurfaceChanged(p.gl.gl, 1200, 640);
		p.frames(21).tap(600, ROW).frames(21);
		assertEquals(2, Game.gScn);

		// Pixel 1070 maps to x = 1.469 and pixel 20 to y = -0.938, the top right pause button.
		p.tap(1070, 20);
		assertTrue(Game.gPau);
		assertEquals(0, Game.gBgm);
		// Pixel 130 maps to x = -1.469, the top left BGM button, which still works while paused.
		p.tap(130, 20);
		assertEquals(1, Game.gBgm);
		assertTrue(Game.gPau);
	}
}
