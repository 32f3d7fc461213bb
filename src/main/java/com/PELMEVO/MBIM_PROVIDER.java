/*
 * JNA structure for one provider: identifier, state, name and data class, filled by native
 * provider queries.
 */
package com.PELMEVO;

import com.sun.jna.Structure;

@Structure.FieldOrder({"providerID", "providerState", "providerName", "dataClass"})
public class MBIM_PROVIDER extends Structure
{
	public char[] providerID = new char[64];
	public int providerState;
	public char[] providerName = new char[64];
	public int dataClass;
}
