/*
 * Stand-in for the device's EGL, on the test class path only: Android's own class reaches native
 * code that Robolectric does not have. It answers like a display with one matching configuration,
 * whose attributes it does not report, so callers fall back to their defaults, and one current
 * context.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {

	private final EGLContext context = new EGLContextImpl(1);

	/**
	 * Android's EGL writes the matching configurations into configs; this stub only reports one
	 * match and leaves configs as passed, so callers read back whatever entry they supplied.
	 */
	public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
		count[0] = 1;
		return true;
	}

	public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) {
		return false;
	}

	public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) {
		return context;
	}

	public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) {
		return EGL_NO_SURFACE;
	}

	public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attribs) {
		return EGL_NO_SURFACE;
	}

	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs) {
		return EGL_NO_SURFACE;
	}

	public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
		return true;
	}

	public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
		return true;
	}

	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
		return false;
	}

	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
		return false;
	}

	public EGLContext eglGetCurrentContext() {
		return context;
	}

	public EGLDisplay eglGetCurrentDisplay() {
		return EGL_NO_DISPLAY;
	}

	public EGLSurface eglGetCurrentSurface(int readdraw) {
		return EGL_NO_SURFACE;
	}

	/**
	 * Returns EGL_NO_DISPLAY, where Android's EGL returns the device's default display.
	 */
	public EGLDisplay eglGetDisplay(Object nativeDisplay) {
		return EGL_NO_DISPLAY;
	}

	public int eglGetError() {
		return EGL_SUCCESS;
	}

	public boolean eglInitialize(EGLDisplay display, int[] version) {
		return true;
	}

	public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
		return true;
	}

	public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
		return false;
	}

	public String eglQueryString(EGLDisplay display, int name) {
		return "";
	}

	public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
		return false;
	}

	public boolean eglReleaseThread() {
		return true;
	}

	public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
		return true;
	}

	public boolean eglTerminate(EGLDisplay display) {
		return true;
	}

	public boolean eglWaitGL() {
		return true;
	}

	public boolean eglWaitNative(int engine, Object bindTarget) {
		return true;
	}
}
