/*
 * PIN modes with explicit values that start at 1 rather than 0.
 */
package com.PELMEVO;

public enum MBN_PIN_MODE {
    /**
     * comEnumValue is the ordinal plus one here: ENABLED has ordinal 0 and value 1.
     */
    MBN_PIN_MODE_ENABLED  (1),
    MBN_PIN_MODE_DISABLED (2);

    private final int value;

    MBN_PIN_MODE(int value){
        this.value = value;
    }

    public int comEnumValue() {
        return value;
    }
}
