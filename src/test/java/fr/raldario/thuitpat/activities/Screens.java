package fr.raldario.thuitpat.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import fr.raldario.thuitpat.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Walks the app as a user would: from the launcher that the manifest names, through the intents
 * that each screen starts.
 */
final class Screens {

	private Screens() {
	}

	static Activity home() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, launch).setup().get();
	}

	/** Opens the patient form with one of the home screen's buttons. */
	static ActivityController<PatientActivity> patient(int homeButton) throws ClassNotFoundException {
		Activity home = home();
		home.findViewById(homeButton).performClick();
		return next(home, PatientActivity.class);
	}

	/** Builds the activity that from started last, checking that it is of this type. */
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Fills in every required field of the patient form, the birth date through its picker. */
	static void fillPatient(Activity patient) {
		patient.findViewById(R.id.patient_sex_f).performClick();
		type(patient, R.id.patient_name, "Dupont");
		type(patient, R.id.patient_firstname, "Élodie");
		type(patient, R.id.patient_birthname, "Martin");
		type(patient, R.id.patient_address1, "1 rue de la Paix");
		type(patient, R.id.patient_zipcode, "75002");
		type(patient, R.id.patient_city, "Paris");
		type(patient, R.id.patient_phone, "0102030405");
		pickBirthDate(patient, 1980, 4, 12);
	}

	/** Picks the birth date through its picker and confirms it; the month counts January as 0. */
	static void pickBirthDate(Activity patient, int year, int month, int day) {
		DatePickerDialog picker = birthDatePicker(patient);
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Opens the birth date's picker with a tap on its field. */
	static DatePickerDialog birthDatePicker(Activity patient) {
		patient.findViewById(R.id.patient_birthdate).performClick();
		idle();
		return (DatePickerDialog) ShadowDialog.getLatestDialog();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The valid item as the action bar shows it. */
	static TextView valid(Activity activity) {
		idle();
		return activity.findViewById(R.id.action_valid);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

}
