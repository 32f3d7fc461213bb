/*
 * Fixed length limits for identity strings, read through comEnumValue.
 */
package com.PELMEVO;

public enum MBN_INTERFACE_CAPS_CONSTANTS {
    MBN_DEVICEID_LEN     (18),
    MBN_MANUFACTURER_LEN (32),
    MBN_MODEL_LEN        (32),
    MBN_FIRMWARE_LEN     (32);

    private final int value;

    MBN_INTERFACE_CAPS_CONSTANTS(int value){
        this.value = value;
    }

    /**
     * Returns the constructor value; three of the four limits are 32.
     */
    public int comEnumValue() {
        return value;
    }
}
