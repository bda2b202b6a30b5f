package jp.beltalio.Race;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/*
 * The start: runs the game in Robolectric, the game's host here, as a device would.
 *   mvn -q test -Dtest=RacePlay -Dplay="60 480,390 300"
 * It gives the device's media info, builds the Race activity and, like the device's GL thread,
 * calls MyRender's onSurfaceCreated, onSurfaceChanged (960 x 640) and onDrawFrame once a frame
 * with the GL stand-in (StubGL). The play script: a number runs that many frames, x,y taps that
 * pixel through the activity. After each step one line: scene, score, hi score, BGM setting,
 * pause, the last frame's draw count, and any activity started (REC).
 */
@RunWith(RobolectricTestRunner.class)
public class RacePlay {
	public ActivityController<Race> host;
	public Race race;
	public final StubGL gl = new StubGL();

	public RacePlay start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		host = Robolectric.buildActivity(Race.class).setup();
		race = host.get();
		race.mRender.onSurfaceCreated(gl.gl, null);
		race.mRender.onSurfaceChanged(gl.gl, 960, 640);
		return this;
	}

	public RacePlay frames(int n) {
		for (int i = 0; i < n; i++) race.mRender.onDrawFrame(gl.gl);
		return this;
	}

	public RacePlay tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
			race.dispatchTouchEvent(e);
			e.recycle();
		}
		return this;
	}

	public String status() {
		Intent started = Shadows.shadowOf(race).getNextStartedActivity();
		return "scene=" + Game.gScn + " score=" + Game.totSco + " hi=" + Game.hiSco + " bgm=" + Game.gBgm
			+ " pause=" + Game.gPau + " draws=" + gl.draws
			+ (started != null ? " started=" + started.getData() : "");
	}

	@Test
	public void play() {
		start();
		System.out.println("start " + status());
		for (String step : System.getProperty("play", "").trim().split("\\s+")) {
			if (step.isEmpty()) continue;
			if (step.contains(",")) {
				String[] xy = step.split(",");
				tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			} else {
				frames(Integer.parseInt(step));
			}
			System.out.println(step + " " + status());
		}
	}
}
