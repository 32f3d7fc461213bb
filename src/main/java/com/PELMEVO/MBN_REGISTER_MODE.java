/*
 * Registration modes, identified only by ordinal (NONE is 0).
 */
package com.PELMEVO;

public enum MBN_REGISTER_MODE {
    MBN_REGISTER_MODE_NONE,
    MBN_REGISTER_MODE_AUTOMATIC,
    MBN_REGISTER_MODE_MANUAL;
}
