package com.google.firebase.platforminfo;

import base.Version;

public final class VersionDetector {
  /**
   * Returns null instead of a version string when the Version class cannot be loaded.
   */
  public static String detectVersion() {
    try {
      // The version class may be missing at runtime.
      return Version.DEFAULT_VERSION.toString();
    } catch (NoClassDefFoundError ex) {
      return null;
    }
  }
}
