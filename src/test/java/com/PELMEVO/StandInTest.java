package com.PELMEVO;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;

import com.sun.jna.WString;

/**
 * Points the wrapper at the stand-in DLL that the build compiles, before the first call loads it,
 * and keeps the ID of the stand-in's one interface.
 */
public abstract class StandInTest
{
	static final WString UNKNOWN_ID = new WString("{00000000-0000-0000-0000-000000000000}");
	static WString interfaceId;

	@BeforeClass
	public static void enumerate()
	{
		PELMEVO.strDllPath = System.getProperty("mbim.dll.path");
		assertTrue(PELMEVO.EnumInterface());
		interfaceId = new WString(text(PELMEVO.mbimIds[0].gId));
	}

	/** A fixed-size char field up to its first U+0000. */
	static String text(char[] chars)
	{
		return new String(chars).trim();
	}
}
