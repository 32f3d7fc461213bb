/*
 * Signal marker values, read through comEnumValue.
 */
package com.PELMEVO;

public enum MBN_SIGNAL_CONSTANTS {
    /**
     * DEFAULT is -1 and DISABLE is 0, so neither one clashes with the value 99 used for unknown.
     */
    MBN_RSSI_DEFAULT       (-1),
    MBN_RSSI_DISABLE       (0),
    /**
     * Both unknown constants hold 99, so their int values cannot tell them apart.
     */
    MBN_RSSI_UNKNOWN       (99),
    MBN_ERROR_RATE_UNKNOWN (99);

    private final int value;

    MBN_SIGNAL_CONSTANTS(int value){
        this.value = value;
    }

    public int comEnumValue() {
        return value;
    }
}
