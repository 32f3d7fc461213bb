/*
 * JNA structure pairing a connection identifier with an interface identifier, each 64 wide
 * characters.
 */
package com.PELMEVO;

import com.sun.jna.Structure;

@Structure.FieldOrder({"ConnectionID", "InterfaceID"})
public class MBIM_CONNECTION extends Structure{

	public char[] ConnectionID = new char[64];
	public char[] InterfaceID = new char[64];

	public MBIM_CONNECTION(){
		super();
	}
}
