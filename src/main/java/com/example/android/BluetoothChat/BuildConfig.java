package com.example.android.BluetoothChat;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
