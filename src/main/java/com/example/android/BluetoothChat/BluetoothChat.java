package com.example.android.BluetoothChat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The launcher activity: shows the dial. DialView posts what=6 every second frame and what=7, 8, 9
 * for its setting, connect and horn buttons to mHandler.
 */
public class BluetoothChat extends Activity {
	/**
	 * Bound to the main looper, so its messages are handled on the UI thread whichever thread
	 * posts them. DialViewTest reads this field, so it cannot be private.
	 */
	final Handler mHandler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new DialView(this, mHandler));
	}
}
