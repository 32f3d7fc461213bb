/*
 * PIN states, identified only by ordinal (NONE is 0).
 */
package com.PELMEVO;

public enum MBN_PIN_STATE {
    MBN_PIN_STATE_NONE,
    MBN_PIN_STATE_ENTER,
    MBN_PIN_STATE_UNBLOCK;
}
