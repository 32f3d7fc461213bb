/*
 * Checks setting and reading the SMS configuration, sending PDUs into the message store, reading
 * and deleting by flag or index, and the store-full status. Message counts are read from
 * lNumberSmsMessages after each read. Each test therefore measures the store against the count it
 * saw at its start, not against a fixed number. Messages a test sends are removed with a SENT-flag
 * delete in finally, and the configuration is set back to its earlier values.
 */
package com.PELMEVO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sun.jna.WString;

/**
 * SMS configuration, store and status. Each test judges the store by what it held before, and
 * deletes the SENT messages it added.
 */
public class SmsTest extends StandInTest
{
	/**
	 * The read calls take the format as a long ordinal, not as the enum.
	 */
	private static final long PDU = MBN_SMS_FORMAT.MBN_SMS_FORMAT_PDU.ordinal();
	private static final WString MESSAGE = new WString("0011000B915155010000F00000AA05E8329BFD06");

	/**
	 * Callers pass index 0 with every flag except INDEX.
	 */
	private static MBIM_SMS_FILTER filter(MBN_SMS_FLAG flag, long index)
	{
		MBIM_SMS_FILTER filter = new MBIM_SMS_FILTER();
		filter.flag = flag.ordinal();
		filter.messageIndex = index;
		return filter;
	}

	/**
	 * A null filter reads as many messages as the ALL filter, as readsByFlagAndByIndex checks, so
	 * the count it leaves is the number of messages held.
	 */
	private static long stored()
	{
		assertTrue(PELMEVO.SmsReadPdu(interfaceId, null, PDU));
		return PELMEVO.lNumberSmsMessages;
	}

	private static long read(MBN_SMS_FLAG flag)
	{
		assertTrue(PELMEVO.SmsRead(interfaceId, filter(flag, 0), PDU));
		return PELMEVO.lNumberSmsMessages;
	}

	@Test
	public void configurationIsSetAndRead()
	{
		assertTrue(PELMEVO.GetSmsConfiguration(interfaceId));
		// The address and format are copied out here, so the restore in finally does not depend on
		// what later Gets leave in smsConfiguration.
		MBIM_SMS_CONFIGURATION before = PELMEVO.smsConfiguration;
		String address = text(before.scAddress);
		MBN_SMS_FORMAT format = before.smsFormat;
		assertTrue(before.maxMessageIndex > 0);
		assertEquals(MBN_SMS_FORMAT.MBN_SMS_FORMAT_PDU, format);
		MBIM_SMS_CONFIGURATION change = new MBIM_SMS_CONFIGURATION();
		"+15550199".getChars(0, 9, change.scAddress, 0);
		change.smsFormat = MBN_SMS_FORMAT.MBN_SMS_FORMAT_TEXT;
		assertTrue(PELMEVO.SetSmsConfiguration(interfaceId, change));
		try {
			assertTrue(PELMEVO.GetSmsConfiguration(interfaceId));
			assertEquals("+15550199", text(PELMEVO.smsConfiguration.scAddress));
			assertEquals(MBN_SMS_FORMAT.MBN_SMS_FORMAT_TEXT, PELMEVO.smsConfiguration.smsFormat);
			change.smsFormat = MBN_SMS_FORMAT.MBN_SMS_FORMAT_NONE;
			// A NONE format is refused, and the stored format stays TEXT.
			assertFalse(PELMEVO.SetSmsConfiguration(interfaceId, change));
			assertEquals(MBN_SMS_FORMAT.MBN_SMS_FORMAT_TEXT, PELMEVO.smsConfiguration.smsFormat);
		} finally {
			// Pads the saved address back to the field's 64 characters before it is restored.
			change.scAddress = java.util.Arrays.copyOf(address.toCharArray(), 64);
			change.smsFormat = format;
			assertTrue(PELMEVO.SetSmsConfiguration(interfaceId, change));
		}
	}

	@Test
	public void sentPduIsStored()
	{
		long before = stored();
		// Text that is not hex is rejected, and the failed send must not add a message to the
		// store.
		assertFalse(PELMEVO.SmsSendPdu(interfaceId, new WString("not hex"), (byte) 20));
		assertEquals(before, stored());
		assertTrue(PELMEVO.SmsSendPdu(interfaceId, MESSAGE, (byte) 20));
		try {
			assertEquals(before + 1, stored());
			// A SENT read is expected to find exactly one message, the one this test sent.
			assertEquals(1, read(MBN_SMS_FLAG.MBN_SMS_FLAG_SENT));
			assertEquals(MESSAGE.toString(), text(PELMEVO.SmsMessages[0].message));
		} finally {
			assertTrue(PELMEVO.SmsDelete(interfaceId, filter(MBN_SMS_FLAG.MBN_SMS_FLAG_SENT, 0)));
		}
	}

	@Test
	public void readsByFlagAndByIndex()
	{
		long all = stored();
		assertEquals(all, read(MBN_SMS_FLAG.MBN_SMS_FLAG_ALL));
		// No message in the store is expected to carry the NEW flag.
		assertEquals(0, read(MBN_SMS_FLAG.MBN_SMS_FLAG_NEW));
		long index = 1;
		// Steps through indexes from 1 until a read succeeds, and the assert ends the search once
		// the index passes the length of SmsMessages.
		while (!PELMEVO.SmsRead(interfaceId, filter(MBN_SMS_FLAG.MBN_SMS_FLAG_INDEX, index), PDU)) {
			assertTrue(++index <= PELMEVO.SmsMessages.length);
		}
		assertEquals(1, PELMEVO.lNumberSmsMessages);
		assertFalse(PELMEVO.SmsRead(interfaceId, filter(MBN_SMS_FLAG.MBN_SMS_FLAG_INDEX, 99), PDU));
		// A NONE format makes the read fail, and the next assert expects the count to drop to 0.
		assertFalse(PELMEVO.SmsRead(interfaceId, filter(MBN_SMS_FLAG.MBN_SMS_FLAG_ALL, 0), MBN_SMS_FORMAT.MBN_SMS_FORMAT_NONE.ordinal()));
		assertEquals(0, PELMEVO.lNumberSmsMessages);
	}

	@Test
	public void deletesWhatTheFilterSelects()
	{
		long before = stored();
		assertTrue(PELMEVO.SmsSendPdu(interfaceId, MESSAGE, (byte) 20));
		// No message is held at index 99, so the delete fails and the message just sent stays in
		// the store.
		assertFalse(PELMEVO.SmsDelete(interfaceId, filter(MBN_SMS_FLAG.MBN_SMS_FLAG_INDEX, 99)));
		assertEquals(before + 1, stored());
		assertTrue(PELMEVO.SmsDelete(interfaceId, filter(MBN_SMS_FLAG.MBN_SMS_FLAG_SENT, 0)));
		assertEquals(0, read(MBN_SMS_FLAG.MBN_SMS_FLAG_SENT));
		assertEquals(before, stored());
	}

	@Test
	public void statusTellsAFullStore()
	{
		read(MBN_SMS_FLAG.MBN_SMS_FLAG_NEW);
		try {
			// Sends until the DLL refuses a message, and the assert keeps the store's count within
			// the length of SmsMessages on every pass.
			while (PELMEVO.SmsSendPdu(interfaceId, MESSAGE, (byte) 20)) {
				assertTrue(stored() <= PELMEVO.SmsMessages.length);
			}
			assertTrue(PELMEVO.GetSmsStatus(interfaceId));
			assertEquals(MBN_SMS_STATUS_FLAG.MBN_SMS_FLAG_MESSAGE_STORE_FULL.ordinal(), PELMEVO.smsStatusInfo.flag);
			assertFalse(PELMEVO.GetSmsStatus(UNKNOWN_ID));
			assertEquals(MBN_SMS_STATUS_FLAG.MBN_SMS_FLAG_MESSAGE_STORE_FULL.ordinal(), PELMEVO.smsStatusInfo.flag);
		} finally {
			// Deleting every SENT message removes what the loop added, after which the status flag
			// is expected to be back to NONE.
			assertTrue(PELMEVO.SmsDelete(interfaceId, filter(MBN_SMS_FLAG.MBN_SMS_FLAG_SENT, 0)));
		}
		assertTrue(PELMEVO.GetSmsStatus(interfaceId));
		assertEquals(MBN_SMS_STATUS_FLAG.MBN_SMS_FLAG_NONE.ordinal(), PELMEVO.smsStatusInfo.flag);
	}
}
