/*
 * Finds the last element of an iterable, reading a List by index and walking any other iterable to
 * its end; last throws on empty input while lastOrNull returns null.
 */
package base.collections;

import base.lang.internal.NullChecks;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

class IterablesBase extends IterablesRoot {
    public static <T> T last(Iterable<? extends T> iterable) {
        NullChecks.checkParameterNotNull(iterable, "$receiver");
        // Lists skip the walk and read the element at size minus one directly.
        if (iterable instanceof List) {
            return lastOfList((List<? extends T>) iterable);
        } else {
            Iterator<? extends T> iterator = iterable.iterator();
            if (!iterator.hasNext()) {
                throw new NoSuchElementException("Collection is empty.");
            } else {
                // Each step overwrites last, so after the loop it holds the final element; a
                // one-element iterable returns that first element.
                T last = iterator.next();
                while (iterator.hasNext()) {
                    last = iterator.next();
                }
                return last;
            }
        }
    }

    /**
     * Emptiness is checked first because lastIndex is -1 for an empty list, and get(-1) would fail
     * with a different exception.
     */
    public static final <T> T lastOfList(List<? extends T> list) {
        NullChecks.checkParameterNotNull(list, "$receiver");
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        } else {
            return list.get(Lists.lastIndex(list));
        }
    }

    public static <T> T lastOrNull(Iterable<? extends T> iterable) {
        NullChecks.checkParameterNotNull(iterable, "$receiver");
        if (iterable instanceof List) {
            List<? extends T> list = (List<? extends T>) iterable;
            // A null result is ambiguous: it comes either from an empty list or from a null last
            // element.
            return list.isEmpty() ? null : list.get(list.size() - 1);
        } else {
            Iterator<? extends T> iterator = iterable.iterator();
            if (!iterator.hasNext()) {
                return null;
            } else {
                T last = iterator.next();
                while (iterator.hasNext()) {
                    last = iterator.next();
                }
                return last;
            }
        }
    }
}
