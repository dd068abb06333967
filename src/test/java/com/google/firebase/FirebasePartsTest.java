/*
 * Checks two Firebase parts under Robolectric: the version text VersionDetector reports, and how
 * DefaultHeartBeatInfo, built through a ComponentRuntime, decides which heartbeat a tag is due.
 */
package com.google.firebase;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.platforminfo.VersionDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FirebasePartsTest {

    @Test
    public void versionDetectorGivesTheVersionText() {
        assertEquals("1.2.31", VersionDetector.detectVersion());
    }

    @Test
    public void heartbeatIsDueOncePerTagAndOnceGloballyADay() {
        Context context = RuntimeEnvironment.getApplication();
        // Runs component work inline with no registrars and provides the application context that
        // DefaultHeartBeatInfo's component depends on.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class), DefaultHeartBeatInfo.component());
        HeartBeatInfo heartbeat = runtime.get(HeartBeatInfo.class);

        // The first call for a tag finds both that tag and the global heartbeat due (COMBINED),
        // and a second call the same day finds neither due. A new tag is then due only its own
        // heartbeat (SDK), since the global one was just sent.
        assertEquals(HeartBeatInfo.HeartBeat.COMBINED, heartbeat.getHeartBeatCode("fire-core"));
        assertEquals(HeartBeatInfo.HeartBeat.NONE, heartbeat.getHeartBeatCode("fire-core"));
        assertEquals(HeartBeatInfo.HeartBeat.SDK, heartbeat.getHeartBeatCode("fire-auth"));
    }
}
