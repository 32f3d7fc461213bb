/*
 * A JNA structure holding two 64-bit Java longs, with their native order fixed by FieldOrder.
 */
package com.PELMEVO;

import com.sun.jna.Structure;

@Structure.FieldOrder({"flag", "messageIndex"})
public class MBN_SMS_STATUS_INFO extends Structure {
    public long flag;
    public long messageIndex;
}
