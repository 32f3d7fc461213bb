package com.PELMEVO;

import com.sun.jna.FromNativeContext;
import com.sun.jna.NativeMapped;

/**
 * Ordinals run from NONE=0 to TEXT=2 in declaration order. Reordering changes them.
 */
public enum MBN_SMS_FORMAT implements NativeMapped {
    MBN_SMS_FORMAT_NONE,
    MBN_SMS_FORMAT_PDU,
    MBN_SMS_FORMAT_TEXT;

    public Object fromNative(Object nativeValue, FromNativeContext context) {
        return values()[(Integer) nativeValue];
    }

    public Object toNative() {
        return ordinal();
    }

    public Class<?> nativeType() {
        return Integer.class;
    }
}
