package com.example.android.BluetoothChat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/**
 * Does the display's part for a DialView: Robolectric's SurfaceView holder never calls
 * surfaceCreated and locks no canvas.
 */
final class TestSurface {

	/** Creates the surface over a Bitmap of the view's size, lets frames draw, then destroys it. */
	static Bitmap draw(DialView view) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The proxy returns the bitmap's canvas for lockCanvas and null for every other holder
		// call.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
		// DialView draws through its own holder field, so it must point at the proxy before
		// surfaceCreated.
		Field field = DialView.class.getDeclaredField("holder");
		field.setAccessible(true);
		field.set(view, holder);
		view.surfaceCreated(holder);
		// This leaves time for at least two frames, since what=6 goes out only every second frame.
		Thread.sleep(500);
		view.surfaceDestroyed(holder);
		return bitmap;
	}

	@SuppressWarnings("unchecked")
	static <T> T field(DialView view, String name) throws Exception {
		Field field = DialView.class.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(view);
	}
}
