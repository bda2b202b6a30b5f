/*
 * Keeps track of OpenGL textures: one map goes from resource ID to GL texture ID, the other from
 * GL texture ID to width and height. delTex removes a texture by resource ID from the GL context
 * and from both maps, and delTexAll does this for every known texture. The maps are static, so all
 * callers share them.
 */
package jp.beltalio.Race;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

///////////////////////////////////////////////////////////////////////////////
//  TexMgrクラス
//  テクスチャのメンテナンスを行うクラス
///////////////////////////////////////////////////////////////////////////////

public class TexMgr{
	// テクスチャリソースID→OpenGL ESのテクスチャIDマップ
	private static Map<Integer, Integer> mTexID = new Hashtable<Integer, Integer>();
	// テクスチャサイズ（幅・高さ）マップ
	private static Map<Integer, int[]> mTexSize = new Hashtable<Integer, int[]>();

	public static final void addTexID(int rid, int tid){
		mTexID.put(rid, tid);
	}

	/**
	 * Keyed by the GL texture ID, not the resource ID.
	 */
	public static final void addTexSize(int tid, int width, int height){
		int[] v = {width, height};
		mTexSize.put(tid, v);
	}

	public static final int getTexWidth(int tid){
		int[] v = mTexSize.get(tid);
		// Unknown textures report 0 for width and height.
		if (v == null) {return 0;}
		return v[0];
	}

	public static final int getTexHeight(int tid){
		int[] v = mTexSize.get(tid);
		if (v == null) {return 0;}
		return v[1];
	}

	////////////////////////////////////////////

	// テクスチャの削除（引数にはリソースIDを渡す）
	public static final void delTex (GL10 gl, int key) {
		// An unknown resource ID does nothing.
		if (mTexID.containsKey(key)){
			int[] iarray= new int[1];
			iarray[0] = mTexID.get(key);
			gl.glDeleteTextures(1, iarray, 0);
			mTexID.remove(key);
			// The size entry is removed by the GL ID taken from the first map, so both maps stay
			// in step.
			mTexSize.remove(iarray[0]);
		}
	}

	// すべてのテクスチャの削除
	public static final void delTexAll (GL10 gl) {
		// 削除中にマップを変更するのでKeySetをコピーしてから廻す
		for(Integer i : new ArrayList<Integer>(mTexID.keySet())){
			delTex(gl, i);
		}
	}
}
