/*
 * Exercises the one interface's capabilities, ready and register state, providers, data classes,
 * radio, signal, PIN, last-error reporting and raw device-service commands. Each goes through
 * PELMEVO's static calls and the shared static fields they fill. Every test pairs a successful
 * call with a mistaken one, usually made with UNKNOWN_ID, and then checks that the field from the
 * successful call still holds its value. Tests that change device state, the radio or the PIN,
 * restore it in a finally block. Single states are compared by ordinal, and flag sets are compared
 * by masking with comEnumValue.
 */
package com.PELMEVO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sun.jna.WString;

/**
 * Interface, providers, registration, radio, signal, PIN, errors and device services. Each test
 * gives one mistake too, and a failed call must leave the static values in place.
 */
public class DeviceTest extends StandInTest
{
	/**
	 * Used for the calls these tests make on the library interface directly, such as the radio
	 * setter and the PIN calls.
	 */
	private static final PELMEVO.PELMEVOLibrary DLL = PELMEVO.PELMEVOLibrary.INSTANCE;

	@Test
	public void enumeratesOneInterface()
	{
		assertEquals(1, PELMEVO.lNoInterfaces);
		assertFalse(interfaceId.toString().isEmpty());
	}

	@Test
	public void interfaceCapabilities()
	{
		assertTrue(PELMEVO.GetInterfaceCapability(interfaceId));
		String firmware = text(PELMEVO.interfaceCaps.firmwareInfo);
		// cellularClass is one value, so it is compared to an ordinal, while dataClass is a bit
		// set, so only the LTE bit is tested with a mask.
		assertEquals(MBN_CELLULAR_CLASS.MBN_CELLULAR_CLASS_GSM.ordinal(), PELMEVO.interfaceCaps.cellularClass);
		assertNotEquals(0, PELMEVO.interfaceCaps.dataClass & MBN_DATA_CLASS.MBN_DATA_CLASS_LTE.comEnumValue());
		assertFalse(firmware.isEmpty());
		// The firmware text was captured before this failing call, so the next assert shows that
		// the capabilities struct was not overwritten.
		assertFalse(PELMEVO.GetInterfaceCapability(UNKNOWN_ID));
		assertEquals(firmware, text(PELMEVO.interfaceCaps.firmwareInfo));
	}

	@Test
	public void readyStateKeepsItsOwnField()
	{
		PELMEVO device = new PELMEVO();
		// The instance GetReadyState takes no ID argument, so the interface is set on the object
		// before the call.
		device.interfaceID = interfaceId;
		assertTrue(PELMEVO.GetRegisterState(interfaceId));
		assertTrue(device.GetReadyState());
		assertEquals(MBN_READY_STATE.MBN_READY_STATE_INITIALIZED.ordinal(), PELMEVO.readyState);
		assertEquals(MBN_REGISTER_STATE.MBN_REGISTER_STATE_HOME.ordinal(), PELMEVO.registerState);
		// The -1 sentinel shows that the static overload writes readyState again instead of
		// leaving the earlier value.
		PELMEVO.readyState = -1;
		assertTrue(PELMEVO.GetReadyState(interfaceId));
		assertEquals(MBN_READY_STATE.MBN_READY_STATE_INITIALIZED.ordinal(), PELMEVO.readyState);
		assertFalse(PELMEVO.GetReadyState(UNKNOWN_ID));
		assertEquals(MBN_READY_STATE.MBN_READY_STATE_INITIALIZED.ordinal(), PELMEVO.readyState);
	}

	@Test
	public void homeProvider()
	{
		MBIM_PROVIDER home = new MBIM_PROVIDER();
		assertTrue(PELMEVO.GetHomeProvider(interfaceId, home));
		// providerState is a flag set, so a nonzero AND with the HOME bit means the home flag is
		// present whatever other bits are set.
		assertNotEquals(0, home.providerState & MBN_PROVIDER_STATE.MBN_PROVIDER_STATE_HOME.comEnumValue());
		String name = text(home.providerName);
		assertFalse(name.isEmpty());
		// The same home struct is passed to the failing call, so the next assert can check that
		// the name it holds was not cleared.
		assertFalse(PELMEVO.GetHomeProvider(UNKNOWN_ID, home));
		assertEquals(name, text(home.providerName));
	}

	@Test
	public void preferredProvidersAreThePreferredList()
	{
		assertTrue(PELMEVO.GetPreferredProviders(interfaceId));
		assertEquals(2, PELMEVO.lNumberPreferredProviders);
		for (int i = 0; i < 2; i++) {
			assertNotEquals(0, PELMEVO.PreferredProviders[i].providerState & MBN_PROVIDER_STATE.MBN_PROVIDER_STATE_PREFERRED.comEnumValue());
		}
		assertFalse(PELMEVO.GetPreferredProviders(UNKNOWN_ID));
		assertEquals(2, PELMEVO.lNumberPreferredProviders);
	}

	@Test
	public void scanFillsVisibleProviders()
	{
		assertTrue(PELMEVO.ScanNetwork(interfaceId));
		assertTrue(PELMEVO.GetVisibleProviders(interfaceId));
		assertEquals(3, PELMEVO.lNumberVisibleProviders);
		// The age can be 0 right after a scan, so only a negative value fails.
		assertTrue(PELMEVO.lAgeVisibleProviders >= 0);
		int forbidden = 0;
		for (int i = 0; i < 3; i++) {
			// A mask counts the FORBIDDEN bit whatever other flags an entry carries, and exactly
			// one of the three entries must have it.
			if ((PELMEVO.VisibleProviders[i].providerState & MBN_PROVIDER_STATE.MBN_PROVIDER_STATE_FORBIDDEN.comEnumValue()) != 0) {
				forbidden++;
			}
		}
		assertEquals(1, forbidden);
		assertFalse(PELMEVO.GetVisibleProviders(UNKNOWN_ID));
		assertEquals(3, PELMEVO.lNumberVisibleProviders);
	}

	@Test
	public void registration()
	{
		assertTrue(PELMEVO.GetRegisterState(interfaceId));
		assertTrue(PELMEVO.GetRegisterMode(interfaceId));
		assertEquals(MBN_REGISTER_STATE.MBN_REGISTER_STATE_HOME.ordinal(), PELMEVO.registerState);
		assertEquals(MBN_REGISTER_MODE.MBN_REGISTER_MODE_AUTOMATIC.ordinal(), PELMEVO.registerMode);
		assertFalse(PELMEVO.GetRegisterState(UNKNOWN_ID));
		assertEquals(MBN_REGISTER_STATE.MBN_REGISTER_STATE_HOME.ordinal(), PELMEVO.registerState);
	}

	@Test
	public void currentDataClassIsAnAvailableOne()
	{
		assertTrue(PELMEVO.GetAvailableDataClasses(interfaceId));
		assertTrue(PELMEVO.GetCurrentDataClass(interfaceId));
		int current = PELMEVO.currentDataClass;
		assertNotEquals(0, current);
		// The AND keeps current unchanged only when every bit of current is also available; for
		// example, current 0x10 with available 0x1F passes, but current 0x20 would fail.
		assertEquals(current, current & PELMEVO.availableDataClasses);
		assertFalse(PELMEVO.GetCurrentDataClass(UNKNOWN_ID));
		assertEquals(current, PELMEVO.currentDataClass);
	}

	@Test
	public void softwareRadioOffDeregistersAndRefusesScans()
	{
		// This call fails before the try block, so no restore is needed for it.
		assertFalse(DLL.SetSoftwareRadioState(UNKNOWN_ID, MBN_RADIO.MBN_RADIO_OFF));
		try {
			assertTrue(DLL.SetSoftwareRadioState(interfaceId, MBN_RADIO.MBN_RADIO_OFF));
			assertTrue(PELMEVO.GetRadioState(interfaceId));
			assertEquals(1, PELMEVO.HardwareRadioState);
			assertEquals(MBN_RADIO.MBN_RADIO_OFF.ordinal(), PELMEVO.SoftwareRadioState);
			assertTrue(PELMEVO.GetRegisterState(interfaceId));
			assertEquals(MBN_REGISTER_STATE.MBN_REGISTER_STATE_DEREGISTERED.ordinal(), PELMEVO.registerState);
			// With the software radio off, registration drops to DEREGISTERED and a scan is
			// refused.
			assertFalse(PELMEVO.ScanNetwork(interfaceId));
		} finally {
			// The restore in finally has no assert of its own, so an earlier assertion failure
			// stays the one reported.
			DLL.SetSoftwareRadioState(interfaceId, MBN_RADIO.MBN_RADIO_ON);
		}
		assertTrue(PELMEVO.GetRadioState(interfaceId));
		assertEquals(MBN_RADIO.MBN_RADIO_ON.ordinal(), PELMEVO.SoftwareRadioState);
	}

	@Test
	public void signal()
	{
		assertTrue(PELMEVO.GetSignalStrength(interfaceId));
		assertTrue(PELMEVO.GetSignalError(interfaceId));
		long strength = PELMEVO.signalStrength;
		// The strength must lie in the range 0 to 31 inclusive.
		assertTrue(strength >= 0 && strength <= 31);
		assertFalse(PELMEVO.GetSignalStrength(UNKNOWN_ID));
		assertEquals(strength, PELMEVO.signalStrength);
	}

	@Test
	public void pinMustMatchAndModeChangesOnce()
	{
		WString pin = new WString("1234");
		// A wrong PIN is rejected before the right one is entered.
		assertFalse(DLL.PIN_Enter(interfaceId, new WString("0000")));
		assertTrue(DLL.PIN_Enter(interfaceId, pin));
		assertTrue(DLL.PIN_Enable(interfaceId, pin));
		try {
			// The PIN is already enabled, so a second enable is expected to fail, and a disable
			// with the wrong PIN fails too.
			assertFalse(DLL.PIN_Enable(interfaceId, pin));
			assertFalse(DLL.PIN_Disable(interfaceId, new WString("0000")));
		} finally {
			// The disable with the right PIN runs in finally, so the PIN is turned off again even
			// if an assert above fails.
			assertTrue(DLL.PIN_Disable(interfaceId, pin));
		}
	}

	@Test
	public void lastErrorTellsFailureFromSuccess()
	{
		assertFalse(PELMEVO.GetRegisterMode(UNKNOWN_ID));
		// The error code is read right after the failing call and again after the successful one
		// at the end, where it must be 0.
		long code = PELMEVO.GetLastMBIMError();
		assertNotEquals(0, code);
		String text = PELMEVO.GetErrorCodeString(code).toString();
		assertFalse(text.isEmpty());
		// The text for code 0 must differ from the text for the failing code, so the text tells
		// failure from success.
		assertNotEquals(text, PELMEVO.GetErrorCodeString(0).toString());
		assertTrue(PELMEVO.GetRegisterMode(interfaceId));
		assertEquals(0, PELMEVO.GetLastMBIMError());
	}

	@Test
	public void queryReturnsWhatWasSet()
	{
		WString service = new WString("{5967BDCC-7FD2-49A2-9f5C-B2E70E527DB3}");
		byte[] command = { 1, 2, 3 };
		byte[] response = new byte[256];
		// Sends the 3 command bytes as command 7 for this service with a 256-byte response buffer,
		// and the response length field then reads 3.
		assertTrue(PELMEVO.SetCommand(interfaceId, service, 7, 3, command, 256, response));
		assertEquals(3, PELMEVO.lSetCommandResponseLength);
		// A fresh buffer makes sure the bytes compared below come from the query and not from the
		// earlier set.
		response = new byte[256];
		assertTrue(PELMEVO.QueryCommand(interfaceId, service, 7, 0, new byte[256], 256, response));
		assertEquals(3, PELMEVO.lQueryCommandResponseLength);
		assertArrayEquals(command, java.util.Arrays.copyOf(response, 3));
		// Command 8 was never set, so the query fails and the response length from the previous
		// query is kept.
		assertFalse(PELMEVO.QueryCommand(interfaceId, service, 8, 0, new byte[256], 256, response));
		assertEquals(3, PELMEVO.lQueryCommandResponseLength);
	}
}
