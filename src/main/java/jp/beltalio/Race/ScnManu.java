/*
 * Title screen: draws a white background with the title image, and the first touch plays a sound
 * and switches to scene 0 or 3 depending on oScn.
 */
package jp.beltalio.Race;

import javax.microedition.khronos.opengles.GL10;

///////////////////////////////////////////////////////////////////////////////
//  タイトル／メニュー画面
///////////////////////////////////////////////////////////////////////////////

public class ScnManu extends Game {
public void init(GL10 gl){
	// Music keeps playing when coming from scene 3.
	if( oScn != 3){
		func.stopBgmAll();
	}
	btnFg = false;
}

////////////////////////////

public void draw(GL10 gl){
	//背景とタイトルを描く
	Draw.drawFillRect(gl, 0f, 0f, 0.5f, 4.0f, 2.0f,
		1f, 1f, 1f, 1f);

	Draw.drawImg(gl, 23,
		0f, -0.1f, 0.5f,
		0f, 0f, 0f, 0.9f, 1f, 1f, 1f, 1f);
}

////////////////////////////

public void proc(){
}

////////////////////////////

public void tchStt(){
	if( btnFg ){ return; }
	mSe[0].play();

	if( oScn == 0 ){
		scn.setScene(0);
	}else{
		scn.setScene(3);
	}
	// btnFg blocks further touches from switching the scene again.
	btnFg = true;
}

}
