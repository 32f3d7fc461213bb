/*
 * Radio off or on, identified only by ordinal (OFF is 0).
 */
package com.PELMEVO;

public enum MBN_RADIO implements MBN_ORDINAL_MAPPED {
    MBN_RADIO_OFF,
    MBN_RADIO_ON;
}
