/*
 * OpenGL drawing view that asks for input focus when it is created, so it can receive key events.
 */
package jp.beltalio.Race;

import android.content.Context;
import android.opengl.GLSurfaceView;

///////////////////////////////////////////////////////////////////////////////
//  SurfaceViewクラス
//  GLSurfaceViewを継承
///////////////////////////////////////////////////////////////////////////////

public class SurfaceView extends GLSurfaceView {

    //コンストラクタ
    public SurfaceView(Context context){
		super(context);
		setFocusable(true);
    }
	

}
