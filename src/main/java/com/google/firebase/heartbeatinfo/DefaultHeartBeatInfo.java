/*
 * Decides which kind of heartbeat is due by asking a shared HeartBeatInfoStorage whether an
 * SDK-specific and a global heartbeat should be sent now, and folds the two answers into COMBINED,
 * GLOBAL, SDK or NONE. component() registers the class with the Firebase component container,
 * which supplies the Context and the set of consumers. The storage is wrapped in Lazy, so it is
 * fetched only when getHeartBeatCode first runs.
 */
package com.google.firebase.heartbeatinfo;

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

public class DefaultHeartBeatInfo implements HeartBeatInfo {

  private Provider<HeartBeatInfoStorage> storageProvider;
  private final Set<HeartBeatConsumer> consumers;
  private final Executor backgroundExecutor;

  private static final ThreadFactory THREAD_FACTORY =
      (Runnable r) -> new Thread(r, "heartbeat-information-executor");

  private DefaultHeartBeatInfo(Context context, Set<HeartBeatConsumer> consumers) {
    // The executor keeps no core thread and at most one thread, which quits after 30 idle seconds;
    // its unbounded queue makes extra tasks wait instead of being rejected.
    this(
        new Lazy<>(
            () -> {
              return HeartBeatInfoStorage.getInstance(context);
            }),
        consumers,
        new ThreadPoolExecutor(
            0,
            1,
            30,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            THREAD_FACTORY));
  }

  public static Component<HeartBeatInfo> component() {
    return Component.builder(HeartBeatInfo.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.setOf(HeartBeatConsumer.class))
        .factory(container -> new DefaultHeartBeatInfo(container.get(Context.class), container.setOf(HeartBeatConsumer.class)))
        .build();
  }

  @Override
  public HeartBeatInfo.HeartBeat getHeartBeatCode(String fingerPrint) {
    long currentTime = System.currentTimeMillis();
    // Both checks use the same timestamp, so they judge the same moment; fingerPrint affects only
    // the SDK check.
    boolean sdkShouldHeartBeat = storageProvider.get().shouldSendSdkHeartBeat(fingerPrint, currentTime);
    boolean globalShouldHeartBeat = storageProvider.get().shouldSendGlobalHeartBeat(currentTime);

    // Both due gives COMBINED, only global gives GLOBAL, only SDK gives SDK, and neither gives
    // NONE.
    if (sdkShouldHeartBeat && globalShouldHeartBeat) {
      return HeartBeatInfo.HeartBeat.COMBINED;
    } else if (globalShouldHeartBeat) {
      return HeartBeatInfo.HeartBeat.GLOBAL;
    } else if (sdkShouldHeartBeat) {
      return HeartBeatInfo.HeartBeat.SDK;
    } else {
      return HeartBeatInfo.HeartBeat.NONE;
    }
  }

  /**
   * Takes the storage provider and executor directly; the private constructor calls it with the
   * lazy storage lookup and the single-thread executor.
   */
  DefaultHeartBeatInfo(Provider<HeartBeatInfoStorage> storageProvider, Set<HeartBeatConsumer> consumers, Executor executor) {
    this.storageProvider = storageProvider;
    this.consumers = consumers;
    this.backgroundExecutor = executor;
  }
}
