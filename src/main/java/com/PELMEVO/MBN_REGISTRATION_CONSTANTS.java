/*
 * A length limit and a default provider id, read through comEnumValue.
 */
package com.PELMEVO;

public enum MBN_REGISTRATION_CONSTANTS {
    MBN_ROAMTEXT_LEN           (64),
    /**
     * The default provider id is 0, which is unlike the length limit of 64.
     */
    MBN_CDMA_DEFAULT_PROVIDER_ID(0);

    private final int value;

    MBN_REGISTRATION_CONSTANTS(int value){
        this.value = value;
    }

    public int comEnumValue() {
        return value;
    }
}
