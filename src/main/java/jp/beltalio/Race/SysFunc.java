package jp.beltalio.Race;

import java.util.Random;

//////////////////////////////////////////////////////////////////////////////
public class SysFunc{
	/**
	 * Shared by all callers and seeded with the clock, so sequences differ between runs.
	 */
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

}
