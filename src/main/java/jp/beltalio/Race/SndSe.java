/*
 * Plays one short sound effect through its own SoundPool, built from one resource.
 */
package jp.beltalio.Race;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

///////////////////////////////////////////////////////////////////////////////
//  SoundPoolによるSE再生用Class
///////////////////////////////////////////////////////////////////////////////

public class SndSe {
	private SoundPool mSePool;
	private int mSe;
	
	public SndSe(Context context, int id){
		// One stream at most, so a new play call on this pool can cut off a sound still playing.
		mSePool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		mSe = mSePool.load(context, id, 1);
	}
	 
	public void play() {
		// Full volume on both sides, priority 1, no loop, normal rate.
		mSePool.play(mSe, 1.0f, 1.0f, 1, 0, 1.0f);
	}
	
	public void release() {
		mSePool.release();
		mSePool = null;
	}
}
