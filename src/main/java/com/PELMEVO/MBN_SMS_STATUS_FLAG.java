/*
 * SMS status flags, identified only by ordinal (NONE is 0).
 */
package com.PELMEVO;

public enum MBN_SMS_STATUS_FLAG {
    MBN_SMS_FLAG_NONE,
    MBN_SMS_FLAG_MESSAGE_STORE_FULL,
    MBN_SMS_FLAG_NEW_MESSAGE;
}
