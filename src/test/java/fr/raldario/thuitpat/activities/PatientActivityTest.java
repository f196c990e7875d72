/*
 * Tests the patient form under Robolectric. Each field's tint shows whether it is valid, and the
 * valid item is enabled only when the whole form is. The patient is saved to patient.data and
 * loaded again, and the tests also cover the birth date in a zone west of UTC and a patient file
 * that cannot be read.
 */
package fr.raldario.thuitpat.activities;

import static fr.raldario.thuitpat.activities.Screens.text;
import static fr.raldario.thuitpat.activities.Screens.type;
import static fr.raldario.thuitpat.activities.Screens.valid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;

import com.google.android.material.textfield.TextInputEditText;

import fr.raldario.thuitpat.R;

import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PatientActivityTest {

	/**
	 * Underline tints that the form sets: RED for a field that fails its rule, BLUE for one that
	 * passes.
	 */
	private static final int RED = 0xffff4444;
	private static final int BLUE = 0xff33b5e5;

	@Test
	public void patientIsFilledInSavedAndShownAgain() throws Exception {
		ActivityController<PatientActivity> controller = Screens.patient(R.id.home_button_patient);
		PatientActivity patient = controller.get();
		assertEquals(RED, tint(patient, R.id.patient_name));
		// The sex choice shows a background while none is picked, and loses it once one is picked.
		assertNotNull(patient.findViewById(R.id.patient_sex).getBackground());
		assertFalse(valid(patient).isEnabled());

		Screens.fillPatient(patient);
		assertEquals(BLUE, tint(patient, R.id.patient_name));
		assertEquals(BLUE, tint(patient, R.id.patient_birthdate));
		assertNull(patient.findViewById(R.id.patient_sex).getBackground());
		assertTrue(valid(patient).isEnabled());

		// Recreation keeps the typed values and the picked sex without any save.
		patient = controller.recreate().get();
		assertEquals("Dupont", text(patient, R.id.patient_name));
		assertTrue(patient.findViewById(R.id.patient_sex_f).isSelected());
		assertTrue(valid(patient).isEnabled());

		assertEquals("Enregistrer", valid(patient).getText().toString());
		// In plain edit mode the valid item saves the patient to patient.data and goes back to the
		// home screen.
		valid(patient).performClick();
		Screens.next(patient, HomeActivity.class);
		assertTrue(patient.getFileStreamPath("patient.data").exists());

		PatientActivity reopened = Screens.patient(R.id.home_button_patient).get();
		assertEquals("Dupont", text(reopened, R.id.patient_name));
		assertEquals("0102030405", text(reopened, R.id.patient_phone));
		assertTrue(reopened.findViewById(R.id.patient_sex_f).isSelected());
		// The stored birth date is shown in the locale's date format, read in UTC; month 4 counts
		// January as 0, so this is 12 May 1980.
		DateFormat format = android.text.format.DateFormat.getDateFormat(reopened);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		GregorianCalendar birth = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		birth.clear();
		birth.set(1980, 4, 12);
		assertEquals(format.format(birth.getTime()), text(reopened, R.id.patient_birthdate));
		assertTrue(valid(reopened).isEnabled());
	}

	@Test
	public void validationNeedsANumberAWellFormedEmailAndNoBlankField() throws Exception {
		PatientActivity patient = Screens.patient(R.id.home_button_patient).get();
		Screens.fillPatient(patient);

		// Either phone or mobile is enough; with both empty, both turn red and the form is
		// refused.
		type(patient, R.id.patient_mobile, "0607080910");
		type(patient, R.id.patient_phone, "");
		assertTrue(valid(patient).isEnabled());
		assertEquals(BLUE, tint(patient, R.id.patient_phone));
		type(patient, R.id.patient_mobile, "");
		assertFalse(valid(patient).isEnabled());
		assertEquals(RED, tint(patient, R.id.patient_phone));
		assertEquals(RED, tint(patient, R.id.patient_mobile));
		type(patient, R.id.patient_phone, "0102030405");

		// An email whose domain has no dot is refused; adding .fr makes it pass.
		type(patient, R.id.patient_email, "elodie.dupont@exemple");
		assertFalse(valid(patient).isEnabled());
		assertEquals(RED, tint(patient, R.id.patient_email));
		type(patient, R.id.patient_email, "elodie.dupont@exemple.fr");
		assertTrue(valid(patient).isEnabled());

		// A name made only of spaces counts as blank.
		type(patient, R.id.patient_name, "   ");
		assertFalse(valid(patient).isEnabled());
		assertEquals(RED, tint(patient, R.id.patient_name));
	}

	@Test
	public void birthDatePickerReopensOnTheStoredDayWestOfUtc() throws Exception {
		// Switches the default zone to one behind UTC, where a date stored at UTC midnight would
		// read as the day before; finally restores it so later tests keep their zone.
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("America/Cayenne"));
		try {
			PatientActivity patient = Screens.patient(R.id.home_button_patient).get();
			// Month 10 is November, counting January as 0.
			Screens.pickBirthDate(patient, 1975, 10, 3);

			DatePickerDialog picker = Screens.birthDatePicker(patient);
			assertEquals(1975, picker.getDatePicker().getYear());
			assertEquals(10, picker.getDatePicker().getMonth());
			assertEquals(3, picker.getDatePicker().getDayOfMonth());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void unreadablePatientFileIsDeletedReportedAndTheFormOpensBlank() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Writes bytes that are not a stored patient where the form looks for one.
		try (FileOutputStream file = context.openFileOutput("patient.data", Context.MODE_PRIVATE)) {
			file.write("pas un patient".getBytes());
		}

		PatientActivity patient = Screens.patient(R.id.home_button_patient).get();

		// Opening the form deletes the unreadable file and reports the error through
		// FirebaseCrashlytics, whose log tag is checked here; the form then shows empty.
		assertFalse(context.getFileStreamPath("patient.data").exists());
		assertFalse(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
		assertEquals("", text(patient, R.id.patient_name));
		assertFalse(valid(patient).isEnabled());
	}

	private static int tint(Activity activity, int id) {
		return ((TextInputEditText) activity.findViewById(id)).getSupportBackgroundTintList().getDefaultColor();
	}

}
