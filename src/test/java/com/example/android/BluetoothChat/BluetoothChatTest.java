/*
 * Launches the activity under Robolectric and checks that its content view is a DialView. It then
 * renders one frame through TestSurface, saves it as target/dial.png and samples two pixels: one
 * just inside the background's top-left corner and the view's bottom-left corner.
 */
package com.example.android.BluetoothChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BluetoothChatTest {

	@Test
	public void launchShowsTheDial() throws Exception {
		BluetoothChat activity = Robolectric.buildActivity(BluetoothChat.class).setup().get();
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(content instanceof DialView);
		DialView view = (DialView) content;

		Bitmap frame = TestSurface.draw(view);
		// After surfaceDestroyed the view's drawing thread must have ended, so no frame can still
		// be drawing into the bitmap.
		assertFalse(TestSurface.<Thread>field(view, "thread").isAlive());
		try (FileOutputStream out = new FileOutputStream("target/dial.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		int bgBaseX = TestSurface.field(view, "bgBaseX");
		int bgBaseY = TestSurface.field(view, "bgBaseY");
		assertEquals(Color.rgb(0x1c, 0x23, 0x33), frame.getPixel(bgBaseX + 2, bgBaseY + 2));
		assertEquals(Color.BLACK, frame.getPixel(0, frame.getHeight() - 1));
	}
}
