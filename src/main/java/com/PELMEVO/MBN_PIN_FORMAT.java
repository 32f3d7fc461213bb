/*
 * PIN formats, identified only by ordinal (NONE is 0).
 */
package com.PELMEVO;

public enum MBN_PIN_FORMAT {
    MBN_PIN_FORMAT_NONE,
    MBN_PIN_FORMAT_NUMERIC,
    MBN_PIN_FORMAT_ALPHANUMERIC;
}
