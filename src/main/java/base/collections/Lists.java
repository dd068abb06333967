/*
 * Gives a list's last valid index, size minus one, which is -1 for an empty list.
 */
package base.collections;

import base.lang.internal.NullChecks;

import java.util.List;

class Lists {
    public static final <T> int lastIndex(List<? extends T> list) {
        NullChecks.checkParameterNotNull(list, "$receiver");
        return list.size() - 1;
    }

}
