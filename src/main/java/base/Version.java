/*
 * Holds a major.minor.patch version and packs the three parts, each 0 to 255, into one int code
 * during construction. Ordering, equality and hashing use that code alone, while toString prints
 * the parts joined by dots.
 */
package base;

import base.lang.internal.ConstructorMarker;
import base.lang.internal.NullChecks;

/**
 * A simple representation of a version.
 */
public final class Version implements Comparable<Version> {
    private final int major;
    private final int minor;
    private final int patch;
    private final int code;

    public static final Companion companion = new Companion(null);

    /**
     * Encodes as (1 << 16) + (2 << 8) + 31 = 65536 + 512 + 31 = 66079.
     */
    public static final Version DEFAULT_VERSION = new Version(1, 2, 31);

    // Packs the three components into one int, one byte each
    private final int encode(int major, int minor, int patch) {
        // A part below 0 or above 255 would spill into its neighbour's byte, so it is rejected
        // here and the constructor fails.
        if (major >= 0 && 0xFF >= major && minor >= 0 && 0xFF >= minor && patch >= 0 && 0xFF >= patch) {
            return (major << 16) + (minor << 8) + patch;
        } else {
            throw new IllegalArgumentException(
                    "Version components are out of range: " + major + '.' + minor + '.' + patch);
        }
    }

    public Version(int major, int minor, int patch) {
        super();
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.code = this.encode(this.major, this.minor, this.patch);
    }

    @Override
    public int compareTo(Version other) {
        NullChecks.checkParameterNotNull(other, "other");
        // Codes lie between 0 and 0xFFFFFF, so the difference cannot overflow, and its sign orders
        // versions by major, then minor, then patch.
        return this.code - other.code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version other = obj instanceof Version ? (Version) obj : null;
        return other != null && this.code == other.code;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }
}
