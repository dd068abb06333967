/*
 * Exposes last and lastOrNull publicly by forwarding each call unchanged to IterablesBase.
 */
package base.collections;

public final class Iterables extends IterablesBase {
    public static <T> T last(Iterable<? extends T> iterable) {
        return IterablesBase.last(iterable);
    }
    public static <T> T lastOrNull(Iterable<? extends T> iterable) {
        return IterablesBase.lastOrNull(iterable);
    }
}
