// Stand-in for the heartbeat interface of Firebase's common library, which is not served in a
// version that fits d_2: one method that tells which heartbeat a tag should send now.
package com.google.firebase.l;

public interface f {

  /** Which heartbeat is due: none, the tag's own, the global one, or both. */
  enum a_2 {
    NONE,
    SDK,
    GLOBAL,
    COMBINED
  }

  a_2 a(String fingerPrint);
}
