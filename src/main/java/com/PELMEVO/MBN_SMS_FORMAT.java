/*
 * SMS formats, identified only by ordinal (NONE is 0).
 */
package com.PELMEVO;

public enum MBN_SMS_FORMAT implements MBN_ORDINAL_MAPPED {
    MBN_SMS_FORMAT_NONE,
    MBN_SMS_FORMAT_PDU,
    MBN_SMS_FORMAT_TEXT;
}
