/*
 * JNA structure holding one SMS message as 256 wide characters.
 */
package com.PELMEVO;

import com.sun.jna.Structure;

@Structure.FieldOrder({"message"})
public class MBIM_SMS_MESSAGE extends Structure 
{

	public char[] message = new char[256];
}
