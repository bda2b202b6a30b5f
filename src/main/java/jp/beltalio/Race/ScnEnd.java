/*
 * Runs the results screen: entering it calls func.chkHiScore and, unless coming from scene 1,
 * restarts background music. Each frame it draws a white backdrop, the high and total scores, a
 * BGM toggle and three buttons, and a touch picks start, menu, record or the BGM toggle.
 */
package jp.beltalio.Race;

import javax.microedition.khronos.opengles.GL10;

public class ScnEnd extends Game{

	public void init(GL10 gl){
		
		func.chkHiScore();
		
		// Alternates between two looping tracks on successive entries, since bgmIdx steps 0, 1, 0.
		if(oScn != 1){
			func.stopBgmAll();
		
			switch(bgmIdx){
			case 0:
				mBgm[0] = new SndBgm(mContext, R.raw.bgm1, true);
				break;
			case 1:
				mBgm[0] = new SndBgm(mContext, R.raw.game, true);
				break;
			}
			
			bgmIdx++;
			if(bgmIdx > 1) bgmIdx = 0;
			
			mBgm[0].play();
			mBgm[0].volume(0.5f);
		}
		btnFg = false;
	}
	
	public void drawSts(GL10 gl){
	
		final float FSIZ = 0.4f;
		int	hiSco = Game.hiSco;
		int totSco = Game.totSco;
		int	itmp;
		float	hix = 7 * 0.08f, totx = hix;

/* HiScore */	
		Draw.drawImg(gl, 46, hix, -0.42f, 0.5f, 0.0f, 0.0f, 0.0f, FSIZ, 1.0f, 1.0f, 1.0f, 1.0f);
		// Digits go right to left from x 6 with texture digit+1: 305 puts 5 at 0.48, 0 at 0.40 and
		// 3 at 0.32; a score of 0 skips the loop, so the check below draws one 0 at x 6.
		int x = 6;
		while(hiSco != 0){
			itmp = hiSco % 10;
			hiSco /= 10;
			Draw.drawImg(gl, itmp+1, x * 0.08f, -0.42f, 0.5f, 0.0f, 0.0f, 0.0f, FSIZ, 1.0f, 1.0f, 1.0f, 1.0f);
			x--;
		}
		if(Game.hiSco == 0){
			Draw.drawImg(gl, 0+1, x * 0.08f, -0.42f, 0.5f, 0.0f, 0.0f, 0.0f, FSIZ, 1.0f, 1.0f, 1.0f, 1.0f);
		}

/* TotalScore */	
		Draw.drawImg(gl, 46, totx, -0.25f, 0.5f, 0.0f, 0.0f, 0.0f, FSIZ, 1.0f, 1.0f, 1.0f, 1.0f);
		x = 6;
		while(totSco != 0){
			itmp = totSco % 10;
			totSco /= 10;
			Draw.drawImg(gl, itmp+1, x * 0.08f, -0.25f, 0.5f, 0.0f, 0.0f, 0.0f, FSIZ, 1.0f, 1.0f, 1.0f, 1.0f);
			x--;
		}
		if(Game.totSco == 0){
			Draw.drawImg(gl, 0+1, x * 0.08f, -0.25f, 0.5f, 0.0f, 0.0f, 0.0f, FSIZ, 1.0f, 1.0f, 1.0f, 1.0f);
		}

/* BGM */		
		if(gBgm == 0){
			Draw.drawImg(gl, 21, -1.3f, -0.8f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
		}else{
			Draw.drawImg(gl, 20, -1.3f, -0.8f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
		}
	}
	
	public void draw(GL10 gl){

		Draw.drawFillRect(gl, 0, 0, 0.5f, 4, 2, 1f, 1f, 1f, 1f);				// White
		Draw.drawImg(gl, 24, 0.00f, 0.6f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
		
		drawSts(gl);
		
		sttTm++;
		// Bit 3 of the frame counter swaps images 12 and 13 every 8 frames.
		if((sttTm & 0x08) == 0){
			Draw.drawImg(gl, 12, 0.00f, 0.17f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
		} else {
			Draw.drawImg(gl, 13, 0.00f, 0.17f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
		}
		Draw.drawImg(gl, 15, -0.6f, 0.17f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
		Draw.drawImg(gl, 16,  0.6f, 0.17f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
	}

	public void proc(){
	}
	
	public void tchStt(){
	
		// btnFg ignores further touches once a scene button has been hit, until init clears it.
		if(btnFg) return;
		
		if(tchY < -0.60f && tchX < -1.3f + 0.2f){			// BGM
			mSe[0].play();
			if(gBgm != 0){
				gBgm = 0;															// 設定を保存する
			}else{
				gBgm = 1;															// 設定を保存する
			}
			func.putScore();
			mBgm[0].volume(0.5f);
			return;
		}
	
		// Hit boxes reach 0.2 either side of the button centres drawn at y 0.17 and x -0.6, 0 and
		// 0.6; REC only sets rcmCmd and leaves the scene as it is.
		if(tchY > 0.17f - 0.2f && tchY < 0.17f + 0.2f){
			if(tchX > -0.2f && tchX < 0.2f){	// START
				btnFg = true;
				mSe[0].play();
				scn.setScene(2);
				return;
			}
			if(tchX > -0.6f - 0.2f && tchX < -0.6f + 0.2f){	// Menu
				btnFg = true;
				mSe[0].play();
				scn.setScene(1);
				return;
			}
			if(tchX > 0.6f - 0.2f && tchX < 0.6f + 0.2f){	// REC
				btnFg = true;
				mSe[0].play();
				rcmCmd = 2;
				return;
			}
		}
	}
}
