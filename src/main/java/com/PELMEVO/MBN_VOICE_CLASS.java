/*
 * Voice classes, identified only by ordinal (NONE is 0).
 */
package com.PELMEVO;

public enum MBN_VOICE_CLASS {
    MBN_VOICE_CLASS_NONE,
    MBN_VOICE_CLASS_NO_VOICE,
    MBN_VOICE_CLASS_SEPARATE_VOICE_DATA,
    MBN_VOICE_CLASS_SIMULTANEOUS_VOICE_DATA;
}
