package com.PELMEVO;

import com.sun.jna.FromNativeContext;
import com.sun.jna.NativeMapped;

/**
 * Ordinals are OFF=0 and ON=1. Swapping the two constants inverts them.
 */
public enum MBN_RADIO implements NativeMapped {
    MBN_RADIO_OFF,
    MBN_RADIO_ON;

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
