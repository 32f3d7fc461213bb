/*
 * SMS filter flags, identified only by ordinal (ALL is 0).
 */
package com.PELMEVO;

public enum MBN_SMS_FLAG {
    MBN_SMS_FLAG_ALL,
    MBN_SMS_FLAG_INDEX,
    MBN_SMS_FLAG_NEW,
    MBN_SMS_FLAG_OLD,
    MBN_SMS_FLAG_SENT,
    MBN_SMS_FLAG_DRAFT;
}
