package fr.raldario.thuitpat.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

public class INFPATDRVTest {

	@Test
	public void textHasThePrefixEachValueAndTheDateIn14UtcDigits() {
		GregorianCalendar appointment = new GregorianCalendar(TimeZone.getTimeZone("Europe/Paris"));
		appointment.clear();
		appointment.set(2020, 4, 12, 10, 30, 5);

		String text = new INFPATDRV("VS42", appointment.getTime(), "DC7").getDisplayResult();

		assertTrue(text, text.startsWith("SLCINFPATDRV:"));
		assertTrue(text, text.endsWith(";;"));
		assertTrue(text, text.contains("VS:VS42;"));
		assertTrue(text, text.contains("DRDV:20200512083005;"));
		assertTrue(text, text.contains("DC:DC7;"));
		assertEquals("SLCINFPATDRV:VS:VS42;DRDV:20200512083005;DC:DC7;;".length(), text.length());
	}

}
