/*
 * Control capabilities as single-bit flags that can be combined into one int mask.
 */
package com.PELMEVO;

public enum MBN_CTRL_CAPS {
    /**
     * Zero means no capability is set, and every other value is a distinct power of two, so a mask
     * of 5 means REG_MANUAL and CDMA_MOBILE_IP together.
     */
    MBN_CTRL_CAPS_NONE              (0),
    MBN_CTRL_CAPS_REG_MANUAL        (1),
    MBN_CTRL_CAPS_HW_RADIO_SWITCH   (2),
    MBN_CTRL_CAPS_CDMA_MOBILE_IP    (4),
    MBN_CTRL_CAPS_CDMA_SIMPLE_IP    (8),
    MBN_CTRL_CAPS_PROTECT_UNIQUEID  (16);

    private final int value;

    MBN_CTRL_CAPS(int value){
        this.value = value;
    }

    public int comEnumValue() {
        return value;
    }
}
