/*
 * Checks how connections are listed, how an interface connects and disconnects through several
 * entry points, and how it connects by profile index, against the DLL set up by StandInTest. Each
 * test checks both the boolean results and the static fields that PELMEVO fills. State checks go
 * through assertActivation, which queries the interface and compares PELMEVO.ConnectionState with
 * an expected ordinal. Failing calls, made with UNKNOWN_ID or a bad profile, are expected to leave
 * the last good values in place. A test that connects also disconnects, so the interface ends up
 * deactivated.
 */
package com.PELMEVO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sun.jna.WString;
import com.sun.jna.ptr.LongByReference;

/**
 * Connections, connect and disconnect, and profiles. Only connectsByProfileIndex reads the
 * profiles, so the others run before any GetConnectionProfiles in this JVM.
 */
public class ConnectionTest extends StandInTest
{
	/**
	 * ConnectionState holds the plain int the DLL reports, so the expected states are kept as
	 * ordinals.
	 */
	private static final int ACTIVATED = MBN_ACTIVATION_STATE.MBN_ACTIVATION_STATE_ACTIVATED.ordinal();
	private static final int DEACTIVATED = MBN_ACTIVATION_STATE.MBN_ACTIVATION_STATE_DEACTIVATED.ordinal();

	/**
	 * The query has to succeed before ConnectionState is compared, because a failed query leaves
	 * the field at its earlier value.
	 */
	private static void assertActivation(int state)
	{
		assertTrue(PELMEVO.GetInterfaceConnectionState(interfaceId));
		assertEquals(state, PELMEVO.ConnectionState);
	}

	@Test
	public void connectionsAndTheirState()
	{
		LongByReference count = new LongByReference();
		MBIM_CONNECTION[] connections = new MBIM_CONNECTION[4];
		// The DLL writes the connection count through count's raw pointer, and the array has room
		// for four entries although one is expected.
		assertTrue(PELMEVO.PELMEVOLibrary.INSTANCE.GetConnections(count.getPointer(), connections));
		assertEquals(1, count.getValue());
		assertEquals(interfaceId.toString(), text(connections[0].InterfaceID));
		assertTrue(PELMEVO.GetConnectionState(new WString(text(connections[0].ConnectionID))));
		assertEquals(DEACTIVATED, PELMEVO.ConnectionState);
		// The -1 sentinel lets the next assert show that the failed query left ConnectionState
		// alone instead of rewriting it.
		PELMEVO.ConnectionState = -1;
		assertFalse(PELMEVO.GetConnectionState(UNKNOWN_ID));
		assertEquals(-1, PELMEVO.ConnectionState);
	}

	@Test
	public void interfaceConnection()
	{
		assertTrue(PELMEVO.GetInterfaceConnection(interfaceId));
		String connectionId = text(PELMEVO.Connection.ConnectionID);
		assertFalse(connectionId.isEmpty());
		assertEquals(interfaceId.toString(), text(PELMEVO.Connection.InterfaceID));
		assertActivation(DEACTIVATED);
		assertFalse(PELMEVO.GetInterfaceConnection(UNKNOWN_ID));
		assertFalse(PELMEVO.GetInterfaceConnectionState(UNKNOWN_ID));
		assertEquals(connectionId, text(PELMEVO.Connection.ConnectionID));
		assertEquals(DEACTIVATED, PELMEVO.ConnectionState);
	}

	@Test
	public void connectAndDisconnect()
	{
		assertFalse(PELMEVO.Connect(interfaceId, MBN_CONNECTION_MODE.MBN_CONNECTION_MODE_PROFILE, new WString("No such profile")));
		assertActivation(DEACTIVATED);
		assertTrue(PELMEVO.Connect(interfaceId, MBN_CONNECTION_MODE.MBN_CONNECTION_MODE_PROFILE, new WString("Internet")));
		assertActivation(ACTIVATED);
		assertTrue(new PELMEVO().Disconnect(interfaceId));
		assertActivation(DEACTIVATED);
		// Disconnecting an interface that is already deactivated is expected to fail.
		assertFalse(PELMEVO.InterfaceDisconnect(interfaceId));
		assertTrue(PELMEVO.InterfaceConnect(interfaceId, MBN_CONNECTION_MODE.MBN_CONNECTION_MODE_TMP_PROFILE,
				new WString("<Profile><AccessString>internet</AccessString></Profile>")));
		assertActivation(ACTIVATED);
		assertTrue(PELMEVO.PELMEVOLibrary.INSTANCE.Disconnect(interfaceId));
		assertActivation(DEACTIVATED);
	}

	@Test
	public void connectsByProfileIndex()
	{
		// Index 0 is expected to fail here, before GetConnectionProfiles has filled the profile
		// list in this test.
		assertFalse(PELMEVO.InterfaceConnect(interfaceId, 0));
		assertTrue(PELMEVO.GetConnectionProfiles(interfaceId));
		long profiles = PELMEVO.lNumberConnectionProfiles;
		assertEquals(2, profiles);
		assertTrue(text(PELMEVO.ConnectionProfiles[1].xmlData).contains("<AccessString>"));
		// Valid indexes run from 0 to the count minus one, so with 2 profiles, index 2 is out of
		// range and must fail.
		assertFalse(PELMEVO.InterfaceConnect(interfaceId, (int) profiles));
		assertTrue(PELMEVO.InterfaceConnect(interfaceId, 1));
		// The finally block disconnects even if the activation check fails, so the interface is
		// not left activated.
		try {
			assertActivation(ACTIVATED);
		} finally {
			assertTrue(PELMEVO.InterfaceDisconnect(interfaceId));
		}
	}
}
