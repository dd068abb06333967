package com.google.firebase.l;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d_2 implements f {

  private Provider<g> b;
  private final Set<e> c;
  private final Executor d;

  /**
   * Threads are named so heartbeat work is identifiable in thread dumps.
   */
  private static final ThreadFactory a =
      (Runnable r) -> new Thread(r, "heartbeat-information-executor");

  private d_2(Context context, Set<e> consumers) {
    // Core size 0 with a 30-second keep-alive lets the single worker thread die when idle; the
    // unbounded queue means submissions never block or get rejected.
    this(
        new Lazy<>(
            () -> {
              // Storage is created lazily, only when the provider is first read.
              return g.a(context);
            }),
        consumers,
        new ThreadPoolExecutor(
            0,
            1,
            30,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            a));
  }

  public static Component<f> b() {
    return Component.builder(f.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.setOf(e.class))
        .factory(container -> new d_2(container.get(Context.class), container.setOf(e.class)))
        .build();
  }

  @Override
  public f.a_2 a(String fingerPrint) {
    long currentTime = System.currentTimeMillis();
    // Both checks read the same timestamp so the SDK and global decisions agree on one instant.
    boolean sdkShouldHeartBeat = b.get().d(fingerPrint, currentTime);
    boolean globalShouldHeartBeat = b.get().c(currentTime);

    // Global takes priority over SDK when only one applies; both together yield COMBINED.
    if (sdkShouldHeartBeat && globalShouldHeartBeat) {
      return f.a_2.COMBINED;
    } else if (globalShouldHeartBeat) {
      return f.a_2.GLOBAL;
    } else if (sdkShouldHeartBeat) {
      return f.a_2.SDK;
    } else {
      return f.a_2.NONE;
    }
  }

  d_2(Provider<g> storageProvider, Set<e> consumers, Executor executor) {
    this.b = storageProvider;
    this.c = consumers;
    this.d = executor;
  }
}
