package jp.beltalio.Race;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Hashtable;

import javax.microedition.khronos.opengles.GL10;

//==============================================================================================================================
//
// 描画関連クラス
//
// ・一般的なテクスチャ画像を用いた四角形描画だけでなく、それに関連する処理も基本的に本クラスに実装
//
//==============================================================================================================================
public class Draw {

	// 各バッファ用のプールイメージ 
	private static Hashtable<Integer, float[]>		verticesPool		= new Hashtable<Integer, float[]>();
	private static Hashtable<Integer, float[]>		colorsPool			= new Hashtable<Integer, float[]>();
	private static Hashtable<Integer, float[]>		coordsPool			= new Hashtable<Integer, float[]>();
	private static Hashtable<Integer, FloatBuffer>	polygonVerticesPool = new Hashtable<Integer, FloatBuffer>();
	private static Hashtable<Integer, FloatBuffer>	polygonColorsPool	= new Hashtable<Integer, FloatBuffer>();
	private static Hashtable<Integer, FloatBuffer>	texCoordsPool		= new Hashtable<Integer, FloatBuffer>();

	// テクスチャロード用
	private static final BitmapFactory.Options options = new BitmapFactory.Options();	

	// 静的初期化
	static {
		// ビットマップ設定
    	options.inScaled = false;
        // inScaled=false keeps the decoded bitmap at the resource's own pixel size. TexMgr's width
        // and height, and so the /160 sizing in drawImgOfs, follow the image file rather than the
        // screen density.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
	}

	//======================================================================================================================
	// ※各配列・バッファは要素数ごとに一度だけ確保し、その後はプール内のイメージを使い回す
	//======================================================================================================================
	// verticesプール取得
	// ＠int val	必要指定数
	public static float[] getVertices(int val) {
		// The pool holds one array per length, so every caller asking for the same length gets the
		// same array. drawRect, drawFillRect and the others all write into the single 12-float
		// array. Fill it and hand it to GL before another draw asks for that length.
		if (verticesPool.containsKey(val)) {
			// 該当値に対応する配列が存在すれば、それを返す
			return verticesPool.get(val);
		} else {
			// 無ければ必要数分配列を作成してそれを返す
			float[] ret = new float[val];
			verticesPool.put(val, ret);
			return ret;
		}
	}

	// colorsプール取得
	// ＠int val	必要指定数
	public static float[] getColors(int val) {
		// Same per-length sharing as getVertices. drawLine's 8-float array and the rect draws'
		// 16-float array are separate, but all 16-float users share one.
		if (colorsPool.containsKey(val)) {
			return colorsPool.get(val);
		} else {
			float[] ret = new float[val];
			colorsPool.put(val, ret);
			return ret;
		}
	}

	// coordsプール取得
	// ＠int val	必要指定数
	public static float[] getCoords(int val) {
		// Same per-length sharing as getVertices. Both drawBox and drawDice rewrite the one
		// 48-float array in full on every call.
		if (coordsPool.containsKey(val)) {
			return coordsPool.get(val);
		} else {
			float[] ret = new float[val];
			coordsPool.put(val, ret);
			return ret;
		}
	}

	//==============================================================================================================================
	// 頂点用バッファ作成
	//
	// ＠float[] val	バッファとして必要な頂点データ
	//==============================================================================================================================
	public static final FloatBuffer makeVerticesBuffer(float[] val) {

		// The key is the array length, not the caller. A later call with the same length
		// overwrites this buffer's contents, so a returned buffer is only valid until the next
		// call of that size.
		if (polygonVerticesPool.containsKey(val.length)) {
			// 該当値に対応するバッファが存在すれば、それを返す
			FloatBuffer buf = polygonVerticesPool.get(val.length);
			// clear() resets position to 0 and limit to capacity. The put() of an array of the
			// same length then always fits exactly.
			buf.clear();
			buf.put(val);
			// GL reads the pointer from the current position, so it is rewound to 0 after put().
			buf.position(0);
			return buf;
		} else {
			// 無ければ必要サイズのバッファを作成してそれを返す
			FloatBuffer ret = makeFloatBuffer(val);
			// The first call of a size returns the freshly made buffer, already filled and rewound
			// by makeFloatBuffer.
			polygonVerticesPool.put(val.length, ret);
			return ret;
		}

	}

	//==============================================================================================================================
	// 頂点カラー用バッファ作成
	//
	// ＠float[] val	バッファとして必要な頂点データ
	//==============================================================================================================================
	public static final FloatBuffer makeColorsBuffer(float[] val) {

		// Same length-keyed reuse as makeVerticesBuffer. The returned buffer is overwritten by the
		// next colours call of equal length.
		if (polygonColorsPool.containsKey(val.length)) {
			// 該当値に対応するバッファが存在すれば、それを返す
			FloatBuffer buf = polygonColorsPool.get(val.length);
			buf.clear();
			buf.put(val);
			buf.position(0);
			return buf;
		} else {
			// 無ければ必要サイズのバッファを作成してそれを返す
			FloatBuffer ret = makeFloatBuffer(val);
			polygonColorsPool.put(val.length, ret);
			return ret;
		}

	}

	//==============================================================================================================================
	// テクスチャ座標用バッファ作成
	//
	// ＠float[] val	バッファとして必要な頂点データ
	//==============================================================================================================================
	public static final FloatBuffer makeTexCoordsBuffer(float[] val) {

		// Same length-keyed reuse as makeVerticesBuffer, for texture coordinates.
		if (texCoordsPool.containsKey(val.length)) {
			// 該当値に対応するバッファが存在すれば、それを返す
			FloatBuffer buf = texCoordsPool.get(val.length);
			buf.clear();
			buf.put(val);
			buf.position(0);
			return buf;
		} else {
			// 無ければ必要サイズのバッファを作成してそれを返す
			FloatBuffer ret = makeFloatBuffer(val);
			texCoordsPool.put(val.length, ret);
			return ret;
		}

	}	
	
	//==============================================================================================================================
	// float型バッファ作成
	//
	// ＠float[] val	バッファとして必要な頂点データ
	//==============================================================================================================================
	public static final FloatBuffer makeFloatBuffer(float[] val) {
		// ByteBufferを存在する配列の長さから作成
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(val.length * 4);
		// バイトオーダを本体の実装に合わせる
		byteBuf.order(ByteOrder.nativeOrder());
		// 作成バッファをfloat型に変換
		FloatBuffer buffer = byteBuf.asFloatBuffer();
		// 変換先バッファに変換前バッファを格納
		buffer.put(val);
		// バッファの読み取り位置を先頭に戻す
		buffer.position(0);
		// 作成したバッファを返す
		return buffer;
	}
	
	//==============================================================================================================================
	// アルファブレンディング設定
	//
	// ＠GL10 gl	グラフィック用インターフェース
	// ＠int mode	ブレンドモード(1:加算、それ以外:アルファ)
	//==============================================================================================================================
	public static final void setBlend(GL10 gl, int mode) {
		// Only mode 1 selects additive blending. Any other value, including 0 or a negative one,
		// falls back to normal alpha blending.
		if (mode != 1) {
			// アルファブレンド
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		} else {
			// 加算ブレンド
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		}
	}

	//==============================================================================================================================
	// 線を引く
	//
	// ＠GL10 gl	グラフィック用インターフェース
	// ＠float xPos	始点X座標
	// ＠float yPos	始点Y座標
	// ＠float zPos	始点Z座標
	// ＠float X	終点X座標
	// ＠float Y	終点Y座標
	// ＠float Z	終点Z座標
	// ＠float lineWidth	線幅
	// ＠float red	色-赤(0.0f ～ 1.0f)
	// ＠float green	色-緑(0.0f ～ 1.0f)
	// ＠float blue	色-青(0.0f ～ 1.0f)
	// ＠float alpha	透過度(0.0f ～ 1.0f)
	//==============================================================================================================================
	public static final void drawLine(GL10 gl, float xPos, float yPos, float zPos, float X, float Y, float Z, float lineWidth, float red, float green, float blue, float alpha) {

		// 始点及び終点のデータをプールから入れる
		float vertex[] = getVertices(6);
		vertex[0] = xPos;
		vertex[1] = yPos;
		vertex[2] = zPos;
		vertex[3] = X;
		vertex[4] = Y;
		vertex[5] = Z;

		// 2頂点のカラー情報をプールから入れる
		float color[] = getColors(8);
		// 2 vertices x 4 components (RGBA) = 8 floats, the size requested from getColors.
		for (int loop = 0, i = 0; loop < 2; loop++) {
			color[i++] = red;
			color[i++] = green;
			color[i++] = blue;
			color[i++] = alpha;
		}

		// 線幅セット
		gl.glLineWidth(lineWidth); 
		// The point size is set to the same width as the line.
		gl.glPointSize(lineWidth);

		FloatBuffer vBuffer = makeVerticesBuffer(vertex);
		FloatBuffer cBuffer = makeColorsBuffer(color);

		// 頂点用配列セット
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vBuffer);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// 頂点カラー用配列セット
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, cBuffer);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		// A LINE_STRIP of 2 vertices draws exactly one segment from the start to the end point.
		gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);

	}

	//==============================================================================================================================
	// 図形の枠を描画
	//
	// ＠GL10 gl	グラフィック用インターフェース
	// ＠float xPos	描画位置X(中央)
	// ＠float yPos	描画位置Y(中央)
	// ＠float zPos	描画位置Z
	// ＠float width	幅
	// ＠float height	高さ
	// ＠float red	色-赤(0.0f ～ 1.0f)
	// ＠float green	色-緑(0.0f ～ 1.0f)
	// ＠float blue	色-青(0.0f ～ 1.0f)
	// ＠float alpha	透過度(0.0f ～ 1.0f)
	//==============================================================================================================================
	public static final void drawRect(GL10 gl, float xPos, float yPos, float zPos, float width, float height, float red, float green, float blue, float alpha){

		// 頂点座標データをプールから入れる
		float vertex[] = getVertices(12);
		// The corners go around the perimeter: (+w,-h), (-w,-h), (-w,+h), (+w,+h). LINE_LOOP
		// closes them into the outline. A zigzag order would draw crossing diagonals instead.
		vertex[0] =  width / 2.0f;
		vertex[1] = -height / 2.0f;
		vertex[2] = zPos;
		vertex[3] = -width / 2.0f;
		vertex[4] = -height / 2.0f;
		vertex[5] = zPos;
		vertex[6] = -width / 2.0f;
		vertex[7] = height / 2.0f;
		vertex[8] = zPos;
		vertex[9] = width / 2.0f;
		vertex[10] = height / 2.0f;
		vertex[11] = zPos;

		// 4頂点のカラー情報をプールから入れる
		float color[] = getColors(16);
		for (int loop = 0, i = 0; loop < 4; loop++) {
			color[i++] = red;
			color[i++] = green;
			color[i++] = blue;
			color[i++] = alpha;
		}

		// Both buffers are taken from the pools after the arrays are filled. The pooled buffer
		// copies whatever the array holds at this moment.
		FloatBuffer vBuffer = makeVerticesBuffer(vertex);
		FloatBuffer cBuffer = makeColorsBuffer(color);

		// 現在のMatrix Modeに対して、Matrix Stackの末尾に行列を追加
		gl.glPushMatrix();

		// Z is translated by 0. zPos only reaches the drawing through the vertex data.
		gl.glTranslatef(xPos,yPos, 0);

		// 頂点用配列セット
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vBuffer);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// 頂点カラー用配列セット
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, cBuffer);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

		// 4 vertices from the 12-float array, 3 floats each.
		gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, 4);

		// Matrix Stackの末尾行列を削除
		gl.glPopMatrix();

	}

	//==============================================================================================================================
	// 単色の四角形を描画
	//
	// ＠GL10 gl	グラフィック用インターフェース
	// ＠float xPos	描画位置X(中央)
	// ＠float yPos	描画位置Y(中央)
	// ＠float zPos	描画位置Z(中央)
	// ＠float width	幅
	// ＠float height	高さ
	// ＠float red	色-赤(0.0f ～ 1.0f)
	// ＠float green	色-緑(0.0f ～ 1.0f)
	// ＠float blue	色-青(0.0f ～ 1.0f)
	// ＠float alpha	透過度(0.0f ～ 1.0f)
	//==============================================================================================================================
	public static final void drawFillRect(GL10 gl, float xPos, float yPos, float zPos, float width, float height, float red, float green, float blue, float alpha){

		// 頂点座標データをプールから入れる
		float vertex[] = getVertices(12);
		// The corners are in zigzag order: bottom-left, bottom-right, top-left, top-right. That is
		// the order TRIANGLE_STRIP needs to cover the quad with two triangles. Going around the
		// perimeter would give overlapping, mis-shaped triangles.
		vertex[0] = -width / 2.0f;
		vertex[1] = -height / 2.0f;
		vertex[2] = zPos;

		vertex[3] = width / 2.0f;
		vertex[4] = -height / 2.0f;
		vertex[5] = zPos;

		vertex[6] = -width / 2.0f;
		vertex[7] = height / 2.0f;
		vertex[8] = zPos;

		vertex[9] = width / 2.0f;
		vertex[10] = height / 2.0f;
		vertex[11] = zPos;

		// 4 vertices x 4 components = 16 floats, all the same colour.
		float[] color = getColors(16);
		for (int loop = 0, i = 0; loop < 4; loop++) {
			color[i++] = red;
			color[i++] = green;
			color[i++] = blue;
			color[i++] = alpha;
		}

		FloatBuffer vBuffer = makeVerticesBuffer(vertex);
		FloatBuffer cBuffer = makeColorsBuffer(color);

		// The push is paired with the pop after drawing, so the translate does not leak to later
		// draws.
		gl.glPushMatrix();

		// 変換(移動)
		gl.glTranslatef(xPos,yPos, 0);

		// 頂点用配列セット
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vBuffer);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// 頂点カラー用配列セット
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, cBuffer);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

		// 三角形のストリップを使う
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		gl.glPopMatrix();

	}

	//==============================================================================================================================
	// 左下基準で単色の四角形を描画
	//
	// ＠GL10 gl	グラフィック用インターフェース
	// ＠float xPos	移動X
	// ＠float yPos	移動Y
	// ＠float zPos	移動Z
	// ＠float width	幅
	// ＠float height	高さ
	// ＠float red	色-赤(0.0f ～ 1.0f)
	// ＠float green	色-緑(0.0f ～ 1.0f)
	// ＠float blue	色-青(0.0f ～ 1.0f)
	// ＠float alpha	透過度(0.0f ～ 1.0f)
	//==============================================================================================================================
	public static final void drawFillRectLt(GL10 gl, float xPos, float yPos, float zPos, float width, float height, float red, float green, float blue, float alpha){

		// 頂点座標データをプールから入れる
		float vertex[] = getVertices(12);
		// The first vertex sits at the translated point and the quad extends by +width and
		// +height. For width 2 and height 1 at (3,4), it covers x 3..5 and y 4..5.
		vertex[0] = 0.0f;
		vertex[1] = 0.0f;
		vertex[2] = zPos;

		vertex[3] = width;
		vertex[4] = 0.0f;
		vertex[5] = zPos;

		vertex[6] = 0.0f;
		vertex[7] = height;
		vertex[8] = zPos;

		vertex[9] = width;
		vertex[10] = height;
		vertex[11] = zPos;

		// 4頂点のカラー情報をプールから入れる
		float[] color = getColors(16);
		for (int loop = 0, i = 0; loop < 4; loop++) {
			color[i++] = red;
			color[i++] = green;
			color[i++] = blue;
			color[i++] = alpha;
		}

		FloatBuffer vBuffer = makeVerticesBuffer(vertex);
		FloatBuffer cBuffer = makeColorsBuffer(color);

		gl.glPushMatrix();

		// 変換(移動)
		gl.glTranslatef(xPos,yPos, 0);

		// 頂点用配列セット
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vBuffer);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// 頂点カラー用配列セット
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, cBuffer);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

		// The same zigzag corner order as drawFillRect, so TRIANGLE_STRIP fills the rectangle.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		gl.glPopMatrix();

	}

	//==============================================================================================================================
	// グラデーション四角形を描画
	//
	// ＠GL10 gl	グラフィック用インターフェース
	// ＠float xPos	描画位置X(中央)
	// ＠float yPos	描画位置Y(中央)
	// ＠float zPos	描画位置Z(中央)
	// ＠float width	幅
	// ＠float height	高さ
	// ＠float red0	色(-height/2側)-赤(0.0f ～ 1.0f)
	// ＠float green0	色(-height/2側)-緑(0.0f ～ 1.0f)
	// ＠float blue0	色(-height/2側)-青(0.0f ～ 1.0f)
	// ＠float red1	色(+height/2側)-赤(0.0f ～ 1.0f)
	// ＠float green1	色(+height/2側)-緑(0.0f ～ 1.0f)
	// ＠float blue1	色(+height/2側)-青(0.0f ～ 1.0f)
	// ＠float alpha	透過度(0.0f ～ 1.0f)
	//==============================================================================================================================
	public static final void drawGraVerRect(GL10 gl, float xPos, float yPos, float zPos, float width, float height, float red0, float green0, float blue0, float red1, float green1, float blue1, float alpha){

		// 頂点座標データをプールから入れる
		float[] vertex = getVertices(12);
		// Vertices 0 and 1 are the -height/2 edge and vertices 2 and 3 are the +height/2 edge. The
		// colour loops below rely on this order.
		vertex[0] = -width / 2.0f;
		vertex[1] = -height / 2.0f;
		vertex[2] = zPos;

		vertex[3] = width / 2.0f;
		vertex[4] = -height / 2.0f;
		vertex[5] = zPos;

		vertex[6] = -width / 2.0f;
		vertex[7] = height / 2.0f;
		vertex[8] = zPos;

		vertex[9] = width / 2.0f;
		vertex[10] = height / 2.0f;
		vertex[11] = zPos;

		// カラー情報をプールから入れる
		float[] color = getColors(16);
		// Floats 0..7 colour vertices 0 and 1, the -height/2 side, with colour 0.
		for (int loop = 0, i = 0; loop < 2; loop++) {
			color[i++] = red0;
			color[i++] = green0;
			color[i++] = blue0;
			color[i++] = alpha;
		}

		// Starting at float 8 colours vertices 2 and 3, the +height/2 side. GL blends between the
		// two colours across the height.
		for(int loop = 0, i = 8; loop < 2; loop++){
			color[i++] = red1;
			color[i++] = green1;
			color[i++] = blue1;
			color[i++] = alpha;
		}

		FloatBuffer vBuffer = makeVerticesBuffer(vertex);
		FloatBuffer cBuffer = makeColorsBuffer(color);

		gl.glPushMatrix();

		gl.glTranslatef(xPos,yPos, 0);

		// 頂点用配列セット
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vBuffer);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// 頂点カラー用配列セット
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, cBuffer);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

		// With the two colours on opposite edges, the strip shows a vertical gradient.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		gl.glPopMatrix();

	}
	
	//==============================================================================================================================
	// 画像を表示(中心・0,0)
	//
	// ＠GL10 gl	グラフィック用インターフェース
	// ＠int texIndex	テクスチャを取得するためのインデックス番号
	// ＠float xPos	移動X
	// ＠float yPos	移動Y
	// ＠float zPos	移動Z
	// ＠float xRot	回転X
	// ＠float yRot	回転Y
	// ＠float zRot	回転Z
	// ＠float scale	拡大率
	// ＠float red	色-赤(0.0f ～ 1.0f)
	// ＠float green	色-緑(0.0f ～ 1.0f)
	// ＠float blue	色-青(0.0f ～ 1.0f)
	// ＠float alpha	透過度(0.0f ～ 1.0f)
	//==============================================================================================================================
	public static final void drawImg(GL10 gl, int texIndex, float xPos, float yPos, float zPos, float xRot, float yRot, float zRot, float scale, float red, float green, float blue, float alpha) {

		// drawImgOfs already pushes and pops its own matrix.
		gl.glPushMatrix();

		// Zero offsets keep the quad centred on the translated point.
		drawImgOfs(gl, texIndex, xPos, yPos, zPos, 0.0f, 0.0f, xRot, yRot, zRot, scale, red, green, blue, alpha);

		gl.glPopMatrix();

	}

	//==============================================================================================================================
	// 画像を表示(中心・0,0)
	//
	// ＠GL10 gl	グラフィック用インターフェース
	// ＠int texIndex	テクスチャを取得するためのインデックス番号
	// ＠float x	移動X
	// ＠float y	移動Y
	// ＠float z	移動Z
	// ＠float ox	テクスチャオフセットX
	// ＠float oy	テクスチャオフセットY
	// ＠float rx	回転X
	// ＠float ry	回転Y
	// ＠float rz	回転Z
	// ＠float scale	拡大率
	// ＠float red	色-赤(0.0f ～ 1.0f)
	// ＠float green	色-緑(0.0f ～ 1.0f)
	// ＠float blue	色-青(0.0f ～ 1.0f)
	// ＠float alpha	透過度(0.0f ～ 1.0f)
	//==============================================================================================================================
	public static final void drawImgOfs(GL10 gl, int texIndex, float x, float y, float z, float ox, float oy, float rx, float ry, float rz, float scale, float red, float green, float blue, float alpha) {

		// 無効な場合
		if (texIndex == -1) {
			// 第一にロードしたテクスチャを使う
			texIndex = 0;
		}

		// Balanced by the pop at the end, so translate, rotate and scale stay local to this image.
		gl.glPushMatrix();

		// インデックスから取得したテクスチャに対応するテクスチャID
		int texID = Game.mTex[texIndex];

		// テクスチャのサイズから表示サイズを算出
		float size_w = TexMgr.getTexWidth(texID) / 160.0f;
		// 160 texture pixels make one unit. A 320x160 texture gives a 2.0 x 1.0 quad before scale
		// is applied.
		float size_h = TexMgr.getTexHeight(texID) / 160.0f;
		// 画像回転
		float x_rot = rx * 360.0f;
		// Rotation arguments are in turns. 0.25 becomes 90 degrees and 1.0 a full turn.
		float y_rot = ry * 360.0f;
		float z_rot = rz * 360.0f;

		// 頂点座標データをプールから入れる
		float[] vertex = getVertices(8);

		// Each vertex has only x and y (2 floats), matching the size-2 glVertexPointer below. ox
		// and oy shift the quad away from the pivot, so rotation and scale happen about (x,y,z),
		// not about the image centre.
		vertex[0] = -size_w / 2.0f + ox;
		vertex[1] = -size_h / 2.0f + oy;

		vertex[2] = size_w / 2.0f + ox;
		vertex[3] = -size_h / 2.0f + oy;

		vertex[4] = -size_w / 2.0f + ox;
		vertex[5] = size_h / 2.0f + oy;

		vertex[6] = size_w / 2.0f + ox;
		vertex[7] = size_h / 2.0f + oy;

		// 4頂点のカラー情報をプールから入れる
		float[] color = getColors(16);
		for (int loop = 0, i = 0; loop < 4; loop++) {
			color[i++] = red;
			color[i++] = green;
			color[i++] = blue;
			color[i++] = alpha;
		}

		// テクスチャ座標データをプールから入れる
		float[] coord = getCoords(8);

		// Texture corners follow the same zigzag order as the vertices, so each corner of the
		// image lands on the matching quad corner.
		coord[0] = 0.0f;
		coord[1] =  0.0f;

		coord[2] =  1.0f;
		coord[3] =  0.0f;

		coord[4] =  0.0f;
		coord[5] =  1.0f;

		coord[6] =  1.0f;
		coord[7] =  1.0f;

		// ワールド変換(モデル変換と思ってよい)

		// 平行移動:引数の座標にグラフィックを移動
		gl.glTranslatef(x, y, z);

		// 回転
		gl.glRotatef(y_rot, 0.0f, 1.0f, 0.0f); // Y軸
		// The rotations are applied to the vertices in reverse call order: Z first, then X, then
		// Y. Reordering these calls changes the resulting orientation.
		gl.glRotatef(x_rot, 1.0f, 0.0f, 0.0f); // X軸
		gl.glRotatef(z_rot, 0.0f, 0.0f, 1.0f); // Z軸

		// 拡大縮小
		gl.glScalef(scale, scale, scale);

		// The buffers are made after the arrays are filled. They copy the values into the shared
		// pooled buffers.
		FloatBuffer vBuffer = makeVerticesBuffer(vertex);
		FloatBuffer cBuffer = makeColorsBuffer(color);
		FloatBuffer tBuffer = makeTexCoordsBuffer(coord);

		// テクスチャ設定
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// The ID comes from Game.mTex, which loadImg fills. An index that was never loaded there
		// binds whatever ID that slot holds.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texID);

		// 頂点用配列セット
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vBuffer);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// 頂点カラー用配列セット
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, cBuffer);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

		// テクスチャ座標用配列セット
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tBuffer);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		// 点をつなげて四角形をつくる
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		// The texture array and texturing are switched off so later untextured draws are not
		// textured. The vertex and colour arrays stay enabled.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);

		gl.glPopMatrix();

	}

	//==============================================================================================================================
	// ３Dライト設定
	//
	// ＠GL10 gl	グラフィック用インターフェース
	// ＠float red	拡散光の色-赤
	// ＠float green	拡散光の色-緑
	// ＠float blue	拡散光の色-青
	//==============================================================================================================================
	public static final void ena3DLight(GL10 gl, float red, float green, float blue) {

		// ライト位置(XYZ,w)
		float[] lightPos = {0.0f, 1.0f, 1.0f, 0.0f};

		// 拡散光の色(RGBA)
		float[] dif = new float[4];

		// The fixed light vector ends in w=0, which GL treats as a directional light from the +Y/+Z
		// direction.
		dif[0] = red;
		dif[1] = green;
		dif[2] = blue;
		dif[3] = 1.0f;

		// ライトの有効化(ライトを有効にすると、色指定が無視される)
		gl.glEnable(GL10.GL_LIGHTING);

		// 0番目のライトを使用
		gl.glEnable(GL10.GL_LIGHT0);

		// 0番目のライトの位置を指定
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, lightPos, 0);

		// ０番目のライトの拡散光の色を指定
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE,  dif, 0);

		// ０番目のライトの環境光を白に指定
		gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, new float[] {1.0f, 1.0f, 1.0f, 1.0f}, 0);

	}

	//==============================================================================================================================
	// ３Dライト無効
	//
	// ＠GL10 gl	グラフィック用インターフェース
	//==============================================================================================================================
	public static final void dis3DLight(GL10 gl) {

		// ライトの無効化
		gl.glDisable(GL10.GL_LIGHTING);
		// Both lighting and light 0 are switched off, undoing ena3DLight.
		gl.glDisable(GL10.GL_LIGHT0);

	}

	//==============================================================================================================================
	// 箱形描画
	//
	// ＠GL10 gl	グラフィック用インターフェース
	// ＠int texIndex	テクスチャを取得するためのインデックス番号(-1でテクスチャ無し)
	// ＠float x	移動X(座標原点)
	// ＠float y	移動Y(座標原点)
	// ＠float z	移動Z(座標原点)
	// ＠float size_x	サイズX(中心から面までの長さ)
	// ＠float size_y	サイズY(中心から面までの長さ)
	// ＠float size_z	サイズZ(中心から面までの長さ)
	// ＠float ox	オフセットX
	// ＠float oy	オフセットY
	// ＠float oz	オフセットZ
	// ＠float rx	回転X
	// ＠float ry	回転Y
	// ＠float rz	回転Z
	// ＠float scale	拡大率
	// ＠float red	色-赤(0.0f ～ 1.0f)
	// ＠float green	色-緑(0.0f ～ 1.0f)
	// ＠float blue	色-青(0.0f ～ 1.0f)
	// ＠float alpha	透過度(0.0f ～ 1.0f)
	//==============================================================================================================================
	public static final void drawBox(GL10 gl, int texIndex, float x, float y, float z, float size_x, float size_y, float size_z, float ox, float oy, float oz, float rx, float ry, float rz, float scale, float red, float green, float blue, float alpha) {

		gl.glPushMatrix();
		
		// Same turn-to-degree conversion as drawImgOfs: 0.5 gives 180 degrees.
		float x_rot = rx * 360.0f;
		float y_rot = ry * 360.0f;
		float z_rot = rz * 360.0f;

		// 頂点座標データをプールから入れる(面を構成する三角形の頂点を指定)
		float[] vertex = getVertices(72);

		// 面１(手前)
		vertex[0] = -size_x + ox;
		// size_* are half-lengths, so the box spans 2*size on each axis. size_x 1 gives an edge
		// from -1 to +1, then shifted by ox.
		vertex[1] = size_y + oy;
		vertex[2] = size_z + oz;

		vertex[3] = size_x + ox;
		vertex[4] = size_y + oy;
		vertex[5] = size_z + oz;

		vertex[6] = -size_x + ox;
		vertex[7] = -size_y + oy;
		vertex[8] = size_z + oz;

		vertex[9] = size_x + ox;
		vertex[10] = -size_y + oy;
		vertex[11] = size_z + oz;

		// 面２(奥)
		vertex[12] = -size_x + ox;
		vertex[13] = size_y + oy;
		vertex[14] = -size_z + oz;

		vertex[15] = size_x + ox;
		vertex[16] = size_y + oy;
		vertex[17] = -size_z + oz;

		vertex[18] = -size_x + ox;
		vertex[19] = -size_y + oy;
		vertex[20] = -size_z + oz;

		vertex[21] = size_x + ox;
		vertex[22] = -size_y + oy;
		vertex[23] = -size_z + oz;

		// 面３(左)
		vertex[24] = -size_x + ox;
		vertex[25] = size_y + oy;
		vertex[26] = size_z + oz;

		vertex[27] = -size_x + ox;
		vertex[28] = size_y + oy;
		vertex[29] = -size_z + oz;

		vertex[30] = -size_x + ox;
		vertex[31] = -size_y + oy;
		vertex[32] = size_z + oz;

		vertex[33] = -size_x + ox;
		vertex[34] = -size_y + oy;
		vertex[35] = -size_z + oz;

		// 面４(右)
		vertex[36] = size_x + ox;
		vertex[37] = size_y + oy;
		vertex[38] = size_z + oz;

		vertex[39] = size_x + ox;
		vertex[40] = size_y + oy;
		vertex[41] = -size_z + oz;

		vertex[42] = size_x + ox;
		vertex[43] = -size_y + oy;
		vertex[44] = size_z + oz;

		vertex[45] = size_x + ox;
		vertex[46] = -size_y + oy;
		vertex[47] = -size_z + oz;

		// 面５(下)
		vertex[48] = -size_x + ox;
		vertex[49] = -size_y + oy;
		vertex[50] = size_z + oz;

		vertex[51] = size_x + ox;
		vertex[52] = -size_y + oy;
		vertex[53] = size_z + oz;

		vertex[54] = -size_x + ox;
		vertex[55] = -size_y + oy;
		vertex[56] = -size_z + oz;

		vertex[57] = size_x + ox;
		vertex[58] = -size_y + oy;
		vertex[59] = -size_z + oz;

		// 面６(上)
		vertex[60] = -size_x + ox;
		vertex[61] = size_y + oy;
		vertex[62] = size_z + oz;

		vertex[63] = size_x + ox;
		vertex[64] = size_y + oy;
		vertex[65] = size_z + oz;

		vertex[66] = -size_x + ox;
		vertex[67] = size_y + oy;
		vertex[68] = -size_z + oz;

		vertex[69] = size_x + ox;
		vertex[70] = size_y + oy;
		vertex[71] = -size_z + oz;

		// テクスチャ座標データをプールから入れる
		float[] coord = getCoords(48);

		// 24 vertices x 2 = 48 floats. Each face takes a quarter of the texture, a 0.5 x 0.5 cell.
		coord[0] = 0.0f;
		coord[1] = 0.5f;

		coord[2] = 0.5f;
		coord[3] = 0.5f;

		coord[4] = 0.0f;
		coord[5] = 0.0f;

		coord[6] = 0.5f;
		coord[7] = 0.0f;

		coord[8] = 0.5f;
		coord[9] = 1.0f;

		coord[10] = 0.0f;
		coord[11] = 1.0f;

		coord[12] = 0.5f;
		coord[13] = 0.5f;

		coord[14] = 0.0f;
		coord[15] = 0.5f;

		coord[16] = 0.5f;
		coord[17] = 0.5f;

		coord[18] = 1.0f;
		coord[19] = 0.5f;

		coord[20] = 0.5f;
		coord[21] = 0.0f;

		coord[22] = 1.0f;
		coord[23] = 0.0f;

		coord[24] = 0.5f;
		coord[25] = 0.5f;

		coord[26] = 1.0f;
		coord[27] = 0.5f;

		coord[28] = 0.5f;
		coord[29] = 0.0f;

		coord[30] = 1.0f;
		coord[31] = 0.0f;

		coord[32] = 0.5f;
		coord[33] = 0.5f;

		coord[34] = 1.0f;
		coord[35] = 0.5f;

		coord[36] = 0.5f;
		coord[37] = 1.0f;

		coord[38] = 1.0f;
		coord[39] = 1.0f;

		coord[40] = 0.5f;
		coord[41] = 0.5f;

		coord[42] = 1.0f;
		coord[43] = 0.5f;

		coord[44] = 0.5f;
		coord[45] = 1.0f;

		coord[46] = 1.0f;
		coord[47] = 1.0f;

		// ワールド変換(モデル変換と思ってよい)

		// 平行移動:引数の座標にグラフィックを移動
		gl.glTranslatef(x, y, z);

		// 回転
		gl.glRotatef(y_rot, 0.0f, 1.0f, 0.0f); // Y軸
		gl.glRotatef(x_rot, 1.0f, 0.0f, 0.0f); // X軸
		gl.glRotatef(z_rot, 0.0f, 0.0f, 1.0f); // Z軸

		// 拡大縮小
		gl.glScalef(scale, scale, scale);

		FloatBuffer vBuffer = makeVerticesBuffer(vertex);

		FloatBuffer tBuffer = makeTexCoordsBuffer(coord);

		// 頂点用配列セット
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// テクスチャ座標用配列セット
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// The 2D draws leave the colour array on; it is off here so glColor4f gives each face its colour.
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);

		// 3 components per vertex: 72 floats / 3 = 24 vertices, 4 per face.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tBuffer);

		// テクスチャを有効にする(テクスチャ指定の処理を行なっておく)。
		if (texIndex != -1) {

			int tex = Game.mTex[texIndex];
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);

		}

		// 面ごとに単色、法線ベクトル設定、描画
		gl.glColor4f(red, green, blue, alpha); 
		// Colour and normal are set once per face. The normal matters only while lighting is
		// enabled by ena3DLight.
		gl.glNormal3f(0.0f, 0.0f, 1.0f);
		// Each face is a 4-vertex strip. The first indices 0, 4, 8, 12, 16 and 20 step through the
		// six faces in the order they are filled above.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		gl.glColor4f(red, green, blue, alpha); 
		gl.glNormal3f(0.0f, 0.0f, -1.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 4, 4);

		gl.glColor4f(red, green, blue, alpha); 
		gl.glNormal3f(-1.0f, 0.0f, 0.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 8, 4);

		gl.glColor4f(red, green, blue, alpha); 
		gl.glNormal3f(1.0f, 0.0f, 0.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 12, 4);

		gl.glColor4f(red, green, blue, alpha); 
		gl.glNormal3f(0.0f, -1.0f, 0.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 16, 4);

		gl.glColor4f(red, green, blue, alpha); 
		gl.glNormal3f(0.0f, 1.0f, 0.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 20, 4);

		// Unlike the 2D draws, the vertex array is also disabled here, so each draw must enable
		// its own arrays.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		gl.glPopMatrix();

	}
	
	//==============================================================================================================================
	// サイコロ描画
	//
	// ＠GL10 gl	グラフィック用インターフェース
	// ＠int texIndex	テクスチャを取得するためのインデックス番号(-1でテクスチャ無し)
	// ＠float x	移動X(座標原点)
	// ＠float y	移動Y(座標原点)
	// ＠float z	移動Z(座標原点)
	// ＠float w	サイズX(中心から面までの長さ)
	// ＠float h	サイズY(中心から面までの長さ)
	// ＠float d	サイズZ(中心から面までの長さ)
	// ＠float ox	オフセットX
	// ＠float oy	オフセットY
	// ＠float oz	オフセットZ
	// ＠float rx	回転X
	// ＠float ry	回転Y
	// ＠float rz	回転Z
	// ＠float scale	拡大率
	// ＠float red	色-赤(0.0f ～ 1.0f)
	// ＠float green	色-緑(0.0f ～ 1.0f)
	// ＠float blue	色-青(0.0f ～ 1.0f)
	// ＠float alpha	透過度(0.0f ～ 1.0f)
	//==============================================================================================================================
	public static final void drawDice(GL10 gl, int texIndex, float x, float y, float z, float w, float h, float d, float ox, float oy, float oz, float rx, float ry, float rz, float scale, float red, float green, float blue, float alpha) {
		
		gl.glPushMatrix();
		
		// Same turn-to-degree conversion as drawBox.
		float x_rot = rx * 360.0f;
		float y_rot = ry * 360.0f;
		float z_rot = rz * 360.0f;

		// 頂点座標データをプールから入れる(面を構成する三角形の頂点を指定)
		float[] vertex = getVertices(72);

		// 面１(手前)
		vertex[0] = -w + ox;
		// w, h and d are half-lengths, as in drawBox.
		vertex[1] = h + oy;
		vertex[2] = d + oz;

		vertex[3] = w + ox;
		vertex[4] = h + oy;
		vertex[5] = d + oz;

		vertex[6] = -w + ox;
		vertex[7] = -h + oy;
		vertex[8] = d + oz;

		vertex[9] = w + ox;
		vertex[10] = -h + oy;
		vertex[11] = d + oz;

		// 面２(奥)
		vertex[12] = -w + ox;
		vertex[13] = h + oy;
		vertex[14] = -d + oz;

		vertex[15] = w + ox;
		vertex[16] = h + oy;
		vertex[17] = -d + oz;

		vertex[18] = -w + ox;
		vertex[19] = -h + oy;
		vertex[20] = -d + oz;

		vertex[21] = w + ox;
		vertex[22] = -h + oy;
		vertex[23] = -d + oz;

		// 面３(左)
		vertex[24] = -w + ox;
		vertex[25] = h + oy;
		vertex[26] = d + oz;

		vertex[27] = -w + ox;
		vertex[28] = h + oy;
		vertex[29] = -d + oz;

		vertex[30] = -w + ox;
		vertex[31] = -h + oy;
		vertex[32] = d + oz;

		vertex[33] = -w + ox;
		vertex[34] = -h + oy;
		vertex[35] = -d + oz;

		// 面４(右)
		vertex[36] = w + ox;
		vertex[37] = h + oy;
		vertex[38] = d + oz;

		vertex[39] = w + ox;
		vertex[40] = h + oy;
		vertex[41] = -d + oz;

		vertex[42] = w + ox;
		vertex[43] = -h + oy;
		vertex[44] = d + oz;

		vertex[45] = w + ox;
		vertex[46] = -h + oy;
		vertex[47] = -d + oz;

		// 面５(下)
		vertex[48] = -w + ox;
		vertex[49] = -h + oy;
		vertex[50] = d + oz;

		vertex[51] = w + ox;
		vertex[52] = -h + oy;
		vertex[53] = d + oz;

		vertex[54] = -w + ox;
		vertex[55] = -h + oy;
		vertex[56] = -d + oz;

		vertex[57] = w + ox;
		vertex[58] = -h + oy;
		vertex[59] = -d + oz;

		// 面６(上)
		vertex[60] = -w + ox;
		vertex[61] = h + oy;
		vertex[62] = d + oz;

		vertex[63] = w + ox;
		vertex[64] = h + oy;
		vertex[65] = d + oz;

		vertex[66] = -w + ox;
		vertex[67] = h + oy;
		vertex[68] = -d + oz;

		vertex[69] = w + ox;
		vertex[70] = h + oy;
		vertex[71] = -d + oz;

		// テクスチャ座標データをプールから入れる
		float[] coord = getCoords(48);

		// The texture is treated as a grid of 0.3-wide cells, each face mapped to one cell.
		// Coordinates stop at 0.9, so the last 0.1 of the image is never sampled.
		coord[0] = 0.0f;
		coord[1] = 0.3f;

		coord[2] = 0.3f;
		coord[3] = 0.3f;

		coord[4] = 0.0f;
		coord[5] = 0.0f;

		coord[6] = 0.3f;
		coord[7] = 0.0f;

		coord[8] = 0.6f;
		coord[9] = 0.3f;

		coord[10] = 0.9f;
		coord[11] = 0.3f;

		coord[12] = 0.6f;
		coord[13] = 0.0f;

		coord[14] = 0.9f;
		coord[15] = 0.0f;

		coord[16] = 0.0f;
		coord[17] = 0.6f;

		coord[18] = 0.3f;
		coord[19] = 0.6f;

		coord[20] = 0.0f;
		coord[21] = 0.3f;

		coord[22] = 0.3f;
		coord[23] = 0.3f;

		coord[24] = 0.3f;
		coord[25] = 0.3f;

		coord[26] = 0.6f;
		coord[27] = 0.3f;

		coord[28] = 0.3f;
		coord[29] = 0.0f;

		coord[30] = 0.6f;
		coord[31] = 0.0f;

		coord[32] = 0.3f;
		coord[33] = 0.6f;

		coord[34] = 0.6f;
		coord[35] = 0.6f;

		coord[36] = 0.3f;
		coord[37] = 0.3f;

		coord[38] = 0.6f;
		coord[39] = 0.3f;

		coord[40] = 0.6f;
		coord[41] = 0.6f;

		coord[42] = 0.9f;
		coord[43] = 0.6f;

		coord[44] = 0.6f;
		coord[45] = 0.3f;

		coord[46] = 0.9f;
		coord[47] = 0.3f;

		// ワールド変換(モデル変換と思ってよい)

		// 平行移動:引数の座標にグラフィックを移動
		gl.glTranslatef(x, y, z);

		// 回転
		gl.glRotatef(y_rot, 0.0f, 1.0f, 0.0f); // Y軸
		// The same rotation order as drawBox: Z is applied first, then X, then Y.
		gl.glRotatef(x_rot, 1.0f, 0.0f, 0.0f); // X軸
		gl.glRotatef(z_rot, 0.0f, 0.0f, 1.0f); // Z軸

		// 拡大縮小
		gl.glScalef(scale, scale, scale);

		FloatBuffer vBuffer = makeVerticesBuffer(vertex);

		FloatBuffer tBuffer = makeTexCoordsBuffer(coord);

		// 頂点用配列セット
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// テクスチャ座標用配列セット
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// The 2D draws leave the colour array on; it is off here so glColor4f gives each face its colour.
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);

		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, tBuffer);

		// テクスチャを有効にする(テクスチャ指定の処理を行なっておく)。
		if (texIndex != -1) {

			int tex = Game.mTex[texIndex];
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, tex);

		}

		// 面ごとに単色、法線ベクトル設定、描画
		gl.glColor4f(red, green, blue, alpha); 
		gl.glNormal3f(0.0f, 0.0f, 1.0f);
		// Each face is 4 vertices of the shared 72-float vertex array.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

		gl.glColor4f(red, green, blue, alpha); 
		gl.glNormal3f(0.0f, 0.0f, -1.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 4, 4);

		gl.glColor4f(red, green, blue, alpha); 
		gl.glNormal3f(-1.0f, 0.0f, 0.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 8, 4);

		gl.glColor4f(red, green, blue, alpha); 
		gl.glNormal3f(1.0f, 0.0f, 0.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 12, 4);

		gl.glColor4f(red, green, blue, alpha); 
		gl.glNormal3f(0.0f, -1.0f, 0.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 16, 4);

		gl.glColor4f(red, green, blue, alpha); 
		gl.glNormal3f(0.0f, 1.0f, 0.0f);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 20, 4);

		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		gl.glPopMatrix();
		
	}
	
	//==============================================================================================================================
	// リソース画像からテクスチャを生成し、TexMgrとGame.mTexに登録する
	//
	// ＠GL10 gl	グラフィック用インターフェース
	// ＠Resources res	アプリケーションパッケージ内のファイルにアクセスするためのクラス
	// ＠int index	参照用インデックス(テクスチャ読み込みの順番など)
	// ＠int resID	画像リソースのID
	//==============================================================================================================================
	public static final void loadImg(GL10 gl, Resources res, int index, int resID) {

		int textures[] = new int[1];
		// The shared options decode at file size in ARGB_8888.
		Bitmap b = BitmapFactory.decodeResource(res, resID, options);

		// 画像ファイル読み込みに失敗した場合
		if (b == null) return;

		// The texture is only generated after a successful decode. On a null bitmap nothing is
		// registered and Game.mTex[index] keeps its old value.
		gl.glGenTextures(1, textures, 0);

		// テクスチャを作成したら必ずバインドする必要がある
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

		// 画像データをテクスチャに関連付け
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, b, 0);

		// 拡大・縮小時とも線形補間
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		// Without a mipmap filter the texture is complete with level 0 only.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

		// テクスチャをバインド解除
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);

		// Bitmapからテクスチャ幅とテクスチャ高さを取得
		int w = b.getWidth();
		// The size is read before recycle(). The bitmap is not used after recycle.
		int h = b.getHeight();

		// 生成したテクスチャをTexMgrに登録
		TexMgr.addTexID(index, textures[0]);		// インデックスとIDを登録
		// The size is keyed by the GL ID, which is what drawImgOfs looks up.
		TexMgr.addTexSize(textures[0], w, h);		// サイズ値を保持

		// テクスチャ生成後、Bitmapは不要
		b.recycle();
		
		// 生成したテクスチャIDを保持
		Game.mTex[index] = textures[0];

	}

}//class Draw
