/*
 * JNA structure carrying one connection profile as up to 4096 wide characters.
 */
package com.PELMEVO;

import com.sun.jna.Structure;

@Structure.FieldOrder({"xmlData"})
public class MBIM_CONNECTIONPROFILE extends Structure{
	public char[] xmlData = new char[4096];

	public MBIM_CONNECTIONPROFILE(){
		super();
	}        

}
