// Stand-in for the heartbeat interface of Firebase's common library, which is not served in a
// version that fits DefaultHeartBeatInfo: one method that tells which heartbeat a tag should send
// now.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatInfo {

  /** Which heartbeat is due: none, the tag's own, the global one, or both. */
  enum HeartBeat {
    NONE,
    SDK,
    GLOBAL,
    COMBINED
  }

  HeartBeat getHeartBeatCode(String fingerPrint);
}
