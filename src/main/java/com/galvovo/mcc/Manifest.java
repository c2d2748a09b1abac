/*
 * Exposes one custom permission name as a constant, grouped under a nested permission class.
 */
package com.galvovo.mcc;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.welriza.xyfq.permission.JPUSH_MESSAGE";
    }
}
