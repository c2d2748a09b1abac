/*
 * True only for a non-null collection that holds at least one element.
 */
package com.module.store.utils;

import java.util.Collection;

public class Lists {

    private Lists() {
    }

    public static boolean notEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
