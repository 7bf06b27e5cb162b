/*
 * Drives the DialView of the launched activity: setters feed readings, TestSurface renders frames,
 * and pixels and touches use points given as fractions of the drawn background, so the checks hold
 * for any view size. The activity's handler is then checked for the message codes the view posts.
 */
package com.example.android.BluetoothChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialViewTest {

	private DialView mView;
	private Handler mHandler;

	@Before
	public void launch() {
		BluetoothChat activity = Robolectric.buildActivity(BluetoothChat.class).setup().get();
		mView = (DialView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		mHandler = activity.mHandler;
	}

	/** x and y as fractions of the drawn background, in view coordinates. */
	private int[] at(double x, double y) throws Exception {
		int bgW = TestSurface.field(mView, "bgW");
		int bgH = TestSurface.field(mView, "bgH");
		int bgBaseX = TestSurface.field(mView, "bgBaseX");
		int bgBaseY = TestSurface.field(mView, "bgBaseY");
		// Example: with bgW 800 and bgBaseX 40, x 0.5 maps to 400 + 40 = 440; the cast truncates
		// before the offset is added.
		return new int[] { (int) (bgW * x) + bgBaseX, (int) (bgH * y) + bgBaseY };
	}

	private int pixel(Bitmap frame, double x, double y) throws Exception {
		int[] point = at(x, y);
		return frame.getPixel(point[0], point[1]);
	}

	private void touch(int action, double x, double y) throws Exception {
		int[] point = at(x, y);
		mView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point[0], point[1], 0));
	}

	@Test
	public void voltageBarColour() throws Exception {
		String[] volts = { "60.5", "57.5", "54.5" };
		int[] colours = { Color.GREEN, Color.YELLOW, Color.RED };
		for (int i = 0; i < volts.length; i++) {
			mView.setVoltage(volts[i]);
			assertEquals(volts[i], colours[i], pixel(TestSurface.draw(mView), 0.87, 0.80));
		}
	}

	@Test
	public void temperatureBarTop() throws Exception {
		mView.setTem("95.0");
		Bitmap hot = TestSurface.draw(mView);
		// At 95.0 the red top of the bar lies between 0.66 and 0.67 of the background height; at
		// 20.0 it lies between 0.74 and 0.748, so a lower temperature gives a shorter bar.
		assertEquals(Color.RED, pixel(hot, 0.125, 0.67));
		assertNotEquals(Color.RED, pixel(hot, 0.125, 0.66));
		mView.setTem("20.0");
		Bitmap cold = TestSurface.draw(mView);
		assertEquals(Color.RED, pixel(cold, 0.125, 0.748));
		assertNotEquals(Color.RED, pixel(cold, 0.125, 0.74));
	}

	@Test
	public void pointerFollowsSpeedAndFramesReachHandler() throws Exception {
		mView.setSpeed("-10.000");
		TestSurface.draw(mView);
		int degrees = mView.getBigDialDegrees();
		// A speed of -10.000 must still put the pointer at a positive angle under 65 degrees, and
		// drawing a frame leaves a what=6 message queued on the handler.
		assertTrue("degrees " + degrees, degrees > 0 && degrees < 65);
		assertTrue(mHandler.hasMessages(6));
	}

	@Test
	public void buttonTapsPostTheirMessages() throws Exception {
		TestSurface.draw(mView);
		touch(MotionEvent.ACTION_DOWN, 0.5, 0.5);
		touch(MotionEvent.ACTION_UP, 0.5, 0.5);
		// A tap on the centre of the dial hits none of the buttons.
		for (int what = 7; what <= 9; what++)
			assertFalse("bare dial posted " + what, mHandler.hasMessages(what));

		touch(MotionEvent.ACTION_DOWN, 0.1666, 0.907);
		// The setting button posts only when the finger lifts.
		assertFalse(mHandler.hasMessages(7));
		touch(MotionEvent.ACTION_UP, 0.1666, 0.907);
		assertTrue(mHandler.hasMessages(7));

		touch(MotionEvent.ACTION_DOWN, 0.5, 0.907);
		touch(MotionEvent.ACTION_UP, 0.5, 0.907);
		assertTrue(mHandler.hasMessages(8));

		// The horn button is checked right after the press, with no release.
		touch(MotionEvent.ACTION_DOWN, 0.844, 0.907);
		assertTrue(mHandler.hasMessages(9));
	}
}
