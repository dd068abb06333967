// Stand-in for the heartbeat storage of Firebase's common library, which keeps its own
// package-private: each tag, and the global heartbeat, is due at most once a day. The time of
// the last heartbeat sent is kept in SharedPreferences, so it lasts across runs.
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.content.SharedPreferences;

class HeartBeatInfoStorage {
  private static final String PREFERENCES_NAME = "FirebaseHeartBeat";
  private static final String GLOBAL_KEY = "fire-global";
  private static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

  private final SharedPreferences preferences;

  private HeartBeatInfoStorage(Context context) {
    preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  static HeartBeatInfoStorage getInstance(Context context) {
    // Makes a new instance on every call; the library's storage hands out one shared instance.
    return new HeartBeatInfoStorage(context);
  }

  /** Whether the heartbeat for this tag should be sent at this time; records it when it should. */
  synchronized boolean shouldSendSdkHeartBeat(String fingerPrint, long time) {
    return isDue(fingerPrint, time);
  }

  /** Whether the global heartbeat should be sent at this time; records it when it should. */
  synchronized boolean shouldSendGlobalHeartBeat(long time) {
    return isDue(GLOBAL_KEY, time);
  }

  private boolean isDue(String key, long time) {
    if (preferences.contains(key) && time - preferences.getLong(key, 0) < ONE_DAY_MILLIS) {
      return false;
    }
    preferences.edit().putLong(key, time).commit();
    return true;
  }
}
