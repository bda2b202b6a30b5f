/*
 * Tests of shared game logic: a scene change that waits for a full fade-out, the hi score save and
 * the animation control codes in AnmDt.
 */
package jp.beltalio.Race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Test
	public void sceneChangeWaitsForFullFadeKeepsOldSceneClearsParticlesAndFadesIn() {
		RacePlay p = new RacePlay().start().frames(21);
		assertEquals(0f, Game.spr[120].alph, 0f);
		Game.par.setParticle(1, 0f, 0f, 1f, 0.05f);
		Game.par.starParticle(0f, 0f, 0.5f);

		Game.scn.setScene(1);
		float before;
		do {
			before = Game.spr[120].alph;
			// The old scene stays current on every frame the fade is still rising.
			assertEquals(0, Game.gScn);
			p.frames(1);
		} while (Game.gScn == 0);
		// The frame just before the switch ended with alpha exactly 1.
		assertEquals(1f, before, 0f);
		assertEquals(1, Game.gScn);
		assertEquals(0, Game.oScn);
		// The switch cleared the trail at 99 and the stars at 109 to 118.
		assertEquals(0, Game.spr[99].mode);
		for (int i = 109; i < 119; i++) assertEquals(0, Game.spr[i].mode);

		p.frames(20);
		assertEquals(0f, Game.spr[120].alph, 0f);
		assertTrue(p.gl.bound.contains(Game.mTex[23]));
	}

	@Test
	public void hiScoreIsRaisedAndSavedOnlyWhenBeaten() {
		new RacePlay().start();
		// Robolectric gives each test empty preferences, so the saved hi score starts at 0.
		SharedPreferences pref = Game.mContext.getSharedPreferences("Race", Context.MODE_PRIVATE);
		Game.totSco = 120;
		// 120 beats the stored 0, so hiSco becomes 120 and is written to the preferences.
		Game.func.chkHiScore();
		assertEquals(120, Game.hiSco);
		assertEquals(120, pref.getInt("hiSco", 0));

		Game.gBgm = 1;
		Game.totSco = 120;
		// An equal score is no new record, so nothing is written and the gBgm change is not saved.
		Game.func.chkHiScore();
		assertEquals(120, Game.hiSco);
		assertEquals(0, pref.getInt("gBgm", 0));
	}

	@Test
	public void animationLoopsAndEndsByItsCodes() {
		Sprite s = new Sprite();
		s.mode = 1;
		// Row 7 reads 1003, 3, then textures 30 and 31, then 1001, 2: each texture lasts 3 frames
		// and the jump back to index 2 repeats them, giving 30, 30, 30, 31, 31, 31 and so on.
		s.setAnm(7);
		List<Integer> seen = new ArrayList<Integer>();
		for (int i = 0; i < 12; i++) {
			s.anime();
			seen.add(s.texn);
		}
		assertEquals(Arrays.asList(30, 30, 30, 31, 31, 31, 30, 30, 30, 31, 31, 31), seen);

		// Row 0 holds only 1000, which ends the animation and sets mode to 0.
		s.setAnm(0);
		s.anime();
		assertEquals(0, s.mode);
	}
}
