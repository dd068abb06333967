/*
 * Throws null-check failures whose stack traces are trimmed to start below these helpers.
 * checkNotNull raises IllegalStateException, and checkParameterNotNull raises
 * IllegalArgumentException naming the calling class, method and parameter.
 */
package base.lang.internal;

import java.util.Arrays;
import java.util.List;

public class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw cleanTrace(new IllegalStateException(message + " must not be null"));
        }
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throwParameterNull(paramName);
        }
    }

    private static <T extends Throwable> T cleanTrace(T throwable) {
        return trimTrace(throwable, NullChecks.class.getName());
    }

    // Drops all frames up to and including the last one of the named class
    static <T extends Throwable> T trimTrace(T throwable, String lastElementName) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int len = stackTrace.length;
        int index = -1;

        // Scanning runs to the end so index lands on the last matching frame; with no match it
        // stays -1 and the whole trace is kept.
        for (int idx = 0; idx < len; ++idx) {
            if (lastElementName.equals(stackTrace[idx].getClassName())) {
                index = idx;
            }
        }

        // Example: a trace of throwParameterNull, checkParameterNotNull, then the caller gives
        // index 1 and keeps only the caller's frame and those below it.
        StackTraceElement[] trimmed = Arrays.asList(stackTrace).subList(index + 1, len)
                .toArray(new StackTraceElement[len - (index + 1)]);
        throwable.setStackTrace(trimmed);
        return throwable;
    }

    private static void throwParameterNull(String paramName) {
        // Frame 3 is the one read as the caller whose class and method the message names.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        String className = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        throw cleanTrace(new IllegalArgumentException("Parameter specified as non-null is null: method "
                + className + "." + methodName + ", parameter " + paramName));
    }
}
