/*
 * Implements GL11 through a dynamic proxy that records matrix, texture, viewport and draw calls so
 * the tests can inspect them.
 */
package jp.beltalio.Race;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/*
 * The GL stand-in: takes the place of the device's OpenGL ES 1.x renderer under Robolectric, which
 * has none. It draws nothing. What it keeps: the matrix stacks (MatrixMode, LoadIdentity,
 * Translate, Rotate, Scale, Frustum, Push, Pop) with real matrix arithmetic,
 * glGetFloatv(GL_MODELVIEW_MATRIX), fresh names from glGenTextures, the viewport, the enabled
 * capabilities and client arrays, and each frame's draw calls and bound textures, counted from the
 * frame's glClear. Each draw also leaves in faces: the current normal, the centre of its float
 * vertices and 1 if the colour array was on. Every other call does nothing.
 */
public class StubGL implements InvocationHandler {
	public final GL11 gl = (GL11) Proxy.newProxyInstance(
		StubGL.class.getClassLoader(), new Class<?>[] { GL11.class }, this);

	public int draws;
	public final List<Integer> bound = new ArrayList<Integer>();
	public final int[] viewport = new int[4];
	public final Set<Integer> on = new HashSet<Integer>();
	public final List<float[]> faces = new ArrayList<float[]>();

	private final float[] normal = new float[3];
	private FloatBuffer verts;
	private int vertSize;

	private final Map<Integer, Deque<float[]>> stacks = new HashMap<Integer, Deque<float[]>>();
	private Deque<float[]> stack;
	private int nextTex = 1;

	public StubGL() {
		for (int mode : new int[] { GL10.GL_MODELVIEW, GL10.GL_PROJECTION, GL10.GL_TEXTURE }) {
			Deque<float[]> s = new ArrayDeque<float[]>();
			s.push(identity());
			stacks.put(mode, s);
		}
		stack = stacks.get(GL10.GL_MODELVIEW);
	}

	public int depth() {
		return stacks.get(GL10.GL_MODELVIEW).size();
	}

	@Override
	public Object invoke(Object proxy, Method m, Object[] a) {
		switch (m.getName()) {
		case "glMatrixMode": stack = stacks.get((Integer) a[0]); break;
		case "glLoadIdentity": System.arraycopy(identity(), 0, stack.peek(), 0, 16); break;
		case "glPushMatrix": stack.push(stack.peek().clone()); break;
		case "glPopMatrix": if (stack.size() > 1) stack.pop(); break;
		case "glTranslatef": {
			float[] t = identity();
			t[12] = f(a, 0); t[13] = f(a, 1); t[14] = f(a, 2);
			mul(t);
			break;
		}
		case "glScalef": {
			float[] t = identity();
			t[0] = f(a, 0); t[5] = f(a, 1); t[10] = f(a, 2);
			mul(t);
			break;
		}
		case "glRotatef": rotate(f(a, 0), f(a, 1), f(a, 2), f(a, 3)); break;
		case "glFrustumf": {
			float l = f(a, 0), r = f(a, 1), b = f(a, 2), t = f(a, 3), n = f(a, 4), fa = f(a, 5);
			float[] p = new float[16];
			p[0] = 2 * n / (r - l); p[5] = 2 * n / (t - b);
			p[8] = (r + l) / (r - l); p[9] = (t + b) / (t - b);
			p[10] = -(fa + n) / (fa - n); p[11] = -1; p[14] = -2 * fa * n / (fa - n);
			mul(p);
			break;
		}
		case "glGetFloatv":
			// Only the modelview matrix is written back; a query such as GL_PROJECTION_MATRIX
			// leaves the array untouched, whereas GL fills it.
			if ((Integer) a[0] == GL11.GL_MODELVIEW_MATRIX && a[1] instanceof float[]) {
				System.arraycopy(stacks.get(GL10.GL_MODELVIEW).peek(), 0, a[1], (Integer) a[2], 16);
			}
			break;
		case "glGenTextures":
			for (int i = 0; i < (Integer) a[0]; i++) ((int[]) a[1])[(Integer) a[2] + i] = nextTex++;
			break;
		case "glBindTexture": if ((Integer) a[1] != 0) bound.add((Integer) a[1]); break;
		case "glEnable": case "glEnableClientState": on.add((Integer) a[0]); break;
		case "glDisable": case "glDisableClientState": on.remove(a[0]); break;
		case "glNormal3f": for (int i = 0; i < 3; i++) normal[i] = f(a, i); break;
		case "glVertexPointer":
			vertSize = (Integer) a[0];
			verts = a[3] instanceof FloatBuffer ? (FloatBuffer) a[3] : null;
			break;
		case "glDrawArrays": face((Integer) a[1], (Integer) a[2]); draws++; break;
		case "glDrawElements": draws++; break;
		case "glClear": draws = 0; bound.clear(); faces.clear(); break;
		case "glViewport": for (int i = 0; i < 4; i++) viewport[i] = (Integer) a[i]; break;
		case "equals": return proxy == a[0];
		case "hashCode": return System.identityHashCode(proxy);
		case "toString": return "StubGL";
		// Calls not listed, such as glOrthof, glLoadMatrixf or glMultMatrixf, change no matrix
		// here, unlike GL.
		default: break;
		}
		// Every unlisted call that returns a value gets 0, false or null, so glGetError always
		// reports no error and glIsEnabled always false, whatever was enabled.
		Class<?> r = m.getReturnType();
		if (r == int.class) return 0;
		if (r == boolean.class) return false;
		return null;
	}

	private void face(int first, int count) {
		float[] fc = { normal[0], normal[1], normal[2], 0, 0, 0, on.contains(GL10.GL_COLOR_ARRAY) ? 1 : 0 };
		for (int v = first; verts != null && v < first + count; v++)
			for (int i = 0; i < vertSize && i < 3; i++) fc[3 + i] += verts.get(v * vertSize + i) / count;
		faces.add(fc);
	}

	private static float f(Object[] a, int i) {
		return (Float) a[i];
	}

	private static float[] identity() {
		float[] m = new float[16];
		m[0] = m[5] = m[10] = m[15] = 1f;
		return m;
	}

	private void rotate(float deg, float x, float y, float z) {
		float len = (float) Math.sqrt(x * x + y * y + z * z);
		if (len == 0f) return;
		x /= len; y /= len; z /= len;
		float c = (float) Math.cos(Math.toRadians(deg)), s = (float) Math.sin(Math.toRadians(deg)), k = 1 - c;
		float[] r = identity();
		r[0] = x * x * k + c;     r[1] = y * x * k + z * s; r[2] = x * z * k - y * s;
		r[4] = x * y * k - z * s; r[5] = y * y * k + c;     r[6] = y * z * k + x * s;
		r[8] = x * z * k + y * s; r[9] = y * z * k - x * s; r[10] = z * z * k + c;
		mul(r);
	}

	// The current matrix times b, as GL multiplies (column-major).
	private void mul(float[] b) {
		float[] a = stack.peek(), r = new float[16];
		for (int c = 0; c < 4; c++)
			for (int row = 0; row < 4; row++)
				for (int k = 0; k < 4; k++)
					r[c * 4 + row] += a[k * 4 + row] * b[c * 4 + k];
		System.arraycopy(r, 0, a, 0, 16);
	}
}
