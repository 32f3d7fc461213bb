package com.PELMEVO;

import com.sun.jna.FromNativeContext;
import com.sun.jna.NativeMapped;

/**
 * Passes an enum constant to the DLL as its ordinal, and reads an ordinal back as the constant.
 */
public interface MBN_ORDINAL_MAPPED extends NativeMapped {

    default Object fromNative(Object nativeValue, FromNativeContext context) {
        return ((Enum<?>) this).getDeclaringClass().getEnumConstants()[(Integer) nativeValue];
    }

    default Object toNative() {
        return ((Enum<?>) this).ordinal();
    }

    default Class<?> nativeType() {
        return Integer.class;
    }
}
