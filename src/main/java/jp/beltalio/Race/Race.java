package jp.beltalio.Race;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

///////////////////////////////////////////////////////////////////////////////
//  起動Activity
//  ゲームの部品を作り、SurfaceViewにMyRenderを設定し、タッチを渡す
///////////////////////////////////////////////////////////////////////////////

public class Race extends Activity {
	SurfaceView mView;
	MyRender mRender;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		Game.mContext = this;
		Game.scn = new ScnCtrl();
		Game.titl = new ScnTitl();
		Game.manu = new ScnManu();
		Game.game = new ScnGame();
		Game.end = new ScnEnd();
		Game.fade = new Fade();
		Game.par = new Particle();
		Game.func = new SysFunc();
		Game.anm = new AnmDt();

		// Reads the saved hi score and BGM setting before any scene uses them.
		Game.func.getScore();

		Game.mSe[0] = new SndSe(this, R.raw.se_button);
		Game.mSe[1] = new SndSe(this, R.raw.se_wheelie);
		Game.mSe[2] = new SndSe(this, R.raw.se_jump);
		Game.mSe[3] = new SndSe(this, R.raw.se_crash);
		Game.mSe[4] = new SndSe(this, R.raw.se_end);

		// The fade starts black, so the first frame opens the title and fades in.
		Game.scn.setScene(0);

		mView = new SurfaceView(this);
		mRender = new MyRender();
		mView.setRenderer(mRender);
		setContentView(mView);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Only the press is handled, so a tap acts once.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// Pixel to game coordinates: x -1.5..1.5, y -1 (top)..1 inside the viewport.
			Game.tchX = (event.getX() - Game.sofX) * 3f / Game.scrW - 1.5f;
			// Example: with a 960 x 640 viewport at 0,0, a tap at 480,374 gives tchX 0 and tchY
			// 0.169, the START button.
			Game.tchY = (event.getY() - Game.sofY) * 2f / Game.scrH - 1f;
			Game.scn.tchSttScene();

			// REC on the result screen: this app's store page
			if(Game.rcmCmd == 2){
				// Checked after tchSttScene, where the REC tap sets it, so the store page opens on
				// that same touch.
				startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getPackageName())));
				Game.rcmCmd = 0;
				// Clearing btnFg lets the next tap reach the result screen's buttons again.
				Game.btnFg = false;
			}
		}
		return true;
	}

	@Override
	protected void onPause(){
		super.onPause();
		mView.onPause();
		// Stopped but kept: ScnEnd's BGM button uses mBgm[0] unchecked.
		if(Game.mBgm[0] != null) Game.mBgm[0].stop();
	}

	@Override
	protected void onResume(){
		super.onResume();
		mView.onResume();
		if(Game.mBgm[0] != null) Game.mBgm[0].play();
	}
}
