/*
 * Runs one race: a rider, car and tyre drive right while the road and a circle marker scroll left,
 * and the player taps to wheelie over the circle or to brake and jump at it. proc calls objEnt,
 * runCtrl and attCtrl each frame, then advances the sprite animations. mode picks the branch in
 * runCtrl, tchStt and draw. A crash or landing sets gPau and endTm, after which proc only counts
 * endTm down and then switches scene. totSco is rewritten every frame from the scrolled distance.
 */
package jp.beltalio.Race;

import javax.microedition.khronos.opengles.GL10;

///////////////////////////////////////////////////////////////////////////////
//  ゲーム本体画面
///////////////////////////////////////////////////////////////////////////////

// mode: 0=開始待ち 1=走行中 2=衝突 3=ブレーキ 4=ジャンプ
public class ScnGame extends Game {

////////////////////////////

public void init(GL10 gl){
	totSco = 0;
	man = new Sprite(); man.mode = 0; man.zpos = 0.5f;
	car = new Sprite(); car.mode = 0; car.zpos = 0.5f;
	tir = new Sprite(); tir.mode = 0; tir.zpos = 0.5f;
	bra = new Sprite(); bra.mode = 0; bra.zpos = 0.5f;
	smk = new Sprite(); smk.mode = 0; smk.zpos = 0.5f;
	cir = new Sprite(); cir.mode = 0; cir.zpos = 0.5f;

	mode = 0;
	nowSpd = 0f;
	addSpd = 0f;
	subSpd = 0f;
	wheTm  = 0f;
	brkTm  = 0f;
	srlXps = 0f;
	drwXps = 0f;
	gPau = false;
	btnFg = false;
	// Countdown in frames before objEnt switches mode to 1 and the car starts moving.
	sttTm = 170;
	endTm = 0;
	func.stopBgmAll();
	mBgm[0] = new SndBgm(mContext, R.raw.popcorn, true);
	mBgm[0].play();
	mBgm[0].volume(0.5f);
}

////////////////////////////

public void objEnt(){
	// The first call places every sprite at the start line; later calls only count sttTm down, so
	// the start waits 170 frames after that.
	if( man.mode == 0 ){
		man.mode = 1;
		man.ypos = 0.1f;
		man.xpos = -1.0f;
		man.yofs = 0f;
		man.zrot = 0f;
		man.setAnm(4);
		car.mode = 1;
		car.ypos = man.ypos;
		car.xpos = man.xpos;
		car.yofs = 0f;
		car.zrot = 0f;
		car.setAnm(5);
		tir.mode = 1;
		tir.ypos = man.ypos;
		tir.xpos = man.xpos;
		tir.yofs = 0f;
		tir.zrot = 0f;
		tir.setAnm(6);
		bra.mode = 0;
		bra.ypos = man.ypos;
		bra.xpos = man.xpos;
		bra.yofs = 0f;
		bra.zrot = 0f;
		bra.setAnm(8);
		smk.mode = 0;
		smk.ypos = man.ypos;
		smk.xpos = man.xpos;
		smk.yofs = 0f;
		smk.zrot = 0f;
		smk.setAnm(9);

	} else if( sttTm != 0){
		sttTm--;
		if( sttTm == 0){
			mode = 1;
			// Starting wheelie of 0.4 decays by 0.005 per frame in runCtrl, so it lasts 80 frames.
			wheTm = 0.4f;
			tarSpd = 0.03f;
		}
	}
}

/////////////////////////////////////////

public void cirEnt(){
	if( cir.mode == 0 ){
		cir.mode = 1;
		cir.ypos = 0f;
		cir.xpos = 2.0f;
		cir.texn = 45;
		// A new circle clears flg1, so a wheelie that cleared the previous circle cannot count for
		// this one.
		man.flg1 = 0;
	}
}

/////////////////////////////////////////

public void runCtrl(){
	switch( mode ){
	case 1:
		//速度を徐々に加速
		addSpd += (tarSpd - addSpd) * 0.5f;
		if( addSpd > 0.15f ){ addSpd = 0.15f; }

		// The car drives in on its own until x reaches 0; after that the world scrolls instead.
		if( man.xpos < 0f ){ man.xpos += nowSpd; }

		//サークルとの衝突
		if( cir.mode != 0 ){
			// A crash happens when the circle has moved 0.3 past the rider without a wheelie tap
			// landing within range (flg1 still 0).
			if( man.flg1 == 0 &&
				man.xpos > cir.xpos + 0.3f ){
				//衝突！パンク！
				mode = 2;
				mSe[3].play();
			}
		}

		//Wheeling Break/加速の処理
		if( wheTm != 0f ){
			float adT = wheTm;
			// Tilt is capped at 0.1 however long the wheelie still has to run.
			if( adT > 0.1f ){ adT = 0.1f;}
			man.zrot = -adT;
			car.zrot = man.zrot;
			tir.zrot = man.zrot;
			man.yofs = -adT * 0.5f;
			car.yofs = man.yofs;
			tir.yofs = man.yofs;
			smk.mode = 1;
			wheTm -= 0.005f;
			if( wheTm < 0f ){
				wheTm = 0f;
				smk.mode = 0;
			}
		}
		break;
	case 3:
		if( brkTm != 0f ){
			// The brake tilts the other way from the wheelie and fades by 0.005 per frame, so 0.2
			// lasts 40 frames.
			man.zrot = brkTm;
			car.zrot = man.zrot;
			tir.zrot = man.zrot;
			man.yofs = -brkTm * 0.5f;
			car.yofs = man.yofs;
			tir.yofs = man.yofs;
			bra.mode = 1;
			bra.xofs = brkTm * 0.5f;
			brkTm -= 0.005f;
			if( brkTm < 0f ){
				brkTm = 0f;
				bra.mode = 0;
			}
		}
		//サークルとの衝突
		if( man.xpos > cir.xpos - 0.3f ){
			mode = 4;
			mSe[2].play();
			man.sjmp = -0.08f;
			man.grav =  0.002f;
			man.fjmp = 1;
			man.ybas = man.ypos;
			// Starts each body just off its base so jump sees ypos < ybas and begins the arc.
			man.ypos = man.ybas - 0.01f;
			man.yofs = 0.05f;
			man.setAnm(3);
			car.sjmp = -0.07f;
			car.grav =  0.002f;
			car.fjmp = 1;
			car.ybas = car.ypos;
			car.ypos = car.ybas - 0.01f;
			car.yofs = 0.05f;
			tir.sjmp = -0.06f;
			tir.grav =  0.002f;
			tir.fjmp = 1;
			tir.ybas = tir.ypos;
			tir.ypos = tir.ybas - 0.01f;
			tir.yofs = 0.05f;
		}
		break;
	case 4:
		man.xpos += 0.01f; car.xpos += 0.015f; tir.xpos += 0.012f;
		man.zrot += 0.017f; car.zrot += 0.017f; tir.zrot += 0.017f;
		man.jump();
		car.jump();
		tir.jump();
		// The run ends when the rider's jump lands.
		if( man.fjmp == 0 ){
			man.zrot = 0.5f;
			car.zrot = man.zrot;
			tir.zrot = man.zrot;
			func.stopBgmAll();
			mSe[4].play();
			gPau = true;
			endTm = 100;
		}
		break;
	case 2:
		man.ypos += 0.05f;
		// The rider slides off by 0.05 per frame, from 0.1 reaching 1.5 after about 28 frames.
		if( man.ypos > 1.5f ){
			func.stopBgmAll();
			mSe[4].play();
			gPau = true;
			endTm = 100;
		}
		break;
	}
	// Computed after the mode step, so the new speed moves the car only from the next frame.
	nowSpd = addSpd - subSpd;
	if( nowSpd < 0f ){ nowSpd = 0f; }
	if( man.xpos >= 0f && (mode == 1 || mode == 3) ){
		srlXps += nowSpd;
		drwXps -= nowSpd;
		// Keeps the road offset in (-0.4, 0], one stripe period, so the stripe pattern repeats
		// seamlessly.
		if( drwXps < -0.4f ){ drwXps += 0.4f; }

		if( cir.mode != 0 ){
			cir.xpos -= nowSpd;
			if( cir.xpos < -2.0f ){ cir.mode = 0; }
		}else{
			cirEnt();
		}
	}
	// Score is distance plus one unit, times 50: at start x -1 and no scroll it is 0; at x 0 with
	// srlXps 2 it is 150.
	int scor = (int) ((srlXps + man.xpos
				+ 1.5f - 0.5f) * 50f);
	func.setScore( scor );
}

/////////////////////////////////////////

public void attCtrl(){
	//キャラの座標をそろえる
	if( mode == 4 ){ return; }
	// Idle bobbing only while neither a wheelie nor a brake sets yofs.
	if( wheTm == 0f && brkTm == 0f ){
		man.flg0 ++;
		// Bit 2 of the counter flips every 4 frames, giving an 8-frame bounce.
		if( (man.flg0 & 0x04) != 0 ){
			man.yofs = -0.01f;
		}else{
			man.yofs = 0f;
		}
	}
	if( nowSpd == 0f ){
		if( tir.anmn != 6 ){ tir.setAnm(6); }
	}else{
		if( tir.anmn != 7 ){ tir.setAnm(7); }
	}
	car.xpos = man.xpos; car.ypos = man.ypos;
	tir.xpos = man.xpos; tir.ypos = man.ypos;
	bra.xpos = man.xpos; bra.ypos = man.ypos;
	smk.xpos = man.xpos; smk.ypos = man.ypos;
}

/////////////////////////////////////////

public void proc(){
	// Once a run has ended, the remaining 100 frames only count down and no game logic runs.
	if(endTm != 0){
		endTm--;
		if( endTm == 0 ){
			scn.setScene(3);
		}
		return;
	}
	if( gPau ){ return; }

	objEnt();
	runCtrl();
	attCtrl();

	//アニメ更新
	man.anime();
	car.anime();
	tir.anime();
	bra.anime();
	smk.anime();
}

////////////////////////////

public void drawInfo(GL10 gl){
	//描画
	int i;
	float s = 0.1f;
	//スコア表示
	int scr = totSco, dig = 0;
	// Counts digits, e.g. 345 gives 3, then minus one is 2 and xss is -0.1.
	while( scr != 0 ){ scr /= 10; dig++; }
	if( dig != 0 ){ dig--; }
	float xss = 0f - dig * 0.05f;
	scr = totSco;
	// Image 46 sits right of the digits; for 345 at x 0.2, with digits 5, 4, 3 drawn at 0.1, 0.0
	// and -0.1.
	Draw.drawImg(gl, 46,
		xss + (dig + 1) * s, -0.8f,
		0.5f, 0f, 0f, 0f, 0.5f, 1f, 1f, 1f, 1f);
	while( scr != 0 ){
		i = scr % 10; scr /= 10;
		Draw.drawImg(gl, 1+i,
			xss + dig * s, -0.8f,
			0.5f, 0f, 0f, 0f, 0.5f, 1f, 1f, 1f, 1f);
		dig--;
	}
	// Zero has no digits for the loop, so image 1, the loop's digit 0, is drawn alone.
	if( totSco == 0 ){
		Draw.drawImg(gl, 1,
			xss + dig * s, -0.8f,
			0.5f, 0f, 0f, 0f, 0.5f, 1f, 1f, 1f, 1f);
	}

	//ステータス表示
	if( ! gPau ){
		Draw.drawImg(gl, 18,
			1.3f, -0.8f,
			0.5f, 0f, 0f, 0f, 1f, 1f, 1f, 1f, 1f);
	}else{
		Draw.drawImg(gl, 19,
			1.3f, -0.8f,
			0.5f, 0f, 0f, 0f, 1f, 1f, 1f, 1f, 1f);
	}
	if( gBgm == 0 ){
		Draw.drawImg(gl, 21,
			-1.3f, -0.8f,
			0.5f, 0f, 0f, 0f, 1f, 1f, 1f, 1f, 1f);
	}else{
		Draw.drawImg(gl, 20,
			-1.3f, -0.8f,
			0.5f, 0f, 0f, 0f, 1f, 1f, 1f, 1f, 1f);
	}
}

/////////////////////////////////////////

public void draw(GL10 gl){
	int i;

	//背景を描く
	Draw.drawFillRect(gl, 0f, 0f, 0.5f, 4.0f, 2.0f,
		1f, 1f, 1f, 1f);

	//路面を描く
	int bloc = 11;
	// In crash mode only six block pairs of the road are drawn.
	if( mode == 2 ) bloc = 6;
	for(i = 0; i < bloc; i++){
		Draw.drawFillRectLt(gl, drwXps - 2.2f + i * 0.4f,
				0.1f, 0.5f,
				0.2f, 2.0f, 0.7f, 0.7f, 0.7f, 1.0f);
		Draw.drawFillRectLt(gl, drwXps - 2.0f + i * 0.4f,
				0.1f, 0.5f,
				0.2f, 2.0f, 0.8f, 0.8f, 0.8f, 1.0f);
	}
	//サークルを描く
	if( mode >= 3 ){
		Draw.drawFillRect(gl, cir.xpos, cir.ypos - 0.05f, 0.5f,
				0.3f, 0.3f, 1f, 0f, 0f, 1f);
	}

	man.draw(gl);
	car.draw(gl);
	tir.draw(gl);
	if( mode != 4 ){
		bra.draw(gl);
		smk.draw(gl);
		if( mode != 3 ){
			cir.draw(gl);
		}
	}
	drawInfo(gl);
}

public void tchStt(){
	// Ignored while a run is ending.
	if( btnFg || endTm != 0 ){ return; }

	//ポーズ／BGMボタン
	if( tchY < -0.6f && tchX > 1.3f - 0.2f   ){
		mSe[0].play();
		if( gPau ){
			gPau = false;
		}else{
			gPau = true;
		}
	} else if( tchY < -0.6f && tchX < -1.3f + 0.2f  ){
		mSe[0].play();
		if( gBgm != 0 ){
			gBgm = 0;
		}else{
			gBgm = 1;
		}
		// Saves the new music setting right away, and volume then mutes or restores the running
		// track according to gBgm.
		func.putScore();
		if( mBgm[0] != null ){
			mBgm[0].volume(0.5f);
		}
	}
	else if( tchY > -0.1f && ! gPau ){
		if( mode == 1 && cir.mode != 0 ){
			// A tap within 0.3 of the circle makes a wheelie and raises the target speed by 0.002;
			// a tap while the circle is still farther ahead starts a brake.
			float xd = man.xpos - cir.xpos;
			if( xd < 0f ){ xd = -xd; }
			if( xd < 0.3f ){
				mode = 1;
				man.flg1 = 1;
				wheTm = 0.2f;
				tarSpd += 0.002f;
				mSe[1].play();
			} else if( man.xpos < cir.xpos - 0.3f ){
				mode = 3;
				brkTm = 0.2f;
			}
		}
	}
}

}
