package jp.beltalio.Race;

import android.content.Context;
import android.media.MediaPlayer;

///////////////////////////////////////////////////////////////////////////////
//  MediaPlayerによるsound再生用Class
///////////////////////////////////////////////////////////////////////////////

public class SndBgm{
	private MediaPlayer mBgm;
	
	//コンストラクタ
	public SndBgm(Context context, int id, boolean rep){
		mBgm = MediaPlayer.create(context, id);
		mBgm.setLooping(rep);
	}
	
	//再生
	public void play(){
		// Calling play() on a running track does nothing, so it never restarts mid-song.
		if (mBgm.isPlaying() ) return;
		mBgm.seekTo( 0 );
		mBgm.start();
	}
	
	//停止
	public void stop(){
		if (mBgm.isPlaying()){
			// Paused, not stopped: a stopped player would need preparing before play() again.
			mBgm.pause();
		}
	}

	//音量を変える
	public void volume(float lv){
		// Any nonzero gBgm mutes, regardless of the level asked for.
		if( Game.gBgm != 0 ){ lv = 0f; }
		mBgm.setVolume(lv, lv);
	}

	//再生中か
	public boolean isPlaying(){
		return mBgm.isPlaying();
	}

	public int getPos(){
		return mBgm.getCurrentPosition();
	}

	//破棄
	public void release(){
		// The player is unusable afterwards; any later call on this object throws.
		mBgm.release();
		mBgm = null;
	}
	
}
