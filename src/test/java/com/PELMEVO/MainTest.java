/*
 * Runs PELMEVO.main on the DLL directory and checks its console output against the static fields
 * main fills: the interface count, the first interface ID, the firmware text, and the error code
 * and text of a failed query. System.out is swapped for a UTF-8 buffer and put back in finally, so
 * output after the test still reaches the console.
 */
package com.PELMEVO;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest
{
	@Test
	public void mainPrintsInterfaceFirmwareAndTheFailedQuery() throws Exception
	{
		String path = System.getProperty("mbim.dll.path");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			// main appends the separator itself
			PELMEVO.main(new String[] { path.substring(0, path.length() - 1) });
		} finally {
			System.setOut(stdout);
		}
		String printed = out.toString("UTF-8");
		// The error is read after main returns, so it belongs to main's last call, which the test
		// expects to have failed.
		long error = PELMEVO.GetLastMBIMError();
		assertFalse(StandInTest.text(PELMEVO.interfaceCaps.firmwareInfo).isEmpty());
		assertTrue(printed.contains("Number of Interfaces=1"));
		assertTrue(printed.contains("gId=" + StandInTest.text(PELMEVO.mbimIds[0].gId)));
		assertTrue(printed.contains("firmwareInfo = " + StandInTest.text(PELMEVO.interfaceCaps.firmwareInfo)));
		assertNotEquals(0, error);
		assertTrue(printed.contains("GetLastMBIMError = " + error));
		assertTrue(printed.contains("GetErrorCodeString = " + PELMEVO.GetErrorCodeString(error)));
	}
}
