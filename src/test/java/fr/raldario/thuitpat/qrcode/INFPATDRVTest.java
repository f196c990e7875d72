/*
 * Checks the SLCINFPATDRV text built from three values, with the date written as 14 digits of
 * local time.
 */
package fr.raldario.thuitpat.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class INFPATDRVTest {

	@Test
	public void textHasThePrefixEachValueAndTheDateIn14DigitsOfLocalTime() {
		TimeZone zone = TimeZone.getDefault();
		// With Paris as the default zone, 10:30:05 on 12 May 2020 (month 4 from 0) formats as
		// 20200512103005.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
		String text;
		try {
			GregorianCalendar appointment = new GregorianCalendar();
			appointment.clear();
			appointment.set(2020, 4, 12, 10, 30, 5);
			text = new INFPATDRV("VS42", appointment.getTime(), "DC7").getDisplayResult();
		} finally {
			TimeZone.setDefault(zone);
		}

		assertTrue(text, text.startsWith("SLCINFPATDRV:"));
		assertTrue(text, text.endsWith(";;"));
		assertTrue(text, text.contains("VS:VS42;"));
		assertTrue(text, text.contains("DRDV:20200512103005;"));
		assertTrue(text, text.contains("DC:DC7;"));
		// The equal length rules out any field beyond the three checked.
		assertEquals("SLCINFPATDRV:VS:VS42;DRDV:20200512103005;DC:DC7;;".length(), text.length());
	}

}
