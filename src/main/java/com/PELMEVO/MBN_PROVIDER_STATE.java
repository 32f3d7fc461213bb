/*
 * Provider states as single-bit flags that can be combined into one int mask.
 */
package com.PELMEVO;

public enum MBN_PROVIDER_STATE {
    /**
     * NONE is 0 and the others are distinct powers of two, so HOME together with REGISTERED gives
     * 17.
     */
    MBN_PROVIDER_STATE_NONE         (0),
    MBN_PROVIDER_STATE_HOME         (1),
    MBN_PROVIDER_STATE_FORBIDDEN    (2),
    MBN_PROVIDER_STATE_PREFERRED    (4),
    MBN_PROVIDER_STATE_VISIBLE      (8),
    MBN_PROVIDER_STATE_REGISTERED   (16);

    private final int value;

    MBN_PROVIDER_STATE(int value){
        this.value = value;
    }

    public int comEnumValue() {
        return value;
    }
}
