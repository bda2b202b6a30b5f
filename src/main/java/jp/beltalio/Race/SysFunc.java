/*
 * Shared helpers: a time-seeded random source, angle conversion, score updates and saving, and
 * stopping background music. The high score and music setting are saved and loaded together in the
 * "Race" preferences, through Game.mContext.
 */
package jp.beltalio.Race;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

//////////////////////////////////////////////////////////////////////////////
public class SysFunc{
	public static Random rand
				= new Random(System.currentTimeMillis());

	/////////////////////////////////////
	//乱数取出し
	public final static float fRand(){
		return rand.nextFloat();
	}

	/////////////////////////////////////
	//角度関連
	public final static float fDeg2Rad(float degree){
		return (float)(degree * Math.PI / 180.0);
	}
	public final static float fRad2Deg(float rad){
		return (float)(rad * 180.0 / Math.PI );
	}

	/////////////////////////////////////
	//スコア
	public void setScore(int sco){
		// Only sets the current score; chkHiScore decides whether it is saved.
		Game.totSco = sco;
	}

	//ハイスコア更新(更新時は保存)
	public void chkHiScore(){
		// Saves only when the score is strictly higher.
		if(Game.totSco > Game.hiSco){
			Game.hiSco = Game.totSco;
			putScore();
		}
	}

	//ハイスコアとBGM設定の保存
	public void putScore(){
		SharedPreferences.Editor ed = Game.mContext.getSharedPreferences("Race", Context.MODE_PRIVATE).edit();
		ed.putInt("hiSco", Game.hiSco);
		ed.putInt("gBgm", Game.gBgm);
		// commit writes synchronously, so this blocks until the preferences are saved.
		ed.commit();
	}

	//ハイスコアとBGM設定の読み込み
	public void getScore(){
		SharedPreferences pref = Game.mContext.getSharedPreferences("Race", Context.MODE_PRIVATE);
		// Missing keys read as 0, which means no high score and music on.
		Game.hiSco = pref.getInt("hiSco", 0);
		Game.gBgm = pref.getInt("gBgm", 0);
	}

	/////////////////////////////////////
	//BGMをすべて停止して破棄
	public void stopBgmAll(){
		for(int i=0; i<Game.mBgm.length; i++){
			if(Game.mBgm[i] != null){
				Game.mBgm[i].stop();
				// Each slot is released and set to null, so a stopped track cannot be restarted; a
				// new SndBgm must be created.
				Game.mBgm[i].release();
				Game.mBgm[i] = null;
			}
		}
	}

}
