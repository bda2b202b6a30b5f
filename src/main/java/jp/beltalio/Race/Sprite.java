/*
 * Holds the position, rotation, colour, animation and jump state of one drawn object. anime steps
 * a per-sprite script from Game.anm.anmDt, jump applies simple gravity toward ybas, and draw
 * renders according to type. calcMx records the resulting model-view matrix so other objects can
 * be placed relative to this one.
 */
package jp.beltalio.Race;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

///////////////////////////////////////////////////////////////////////////////
//  Spriteクラス
///////////////////////////////////////////////////////////////////////////////

public class Sprite {
	/**
	 * mode 0 hides the sprite and stops its animation.
	 */
	public int mode, texn;
	public float xpos, ypos, zpos;
	public float ybas, xofs, yofs, zofs;
	/**
	 * Rotations are in turns; calcMx and the 1004 animation code scale by 360.
	 */
	public float xrot, yrot, zrot;
	public float scal;
	public float rcol, gcol, bcol, alph;		//色補正
	public int anmn, anmi, atmb, atmc;
	//ジャンプ用
	public int fjmp;			//ジャンプ中か
	public float sjmp;			//y方向速度
	public float grav;			//y方向引力
	//汎用ワーク
	public int flg0, flg1, flg2, flg3;
	public float tim0, tim1, tim2, tim3;
	//位置関係記録用
	public float xtmt, ytmt, ztmt;
	public float yxmt, yymt, yzmt,
		zxmt, zymt, zzmt;
	//領域タイプ
	public int type;
	public float xsiz, ysiz, zsiz;

	//コンストラクタ
	public Sprite(){
		mode = 0;
		texn = 0;
		xpos = ypos = 0f;
		zpos = 0f;
		ybas = xofs = yofs = zofs = 0f;
		xrot = yrot = zrot = 0f;
		scal = 1.0f;
		rcol = gcol = bcol = alph = 1.0f;
		// anmn -1 means no animation has been set yet.
		anmn = -1; anmi = atmb = atmc = 0;
		fjmp = 0; sjmp = 0f; grav = 0.1f;
		flg0 = flg1 = flg2 = flg3 = 0;
		tim0 = tim1 = tim2 = tim3 = 0f;
		type = 0;
		xsiz = ysiz = zsiz = 0.1f;
	}
	
///////////////////////////////////////

	//アニメパターン設定
	public void setAnm(int an){
		anmn = an;
		anmi = atmc = 0;
	}

//////////////////////////////////////////////

	//アニメ処理
	public void anime(){
		if( mode == 0 || anmn == -1 ){
			return;
		}
		// atmc counts frames down; when it runs out the next script entry is read and atmc
		// restarts from atmb.
		atmc--;
		if( atmc <= 0 ){
			atmc = atmb;
			switch(Game.anm.anmDt[anmn][anmi]){
			case 1000:		//終了コード
				mode = 0;
				break;
			// Jumps to the index stored after the code and shows that frame at once, e.g. row 10,
			// 11, 1001, 0 loops images 10 and 11.
			case 1001:		//繰り返しコード
				anmi++;
				anmi = Game.anm.anmDt[anmn][anmi++];
				atmc = 0;
				anime();
				break;
			// Control codes reset atmc and recurse, so they take no frame of their own.
			case 1002:		//シーケンス変更
				anmi++;
				anmn = Game.anm.anmDt[anmn][anmi++];
				anmi = 0;
				atmc = 0;
				anime();
				break;
			case 1003:		//更新タイミング変更
				anmi++;
				atmb = Game.anm.anmDt[anmn][anmi++];
				atmc = 0;
				anime();
				break;
			case 1004:		//回転
				// Unlike the other control codes this one ends the step, so a rotation takes up a
				// frame.
				anmi++;
				zrot = Game.anm.anmDt[anmn][anmi++] /360f;
				break;
			case 1005:		//画像変更
				anmi++;
				texn = Game.anm.anmDt[anmn][anmi++];
				atmc = 0;
				anime();
				break;
			// Any other value is an image number and is shown for atmb frames.
			default:
				texn = Game.anm.anmDt[anmn][anmi++];
				break;
			}
		}
	}

//////////////////////////////////////////////

	//跳ね
	public void jump(){
		if( fjmp== 0 ){ return; }
		// ypos starts just below ybas with sjmp negative, so it moves away and gravity brings it
		// back; with -0.08 and 0.002 it returns after about 80 frames. Landing clamps to ybas and
		// the next call clears fjmp.
		if( ypos < ybas ){
			sjmp += grav;
			ypos += sjmp;
			if( ypos >= ybas ){
				ypos = ybas;
			}
		}else{
			fjmp = 0;
		}
	}
	
//////////////////////////////////////

	//描画
	public void draw(GL10 gl){
		if( mode == 0) return;
		switch(type){
		case 0:	//アニメーション用
			Draw.drawImgOfs(gl, texn, xpos, ypos, zpos, xofs, yofs,
				xrot, yrot, zrot, scal,
				rcol, gcol, bcol, alph);
			break;
		case 1:	//色付きbox
			Draw.drawBox(gl, texn, xpos, ypos, zpos,
				xsiz, ysiz, zsiz, xofs, yofs, zofs,
				xrot, yrot, zrot, scal,
				rcol, gcol, bcol, alph);
			break;
		case 2:	//サイコロ
			Draw.drawDice(gl, texn, xpos, ypos, zpos,
				xsiz, ysiz, zsiz, xofs, yofs, zofs,
				xrot, yrot, zrot, scal,
				rcol, gcol, bcol, alph);
			break;
		}
	}

////////////////////////////////////////////////

	//子と位置合わせしたい場合はこれを使う
	public void calcMx(GL10 gl){
		// Rotations are applied in Y, X, Z order.
		gl.glTranslatef(xpos, ypos, zpos);
		gl.glRotatef(yrot * 360f, 0f, 1f, 0f);
		gl.glRotatef(xrot * 360f, 1f, 0f, 0f);
		gl.glRotatef(zrot * 360f, 0f, 0f, 1f);

		// Requires the context to be usable as GL11 to read the matrix back.
		float[] tmp = new float[16];
		((GL11)gl).glGetFloatv(GL11.GL_MODELVIEW_MATRIX, tmp, 0);

		//位置ベクトル
		xtmt = tmp[12]; ytmt = tmp[13]; ztmt = tmp[14];
		//回転行列
		yxmt = tmp[4]; yymt = tmp[5]; yzmt = tmp[6];
		zxmt = tmp[8]; zymt = tmp[9]; zzmt = tmp[10];
	}

	//現在位置を保存していくバージョン
	public void drawMx(GL10 gl){
		// Leaves this sprite's transform on the current matrix, so what is drawn next is placed
		// relative to it.
		draw(gl);
		calcMx(gl);
	}
}
