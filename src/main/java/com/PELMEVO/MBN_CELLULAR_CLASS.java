/*
 * Cellular classes, identified only by ordinal (NONE is 0).
 */
package com.PELMEVO;

public enum MBN_CELLULAR_CLASS {
    MBN_CELLULAR_CLASS_NONE,
    MBN_CELLULAR_CLASS_GSM,
    MBN_CELLULAR_CLASS_CDMA;
}
