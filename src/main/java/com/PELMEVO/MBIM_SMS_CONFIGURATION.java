/*
 * JNA structure for SMS configuration, read by GetSmsConfiguration and written out before
 * SetSmsConfiguration's native call.
 */
package com.PELMEVO;

import com.sun.jna.Structure;

@Structure.FieldOrder({"cdmaShortMsgSize", "maxMessageIndex", "scAddress", "smsFormat"})
public class MBIM_SMS_CONFIGURATION extends Structure
{
    public long   cdmaShortMsgSize;	
    public long        maxMessageIndex;
    public char[]    scAddress = new char[64];
    public MBN_SMS_FORMAT    smsFormat;
}
