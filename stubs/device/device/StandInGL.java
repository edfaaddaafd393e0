/*
 * Stand-in for the device's OpenGL ES driver, on the test class path only: Robolectric has no GPU.
 * It answers like a working driver that draws nothing: object ids count up, shaders compile,
 * programs link, framebuffers are complete, and the GL10 the renderer is handed reports version 2.0.
 */
package device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class StandInGL {

	private StandInGL() {
	}

	public static GL20 gl20() {
		AtomicInteger ids = new AtomicInteger();
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if (name.matches("glGen\\w+|glCreate\\w+|glGet(Uniform|Attrib)Location")
							&& method.getReturnType() == int.class)
						return ids.incrementAndGet();
					if (name.startsWith("glGen")) {
						IntBuffer out = (IntBuffer) args[1];
						for (int i = 0; i < (Integer) args[0]; i++)
							out.put(out.position() + i, ids.incrementAndGet());
						return null;
					}
					if (name.matches("glGet(Shader|Program)iv")) {
						int pname = (Integer) args[1];
						boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
						((IntBuffer) args[2]).put(((IntBuffer) args[2]).position(), ok ? 1 : 0);
						return null;
					}
					if (name.equals("glGetIntegerv")) {
						((IntBuffer) args[1]).put(((IntBuffer) args[1]).position(), 4096);
						return null;
					}
					if (name.equals("glCheckFramebufferStatus"))
						return GL20.GL_FRAMEBUFFER_COMPLETE;
					return empty(method);
				});
	}

	public static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> method.getName().equals("glGetString")
						&& (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : empty(method));
	}

	private static Object empty(Method method) {
		Class<?> type = method.getReturnType();
		if (type == String.class)
			return "";
		if (type == int.class)
			return 0;
		if (type == boolean.class)
			return false;
		if (type == float.class)
			return 0f;
		return null;
	}
}
