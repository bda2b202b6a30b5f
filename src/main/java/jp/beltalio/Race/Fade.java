package jp.beltalio.Race;

import javax.microedition.khronos.opengles.GL10;

///////////////////////////////////////////////////////////////////////////////
//  画面のフェード
//  spr[120]のalphで黒を重ねる(mode 3:アウト 2:イン、tim0:速度)
///////////////////////////////////////////////////////////////////////////////

public class Fade{

	public Fade(){
		// A new sprite starts at alpha 1, so the screen starts black.
		Game.spr[120] = new Sprite();
	}

	/**
	 * Mode 3 darkens up to 1, mode 2 clears down to 0; spd is the alpha change per frame, so 0.05
	 * takes 20 frames.
	 */
	public void setFade(int mode, float spd){
		Game.spr[120].mode = mode;
		Game.spr[120].tim0 = spd;
	}

	public void drawFade(GL10 gl){
		Sprite f = Game.spr[120];

		// Any other mode leaves alpha where it is.
		if(f.mode == 3){
			// Stops at exactly 1f, the value ScnCtrl.procScene waits for.
			f.alph += f.tim0;
			if(f.alph > 1f) f.alph = 1f;
		} else if(f.mode == 2){
			f.alph -= f.tim0;
			if(f.alph < 0f) f.alph = 0f;
		}
		Draw.drawFillRect(gl, 0f, 0f, 0.5f, 4.0f, 2.0f, 0f, 0f, 0f, f.alph);
	}
}
