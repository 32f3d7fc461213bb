/*
 * JNA structure holding one interface identifier as 64 wide characters.
 */
package com.PELMEVO;

import com.sun.jna.Structure;

@Structure.FieldOrder({"gId"})
public class MBIMIDS extends Structure {
	public char[] gId = new char[64];

	public MBIMIDS() {
		super();
	}
}
