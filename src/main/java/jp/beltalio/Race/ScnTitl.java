/*
 * Title screen: it draws the title, a START button that alternates between two textures and a MENU
 * button, then turns a tap on either button into a scene change with a click sound.
 */
package jp.beltalio.Race;

import javax.microedition.khronos.opengles.GL10;

///////////////////////////////////////////////////////////////////////////////
//  タイトル画面
///////////////////////////////////////////////////////////////////////////////

public class ScnTitl extends Game{

	/**
	 * Clears the tap lock left by whichever scene was shown before.
	 */
	public void init(){
		btnFg = false;
	}

	public void draw(GL10 gl){

		// A white rectangle 4 by 2 units covers the whole 3 by 2 play area as the background.
		Draw.drawFillRect(gl, 0, 0, 0.5f, 4, 2, 1f, 1f, 1f, 1f);				// White
		Draw.drawImg(gl, 22, 0.00f, -0.4f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);

		sttTm++;
		// Bit 3 of the frame counter toggles every 8 frames, blinking START.
		if((sttTm & 0x08) == 0){
			Draw.drawImg(gl, 12, 0.00f, 0.17f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
		} else {
			Draw.drawImg(gl, 13, 0.00f, 0.17f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
		}
		Draw.drawImg(gl, 15, -0.6f, 0.17f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
	}

	public void proc(){
	}

	public void tchStt(){

		// After one button is taken, taps during the fade-out do nothing, so a scene change cannot
		// be asked for twice.
		if(btnFg) return;

		// The same tap areas as ScnEnd's START and MENU buttons.
		if(tchY > 0.17f - 0.2f && tchY < 0.17f + 0.2f){
			if(tchX > -0.2f && tchX < 0.2f){	// START
				btnFg = true;
				mSe[0].play();
				// Scene 2 is the ride; the menu button opens scene 1, the how-to screen.
				scn.setScene(2);
				return;
			}
			if(tchX > -0.6f - 0.2f && tchX < -0.6f + 0.2f){	// Menu
				btnFg = true;
				mSe[0].play();
				scn.setScene(1);
				return;
			}
		}
	}
}
