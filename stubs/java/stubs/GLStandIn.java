package stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL10 that the GL thread hands the renderer (no GPU here, and under Robolectric
 * the GL thread never calls the renderer): the start and the tests pass it in. It keeps texture
 * names and their pixels in memory and reads back a frame buffer that nothing rasterizes into.
 */
public class GLStandIn implements InvocationHandler {

	public static class Texture {
		public int width;
		public int height;
		/** Bytes a pixel: 1 for GL_ALPHA, 4 for GL_RGBA. */
		public int depth;
		public byte[] pixels;
	}

	public final Map<Integer, Texture> textures = new HashMap<Integer, Texture>();
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);
	private int nextName = 1;
	private int bound = 0;
	private byte[] frame = new byte[0];

	@Override
	public Object invoke(Object proxy, Method method, Object[] a) {
		switch (method.getName()) {
		case "glGenTextures":
			for (int i = 0; i < (Integer) a[0]; i++) {
				((int[]) a[1])[(Integer) a[2] + i] = nextName++;
			}
			break;
		case "glDeleteTextures":
			for (int i = 0; i < (Integer) a[0]; i++) {
				textures.remove(((int[]) a[1])[(Integer) a[2] + i]);
			}
			break;
		case "glBindTexture":
			bound = (Integer) a[1];
			break;
		case "glTexImage2D": {
			Texture texture = new Texture();
			texture.width = (Integer) a[3];
			texture.height = (Integer) a[4];
			texture.depth = (Integer) a[6] == GL10.GL_ALPHA ? 1 : 4;
			texture.pixels = new byte[texture.width * texture.height * texture.depth];
			((ByteBuffer) a[8]).duplicate().get(texture.pixels);
			textures.put(bound, texture);
			break;
		}
		case "glViewport":
			frame = new byte[(Integer) a[2] * (Integer) a[3] * 4];
			break;
		case "glReadPixels":
			((ByteBuffer) a[6]).duplicate().put(frame, 0, (Integer) a[2] * (Integer) a[3] * 4);
			break;
		}
		Class<?> type = method.getReturnType();
		return type == boolean.class ? Boolean.FALSE : type.isPrimitive() && type != void.class ? 0 : null;
	}
}
