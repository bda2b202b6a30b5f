/*
 * Tests of the drawing engine against the recording GL: the viewport that keeps a 3:2 area
 * centred, particle trails and star bursts, a figure settling on the ground, lit box faces and a
 * sprite jump.
 */
package jp.beltalio.Race;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

	@Test
	public void viewportFitsThreeByTwoInTheMiddleOfTheView() {
		RacePlay p = new RacePlay().start().frames(1);
		// On a 960 by 640 surface the 3:2 area fills it exactly.
		assertArrayEquals(new int[] { 0, 0, 960, 640 }, p.gl.viewport);
		p.race.mRender.onSurfaceChanged(p.gl.gl, 960, 800);
		p.frames(1);
		// A 960 by 800 surface keeps 960 by 640 and centres it, (800 - 640) / 2 = 80 pixels down.
		assertArrayEquals(new int[] { 0, 80, 960, 640 }, p.gl.viewport);
		p.race.mRender.onSurfaceChanged(p.gl.gl, 1200, 640);
		p.frames(1);
		// A 1200 by 640 surface is too wide, so the area moves (1200 - 960) / 2 = 120 pixels to
		// the right.
		assertArrayEquals(new int[] { 120, 0, 960, 640 }, p.gl.viewport);
	}

	@Test
	public void starBurstAndTrailAreDrawnAndFade() {
		// Twenty-one frames let the opening fade-in reach alpha 0 first.
		RacePlay p = new RacePlay().start().frames(21);
		Game.par.setParticle(2, 0f, 0f, 1f, 0.05f);
		Game.par.starParticle(0f, 0f, 0.5f);
		p.frames(1);
		assertTrue(p.gl.bound.contains(Game.mTex[98]));
		assertTrue(p.gl.bound.contains(Game.mTex[99]));

		for (int i = 0; i < 10; i++) {
			Game.par.starParticle(0f, 0f, 0.5f);
			p.frames(1);
		}
		// After the ten later bursts, sprites 109 to 118 each hold the 0.5 given to starParticle.
		for (int i = 109; i < 119; i++) assertEquals(0.5f, Game.spr[i].alph, 0.01f);
		p.frames(25);
		// Twenty-five more frames and the trail, texture 98, is no longer drawn.
		assertFalse(p.gl.bound.contains(Game.mTex[98]));
	}

	@Test
	public void marioEasesItsFeetOntoTheGround() {
		RacePlay p = new RacePlay().start();
		Mario m = new Mario();
		// Figure number 1 uses the sprites from 20 up, so spr[20] is its base and spr[34] and
		// spr[38] are read as its feet.
		m.initMario(1, 0, MarDt.humanDt);
		float gap = Float.MAX_VALUE;
		for (int i = 0; i < 12; i++) {
			m.drawMario(p.gl.gl, 1);
			float foot = Math.min(Game.spr[34].ytmt, Game.spr[38].ytmt);
			float now = Math.abs(foot - Game.spr[20].ybas);
			// The distance from the lower foot to the base must shrink on every frame.
			assertTrue(now < gap);
			gap = now;
		}
		assertEquals(0f, gap, 0.01f);
		assertEquals(2.4f, Game.spr[20].ypos, 0.01f);
		// A modelview depth of 1 means every push in drawMario was matched by a pop.
		assertEquals(1, p.gl.depth());
	}

	@Test
	public void boxAndDiceFacesAreLitOutwardInTheSpritesColour() {
		RacePlay p = new RacePlay().start();
		Sprite s = new Sprite();
		s.mode = 1;
		s.texn = -1;
		Draw.ena3DLight(p.gl.gl, 1f, 1f, 1f);
		for (int type = 1; type <= 2; type++) {
			Draw.drawFillRect(p.gl.gl, 0f, 0f, 0.5f, 1f, 1f, 1f, 1f, 1f, 1f);
			p.gl.faces.clear();
			s.type = type;
			s.draw(p.gl.gl);
			assertEquals(6, p.gl.faces.size());
			for (float[] f : p.gl.faces) {
				// The normal dotted with the face centre equals 0.1 for every face, so each normal
				// points out of the box.
				assertEquals(0.1f, f[0] * f[3] + f[1] * f[4] + f[2] * f[5], 1e-6f);
				// The colour array stays off, so faces take the sprite's colour rather than
				// colours per vertex.
				assertEquals(0f, f[6], 0f);
			}
		}
	}

	@Test
	public void spriteJumpLandsOnItsBase() {
		Sprite s = new Sprite();
		s.ybas = 0.1f;
		s.ypos = 0.09f;
		// A negative speed moves the sprite up; it starts 0.01 above its base of 0.1.
		s.sjmp = -0.08f;
		s.grav = 0.002f;
		s.fjmp = 1;
		float top = s.ypos;
		for (int i = 0; s.fjmp != 0; i++) {
			// The loop fails if the jump has not ended within 500 steps.
			assertTrue(i < 500);
			s.jump();
			top = Math.min(top, s.ypos);
		}
		assertTrue(top < -1f);
		// The landing snaps exactly onto ybas rather than overshooting it.
		assertEquals(0.1f, s.ypos, 0f);
	}
}
