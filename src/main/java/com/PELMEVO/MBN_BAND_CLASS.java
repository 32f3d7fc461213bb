/*
 * Maps band-class names to single-bit integer flags that comEnumValue returns, so several bands
 * can be OR'd into one int mask.
 */
package com.PELMEVO;

public enum MBN_BAND_CLASS {
    MBN_BAND_CLASS_NONE (0),
    MBN_BAND_CLASS_0    (1),
    MBN_BAND_CLASS_I    (2),
    MBN_BAND_CLASS_II   (4),
    MBN_BAND_CLASS_III  (8),
    MBN_BAND_CLASS_IV   (16),
    MBN_BAND_CLASS_V    (32),
    MBN_BAND_CLASS_VI   (64),
    MBN_BAND_CLASS_VII  (128),
    MBN_BAND_CLASS_VIII (256),
    MBN_BAND_CLASS_IX   (512),
    MBN_BAND_CLASS_X    (1024),
    MBN_BAND_CLASS_XI   (2048),
    MBN_BAND_CLASS_XII  (4096),
    MBN_BAND_CLASS_XIII (8192),
    MBN_BAND_CLASS_XIV  (16384),
    MBN_BAND_CLASS_XV   (32768),
    MBN_BAND_CLASS_XVI  (65536),
    MBN_BAND_CLASS_XVII (131072),
    /**
     * This value is Integer.MIN_VALUE, bit 31 alone, so any mask that includes CUSTOM is a
     * negative int.
     */
    MBN_BAND_CLASS_CUSTOM (-2147483648);

    private final int value;

    MBN_BAND_CLASS(int value){
        this.value = value;
    }

    /**
     * Returns the constructor argument unchanged; NONE gives 0, which means no band bit is set.
     */
    public int comEnumValue() {
        return value;
    }
}
