package com.google.firebase.o;

import d.a_2;

public final class f {
  public static String a() {
    try {
      // The version class may be missing at runtime.
      return a_2.k.toString();
    } catch (NoClassDefFoundError ex) {
      return null;
    }
  }
}
