package com.google.firebase.o;

import base.Version;

public final class f {
  public static String a() {
    try {
      // The version class may be missing at runtime.
      return Version.DEFAULT_VERSION.toString();
    } catch (NoClassDefFoundError ex) {
      return null;
    }
  }
}
