/*
 * Marker values meaning unknown, read through comEnumValue.
 */
package com.PELMEVO;

public enum MBN_PIN_CONSTANTS {
    /**
     * Both constants hold -1, so their int values cannot tell them apart; compare the constants
     * themselves instead.
     */
    MBN_ATTEMPTS_REMAINING_UNKNOWN (-1),
    MBN_PIN_LENGTH_UNKNOWN         (-1);

    private final int value;

    MBN_PIN_CONSTANTS(int value){
        this.value = value;
    }

    public int comEnumValue() {
        return value;
    }
}
