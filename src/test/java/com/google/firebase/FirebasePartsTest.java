package com.google.firebase;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.l.d_2;
import com.google.firebase.l.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FirebasePartsTest {

    @Test
    public void versionDetectorGivesTheVersionText() {
        assertEquals("1.2.31", com.google.firebase.o.f.a());
    }

    @Test
    public void heartbeatIsDueOncePerTagAndOnceGloballyADay() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class), d_2.b());
        f heartbeat = runtime.get(f.class);

        assertEquals(f.a_2.COMBINED, heartbeat.a("fire-core"));
        assertEquals(f.a_2.NONE, heartbeat.a("fire-core"));
        assertEquals(f.a_2.SDK, heartbeat.a("fire-auth"));
    }
}
