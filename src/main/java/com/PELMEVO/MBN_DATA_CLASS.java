/*
 * Data classes as single-bit flags; the values from GPRS to LTE and from 1XRTT to UMB sit in two
 * separate bit ranges.
 */
package com.PELMEVO;

public enum MBN_DATA_CLASS {
    MBN_DATA_CLASS_NONE           (0),
    MBN_DATA_CLASS_GPRS           (1),
    MBN_DATA_CLASS_EDGE           (2),
    MBN_DATA_CLASS_UMTS           (4),
    MBN_DATA_CLASS_HSDPA          (8),
    MBN_DATA_CLASS_HSUPA          (16),
    MBN_DATA_CLASS_LTE            (32),
    /**
     * The jump from 32 to 65536 leaves bits 6 to 15 unused, so, for example, LTE plus 1XRTT gives
     * the mask 65568.
     */
    MBN_DATA_CLASS_1XRTT          (65536),
    MBN_DATA_CLASS_1XEVDO         (131072),
    MBN_DATA_CLASS_1XEVDO_REVA    (262144),
    MBN_DATA_CLASS_1XEVDV         (524288),
    MBN_DATA_CLASS_3XRTT          (1048576),
    MBN_DATA_CLASS_1XEVDO_REVB    (2097152),
    MBN_DATA_CLASS_UMB            (4194304),
    /**
     * Integer.MIN_VALUE sets bit 31 alone, so any mask containing CUSTOM is negative.
     */
    MBN_DATA_CLASS_CUSTOM         (-2147483648);

    private final int value;

    MBN_DATA_CLASS(int value){
        this.value = value;
    }

    public int comEnumValue() {
        return value;
    }
}
