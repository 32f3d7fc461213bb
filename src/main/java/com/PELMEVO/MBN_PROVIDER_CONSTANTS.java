/*
 * Fixed length limits for provider name and id, read through comEnumValue.
 */
package com.PELMEVO;

public enum MBN_PROVIDER_CONSTANTS {
    /**
     * Name limit of 20 and id limit of 6.
     */
    MBN_PROVIDERNAME_LEN (20),
    MBN_PROVIDERID_LEN   (6);

    private final int value;

    MBN_PROVIDER_CONSTANTS(int value){
        this.value = value;
    }

    public int comEnumValue() {
        return value;
    }
}
