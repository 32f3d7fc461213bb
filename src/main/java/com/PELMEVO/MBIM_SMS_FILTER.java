/*
 * JNA structure selecting SMS messages, written out before SmsRead and SmsDelete.
 */
package com.PELMEVO;

import com.sun.jna.Structure;

@Structure.FieldOrder({"flag", "messageIndex"})
public class MBIM_SMS_FILTER extends Structure
{
	public long flag;
	public long messageIndex;
}
