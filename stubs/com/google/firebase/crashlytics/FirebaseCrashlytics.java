/*
 * Stand-in for the Firebase Crashlytics crash-reporting service, whose servers and the app's
 * Firebase project can't be had here. It only writes each recorded exception to the Android log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

	private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

	public static FirebaseCrashlytics getInstance() {
		return INSTANCE;
	}

	public void recordException(Throwable throwable) {
		Log.e("FirebaseCrashlytics", "recordException", throwable);
	}

}
