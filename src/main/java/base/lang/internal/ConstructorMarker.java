package base.lang.internal;

/**
 * Never created: a constructor that takes it as its last parameter is told apart from one with
 * the same other parameters, and callers pass null.
 */
public final class ConstructorMarker {
    /**
     * Private, so no instance can ever exist; callers pass null where a ConstructorMarker is
     * expected.
     */
    private ConstructorMarker() {
    }
}
