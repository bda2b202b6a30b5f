/*
 * Each frame sets the viewport and a perspective projection turned about the y axis by
 * Game.viewRot, clears to opaque black and hands drawing to Game.myDraw with alpha blending on. On
 * resize it centres the largest 2:3 or 3:2 box that fits the surface.
 */
package jp.beltalio.Race;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyRender implements GLSurfaceView.Renderer {

	private int mScrW, mScrH, mSofX, mSofY;					// リサイズ依存パラメータ

	public MyRender(){
		super();
	}

	public void renderMain(GL10 gl){
	
		gl.glEnable (GL10.GL_BLEND);						// ブレンド有効化
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	
		gl.glClearColor(0f, 0.0f, 0f, 1f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		Game.myDraw(gl, mScrW, mScrH, mSofX, mSofY);				// Main Control

		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void onDrawFrame(GL10 gl){
	
/* 3D Setting */
		gl.glViewport(mSofX, mSofY, mScrW, mScrH);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glFrustumf(-1.5f, 1.5f,  1.0f, -1.0f, 3.0f, 200.0f);

		gl.glTranslatef(0.0f, 0.0f, -3.5f);
		gl.glRotatef(Game.viewRot, 0.0f, 1.0f, 0.0f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);

		renderMain(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int cx, int cy){
		Game.mGl = gl;
		
		// Grows the box in 2:3 steps for portrait or 3:2 otherwise until one side reaches the
		// surface; a 720x1280 surface stops at 720x1080, giving offsets 0 and 100.
		for(mScrW=mScrH=0; mScrW<cx && mScrH<cy;){
			if(cx < cy){
				mScrW += 2; mScrH += 3;
			} else {
				mScrW += 3; mScrH += 2;
			}
		}
		
		mSofX = (cx - mScrW)/2;
		mSofY = (cy - mScrH)/2;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config){
		Game.myResLoad(gl);
	}

}
