/*
 * Unit tests of the base library. They check how Version orders, compares and prints its three
 * components and rejects values outside 0 to 255. They check Iterables.last and lastOrNull on
 * lists and on other iterables, including empty ones. They also check that the null-parameter
 * failure and CastUtils.asMap's ClassCastException carry stack traces that start from the caller.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import base.collections.Iterables;
import base.lang.internal.CastUtils;

import org.junit.Test;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public class BaseLibraryTest {

    @Test
    public void versionOrdersByMajorThenMinorThenPatch() {
        // The minor component decides before the patch: 2 is less than 3, so a patch of 31 against
        // 0 does not matter.
        assertTrue(new Version(1, 2, 31).compareTo(new Version(1, 3, 0)) < 0);
        // A larger major wins even against the largest minor and patch, 255.
        assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 255, 255)) > 0);
        assertTrue(new Version(1, 2, 4).compareTo(new Version(1, 2, 3)) > 0);
        assertEquals(0, new Version(1, 2, 3).compareTo(new Version(1, 2, 3)));
    }

    @Test
    public void versionEqualsAndHashesByValueAndPrintsItsParts() {
        // DEFAULT_VERSION is 1.2.31, so a new Version with equal parts must be equal to it and
        // have the same hash.
        assertEquals(new Version(1, 2, 31), Version.DEFAULT_VERSION);
        assertEquals(new Version(1, 2, 31).hashCode(), Version.DEFAULT_VERSION.hashCode());
        assertNotEquals(new Version(1, 2, 30), Version.DEFAULT_VERSION);
        assertNotEquals(Version.DEFAULT_VERSION, "1.2.31");
        assertEquals("1.2.31", Version.DEFAULT_VERSION.toString());
    }

    @Test
    public void versionRejectsAComponentOutsideAByte() {
        // 256 is one past the top of a byte's range and -1 is below zero; the check applies to
        // each component.
        assertThrows(IllegalArgumentException.class, () -> new Version(256, 0, 0));
        assertThrows(IllegalArgumentException.class, () -> new Version(0, -1, 0));
    }

    @Test
    public void lastReadsListsAndWalksOtherIterables() {
        List<String> list = Arrays.asList("a", "b", "c");
        assertEquals("c", Iterables.last(list));
        assertEquals("c", Iterables.lastOrNull(list));
        // An ArrayDeque is not a List, so these calls must walk the elements to find the last one.
        Iterable<String> walked = new ArrayDeque<>(list);
        assertEquals("c", Iterables.last(walked));
        assertEquals("c", Iterables.lastOrNull(walked));

        assertThrows(NoSuchElementException.class, () -> Iterables.last(Collections.emptyList()));
        assertThrows(NoSuchElementException.class, () -> Iterables.last(new ArrayDeque<>()));
        assertNull(Iterables.lastOrNull(Collections.emptyList()));
        assertNull(Iterables.lastOrNull(new ArrayDeque<>()));
    }

    @Test
    public void aNullParameterIsReportedWithItsMethodAndNameFromTheCaller() {
        // The message names the method IterablesBase.last and its parameter $receiver. The top
        // stack frame is IterablesBase, so the frames of the null check itself are removed from
        // the trace.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> Iterables.last(null));
        assertEquals("Parameter specified as non-null is null: method base.collections.IterablesBase.last,"
                + " parameter $receiver", e.getMessage());
        assertEquals("base.collections.IterablesBase", e.getStackTrace()[0].getClassName());
    }

    @Test
    public void asMapOfANonMapThrowsWithATraceFromTheCaller() {
        ClassCastException e = assertThrows(ClassCastException.class, () -> CastUtils.asMap("text"));
        // No frame of CastUtils remains, and the first frame is this test, so the trace points at
        // the call site.
        for (StackTraceElement frame : e.getStackTrace()) {
            assertNotEquals(CastUtils.class.getName(), frame.getClassName());
        }
        assertEquals(BaseLibraryTest.class.getName(), e.getStackTrace()[0].getClassName());
    }
}
