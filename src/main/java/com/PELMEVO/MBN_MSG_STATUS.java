/*
 * Message states, identified only by ordinal (NEW is 0).
 */
package com.PELMEVO;

public enum MBN_MSG_STATUS {
    MBN_MSG_STATUS_NEW,
    MBN_MSG_STATUS_OLD,
    MBN_MSG_STATUS_DRAFT,
    MBN_MSG_STATUS_SENT;
}
