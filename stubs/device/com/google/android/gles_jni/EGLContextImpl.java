/*
 * Stand-in for the device's EGL context, on the test class path only: Android's own class reaches
 * native code that Robolectric does not have. It has no GL of its own.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

	public EGLContextImpl(long handle) {
	}

	@Override
	public GL getGL() {
		return null;
	}
}
