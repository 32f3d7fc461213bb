/*
 * SMS capabilities as single-bit flags that can be combined into one int mask.
 */
package com.PELMEVO;

public enum MBN_SMS_CAPS{
    /**
     * NONE is 0, so PDU_RECEIVE and PDU_SEND together give 3, and all four bits give 15.
     */
    MBN_SMS_CAPS_NONE          (0),
    MBN_SMS_CAPS_PDU_RECEIVE   (1),
    MBN_SMS_CAPS_PDU_SEND      (2),
    MBN_SMS_CAPS_TEXT_RECEIVE  (4),
    MBN_SMS_CAPS_TEXT_SEND     (8);

    private final int value;

    MBN_SMS_CAPS(int value){
        this.value = value;
    }

    public int comEnumValue() {
        return value;
    }
}
