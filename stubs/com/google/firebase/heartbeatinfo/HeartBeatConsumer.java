// Stand-in for the heartbeat consumer type of Firebase's common library, which is not served in
// a version that fits DefaultHeartBeatInfo. The component only collects these; no member is
// called.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
