/*
 * Compression on or off, identified only by ordinal (NONE is 0).
 */
package com.PELMEVO;

public enum MBN_COMPRESSION {
    MBN_COMPRESSION_NONE,
    MBN_COMPRESSION_ENABLE;
}
