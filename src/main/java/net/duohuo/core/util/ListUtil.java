package net.duohuo.core.util;

import java.util.List;

public class ListUtil {

    /** Appends every element of from to the end of to. */
    public static <T> void addAll(List<T> to, List<? extends T> from) {
        to.addAll(from);
    }
}
