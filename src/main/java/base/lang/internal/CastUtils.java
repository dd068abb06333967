/*
 * Casts an object to a raw Map, rethrowing a failed cast with this class's stack frames removed so
 * the trace starts at the caller.
 */
package base.lang.internal;

import java.util.Map;

public class CastUtils {

    public static Map asMap(Object obj) {
        return checkedAsMap(obj);
    }

    public static Map checkedAsMap(Object obj) {
        try {
            return (Map) obj;
        } catch (ClassCastException cce) {
            // The throw keyword here only tells the compiler this path ends; rethrowCast itself
            // throws.
            throw rethrowCast(cce);
        }
    }

    private static <T extends Throwable> T cleanTrace(T throwable) {
        return NullChecks.trimTrace(throwable, CastUtils.class.getName());
    }

    public static ClassCastException rethrowCast(ClassCastException cce) {
        throw cleanTrace(cce);
    }

}
