/*
 * JNA structure receiving an interface's capabilities, mixing integer fields with
 * 64-wide-character text fields in FieldOrder order. PELMEVO.GetInterfaceCapability fills one
 * shared instance. The fields must stay in the annotation's order to match the native layout.
 */
package com.PELMEVO;

import com.sun.jna.Structure;

@Structure.FieldOrder({"cellularClass", "voiceClass", "dataClass", "customDataClass", "gsmBandClass", "cdmaBandClass", "customBandClass", "smsCaps", "controlCaps", "deviceID", "manufacturer", "model", "firmwareInfo"})
public class MBIM_INTERFACE_CAPS  extends Structure
{

	public int cellularClass;
	public int voiceClass;
	public int dataClass;
	public char[] customDataClass = new char[64];
	public int gsmBandClass;
	public int cdmaBandClass;
	public char[] customBandClass = new char[64];
	public int smsCaps;
	public int controlCaps;
	public char[] deviceID = new char[64];
	public char[] manufacturer = new char[64];
	public char[] model =  new char[64];
	public char[] firmwareInfo =  new char[64];

}
