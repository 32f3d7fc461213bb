package com.PELMEVO;

import com.sun.jna.FromNativeContext;
import com.sun.jna.NativeMapped;

/**
 * No explicit value is stored, so ordinal() follows declaration order. Reordering swaps the two
 * ordinals.
 */
public enum MBN_CONNECTION_MODE implements NativeMapped {
    MBN_CONNECTION_MODE_PROFILE,
    MBN_CONNECTION_MODE_TMP_PROFILE;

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
