/*
 * Shared static state for the whole game: the scene objects built in Race.onCreate, touch and
 * viewport values, sounds, the sprite table, texture names and the ride's work variables.
 * myResLoad hands each number and resource pair in TEX to Draw.loadImg, and the tests then read
 * each texture's GL name from mTex at that number. myDraw is the entry point for every frame: it
 * records the viewport, lets the current scene run and draw, then draws particles and the fade
 * over it.
 */
package jp.beltalio.Race;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

///////////////////////////////////////////////////////////////////////////////
//  ゲーム共通データ
//  シーンと部品、共有状態、毎フレームの処理
///////////////////////////////////////////////////////////////////////////////

public class Game {
	public static Context mContext;
	public static GL10 mGl;

	//シーンと部品
	public static ScnCtrl scn;
	public static ScnTitl titl;
	public static ScnManu manu;
	public static ScnGame game;
	public static ScnEnd end;
	public static Fade fade;
	public static Particle par;
	public static SysFunc func;
	public static AnmDt anm;

	//シーン番号(現在、次、前)
	public static int gScn, nScn = -1, oScn;

	/**
	 * Set when a button tap is accepted so that further taps are ignored until a scene's init
	 * clears it again.
	 */
	public static boolean btnFg;
	/**
	 * Written by Race.onTouchEvent just before tchSttScene, so scenes read the tap already in game
	 * units.
	 */
	public static float tchX, tchY;
	/**
	 * Frame counter that only the title screen advances; its bit 3 drives the START blink.
	 */
	public static int sttTm;
	/**
	 * gBgm 1 means music muted, as the BGM button tests show; rcmCmd 2 makes Race open the store
	 * page and reset it to 0.
	 */
	public static int gBgm, hiSco, totSco, bgmIdx, rcmCmd;

	/**
	 * Slots as filled in Race: 0 button, 1 wheelie, 2 jump, 3 crash, 4 end.
	 */
	public static SndSe[] mSe = new SndSe[5];
	public static SndBgm[] mBgm = new SndBgm[1];
	// Mario idx*20.., Particle 99-118, Fade 120
	public static Sprite[] spr = new Sprite[121];
	/**
	 * Indexed by the texture numbers in TEX, so numbers not listed there, such as 11 or 14, stay
	 * 0.
	 */
	public static int[] mTex = new int[100];
	public static float viewRot;

	//ゲーム本体のワーク
	public static Sprite man, car, tir, bra, smk, cir;
	/**
	 * In the tests, 1 is riding after the countdown, 2 a crash, 3 braking after an early tap and 4
	 * the jump that follows.
	 */
	public static int mode;
	public static float nowSpd, addSpd, subSpd, tarSpd;
	public static float wheTm, brkTm, srlXps, drwXps;
	/**
	 * Set by the pause button and also when a ride ends, before the result scene opens.
	 */
	public static boolean gPau;
	public static int endTm;

	//ビューポート(タッチ座標の変換用)
	public static int scrW, scrH, sofX, sofY;

	// テクスチャ番号とリソース
	private static final int[][] TEX = {
		{ 0, R.drawable.blank },
		{ 1, R.drawable.num0 }, { 2, R.drawable.num1 }, { 3, R.drawable.num2 },
		{ 4, R.drawable.num3 }, { 5, R.drawable.num4 }, { 6, R.drawable.num5 },
		{ 7, R.drawable.num6 }, { 8, R.drawable.num7 }, { 9, R.drawable.num8 },
		{ 10, R.drawable.num9 },
		{ 12, R.drawable.start0 }, { 13, R.drawable.start1 },
		{ 15, R.drawable.menu }, { 16, R.drawable.rec },
		{ 18, R.drawable.pause }, { 19, R.drawable.play },
		{ 20, R.drawable.bgm_off }, { 21, R.drawable.bgm_on },
		{ 22, R.drawable.title }, { 23, R.drawable.howto }, { 24, R.drawable.result },
		{ 25, R.drawable.rider0 }, { 26, R.drawable.rider1 }, { 27, R.drawable.rider_jump },
		{ 28, R.drawable.vehicle }, { 29, R.drawable.tyre },
		{ 30, R.drawable.tyre_roll0 }, { 31, R.drawable.tyre_roll1 },
		{ 32, R.drawable.brake }, { 33, R.drawable.smoke0 }, { 34, R.drawable.smoke1 },
		{ 45, R.drawable.circle }, { 46, R.drawable.unit },
		{ 98, R.drawable.trail }, { 99, R.drawable.star },
	};

	//テクスチャ読み込み
	public static void myResLoad(GL10 gl){
		for(int[] t : TEX){
			Draw.loadImg(gl, mContext.getResources(), t[0], t[1]);
		}
	}

	//毎フレームの処理
	public static void myDraw(GL10 gl, int w, int h, int ox, int oy){
		// Stored before the scene runs because the touch mapping in Race needs the current
		// viewport offset and size.
		scrW = w; scrH = h; sofX = ox; sofY = oy;

		// procScene runs first, so a scene switched in after the fade reaches 1 is drawn in the
		// same frame.
		scn.procScene(gl);
		scn.drawScene(gl);
		// Particles go after the scene so they show above it, and the fade after them covers both.
		par.drawParticle(gl);
		// The fade is drawn over everything else.
		fade.drawFade(gl);
	}
}
