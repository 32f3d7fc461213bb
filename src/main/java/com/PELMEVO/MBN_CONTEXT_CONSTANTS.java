/*
 * Fixed length limits and one marker value, each read through comEnumValue.
 */
package com.PELMEVO;

public enum MBN_CONTEXT_CONSTANTS {
    MBN_ACCESSSTRING_LEN (100),
    MBN_USERNAME_LEN     (255),
    MBN_PASSWORD_LEN     (255),
    /**
     * This is the only negative value here, so it cannot be mistaken for any of the positive
     * lengths.
     */
    MBN_CONTEXT_ID_APPEND(-1);

    private final int value;

    MBN_CONTEXT_CONSTANTS(int value){
        this.value = value;
    }

    public int comEnumValue() {
        return value;
    }
}
