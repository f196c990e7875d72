/*
 * Lets the user enter or edit one patient's identity, birth date, address, contacts and referring
 * doctor, and keeps that patient as a serialized object in a private app file. onCreate takes the
 * patient from saved state, then from the file, and otherwise starts a new one. It then fills the
 * fields and attaches watchers that copy each edit into the patient and recolor the affected
 * fields. Every change invalidates the options menu, so validate runs again and enables or
 * disables the confirm action. Confirming writes the file, then opens the fast-COVID screen or the
 * home screen, depending on the action received.
 */
package fr.raldario.thuitpat.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fr.raldario.thuitpat.R;
import fr.raldario.thuitpat.activities.fastcovid.FastCovidActivity;
import fr.raldario.thuitpat.activities.utils.DatePicker;
import fr.raldario.thuitpat.bean.Patient;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class PatientActivity extends AppCompatActivity {

	/**
	 * Key for the action extra. newInstance writes it into the intent, and onSaveInstanceState
	 * writes it into saved state.
	 */
	public static final String EXTRA_ACTION = "fr.raldario.thuitpat.activities.PatientActivity.action";
	/**
	 * Only onSaveInstanceState stores a patient under this key. On a first launch the intent from
	 * newInstance has none, so the patient comes from the file.
	 */
	private static final String EXTRA_PATIENT = "fr.raldario.thuitpat.activities.PatientActivity.patient";
	/**
	 * Name of the file in the app's private storage. loadPatient reads it and savePatient writes
	 * it.
	 */
	private static final String PATIENT_FILE = "patient.data";

	private Patient mPatient;
	/**
	 * Chooses the confirm title and the next screen. A null action means save and return home.
	 */
	private HomeActivity.Action mAction;

	// View
	private LinearLayout mSexs;
	private Button mSexM;
	private Button mSexF;
	private Button mSexI;

	private TextInputEditText mName;
	private TextInputEditText mFirstName;
	private TextInputEditText mBirthName;
	private TextInputEditText mBirthDate;
	private TextInputEditText mSocialSecurity;

	private TextInputEditText mAddress1;
	private TextInputEditText mAddress2;
	private TextInputEditText mZipcode;
	private TextInputEditText mCity;

	private TextInputEditText mPhone;
	private TextInputEditText mMobile;
	private TextInputEditText mEmail;

	private TextInputEditText mReferringDoctorName;
	private TextInputEditText mReferringDoctorFirstname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_patient);

		// Saved state wins over the intent, so after the activity is recreated the patient being
		// edited and the action come back from onSaveInstanceState.
		Bundle extras = savedInstanceState;
		if (extras == null) {
			extras = this.getIntent().getExtras();
		}

		// Null when the key is absent, which is the normal case on a first launch.
		this.mPatient = (Patient) extras.getSerializable(EXTRA_PATIENT);
		if (this.mPatient == null) {
			this.loadPatient();
		}
		// Covers a missing or unreadable file, where loadPatient leaves the field null.
		if (this.mPatient == null) {
			this.mPatient = new Patient();
		}

		this.mAction = (HomeActivity.Action) extras.getSerializable(EXTRA_ACTION);

		this.mSexs = this.findViewById(R.id.patient_sex);
		this.mSexM = this.findViewById(R.id.patient_sex_m);
		this.mSexF = this.findViewById(R.id.patient_sex_f);
		this.mSexI = this.findViewById(R.id.patient_sex_i);

		this.mName = this.findViewById(R.id.patient_name);
		this.mFirstName = this.findViewById(R.id.patient_firstname);
		this.mBirthName = this.findViewById(R.id.patient_birthname);
		this.mBirthDate = this.findViewById(R.id.patient_birthdate);
		this.mSocialSecurity = this.findViewById(R.id.patient_socialsecurity);

		this.mAddress1 = this.findViewById(R.id.patient_address1);
		this.mAddress2 = this.findViewById(R.id.patient_address2);
		this.mZipcode = this.findViewById(R.id.patient_zipcode);
		this.mCity = this.findViewById(R.id.patient_city);

		this.mPhone = this.findViewById(R.id.patient_phone);
		this.mMobile = this.findViewById(R.id.patient_mobile);
		this.mEmail = this.findViewById(R.id.patient_email);

		this.mReferringDoctorName = this.findViewById(R.id.patient_referring_doctor_name);
		this.mReferringDoctorFirstname = this.findViewById(R.id.patient_referring_doctor_firstname);

		// The birth date reaches the patient only through the picker callback. Typed text is not
		// parsed into the patient.
		this.mBirthDate.setOnClickListener(this::onBirthdatePressed);

		// Initialisation des valeurs si nécessaires
		this.initValue();

		// Validation des champs
		this.updateAll();

		// Listener sur les champs testes
		for (TextInputEditText inputField : Arrays.asList(
				this.mName,
				this.mFirstName,
				this.mBirthName,
				this.mBirthDate,
				this.mSocialSecurity,
				this.mAddress1,
				this.mAddress2,
				this.mZipcode,
				this.mCity,
				this.mPhone,
				this.mMobile,
				this.mEmail,
				this.mReferringDoctorName,
				this.mReferringDoctorFirstname
		)) {
			// Each field gets its own watcher that captures it, so the equals checks pick the one
			// patient property to update for that field.
			inputField.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					// UNUSED
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// UNUSED
				}

				@Override
				public void afterTextChanged(Editable s) {

					if (inputField.equals(mName)) {
						mPatient.setNm(trimToNull(s));
						updateLastName();
					}

					if (inputField.equals(mFirstName)) {
						mPatient.setPrnm(trimToNull(s));
						updateFirstname();
					}

					if (inputField.equals(mBirthName)) {
						mPatient.setNmf(trimToNull(s));
						updateBirthname();
					}

					// Only re-tints here, because the date value is set by the picker callback in
					// onBirthdatePressed.
					if (inputField.equals(mBirthDate)) {
						updateBirthDate();
					}

					if (inputField.equals(mSocialSecurity)) {
						mPatient.setScrt_scl(trimToNull(s));
						updateSocialSecurity();
					}

					// Editing any of the four address fields re-tints all four of them.
					if (inputField.equals(mAddress1)) {
						mPatient.setAdr1(trimToNull(s));
						updateAddress1();
						updateAddress2();
						updateZipCode();
						updateCity();
					}

					if (inputField.equals(mAddress2)) {
						mPatient.setAdr2(trimToNull(s));
						updateAddress1();
						updateAddress2();
						updateZipCode();
						updateCity();
					}

					if (inputField.equals(mZipcode)) {
						mPatient.setCp(trimToNull(s));
						updateAddress1();
						updateAddress2();
						updateZipCode();
						updateCity();
					}

					if (inputField.equals(mCity)) {
						mPatient.setVl(trimToNull(s));
						updateAddress1();
						updateAddress2();
						updateZipCode();
						updateCity();
					}

					// Phone and mobile share one rule: either one is enough. Editing one must
					// therefore re-tint the other. For example, typing a mobile number clears the
					// red on an empty phone field.
					if (inputField.equals(mPhone)) {
						mPatient.setTlphn(trimToNull(s));
						updatePhone();
						updateMobile();
					}

					if (inputField.equals(mMobile)) {
						mPatient.setPrtbl(trimToNull(s));
						updatePhone();
						updateMobile();
					}

					if (inputField.equals(mEmail)) {
						mPatient.setMl(trimToNull(s));
						updateMail();
					}

					if (inputField.equals(mReferringDoctorName)) {
						mPatient.setTrt_nm(trimToNull(s));
						updateReferringDoctorName();
					}

					if (inputField.equals(mReferringDoctorFirstname)) {
						mPatient.setTrt_prnm(trimToNull(s));
						updateReferringDoctorFirstname();
					}

					// Makes onCreateOptionsMenu run again, so the confirm action's enabled state
					// follows validate after every edit.
					invalidateOptionsMenu();
				}

				// The text is trimmed, and one left empty becomes null, which every check treats as
				// missing. Text made of spaces is therefore missing too.
				private String trimToNull(Editable text) {
					String trimmed = text.toString().trim();
					if (trimmed.isEmpty()) {
						return null;
					}
					return trimmed;
				}
			});
		}
	}

	private void loadPatient() {
		// With no file, this returns and mPatient stays null.
		if (!this.getFileStreamPath(PATIENT_FILE).exists()) {
			return;
		}
		try (InputStream fileInput = this.openFileInput(PATIENT_FILE); ObjectInputStream ois = new ObjectInputStream(fileInput)) {
			this.mPatient = (Patient) ois.readObject();
		} catch (IOException | ClassNotFoundException e) {
			Log.e("loadPatient", "Impossible de lire le patient", e);
			FirebaseCrashlytics.getInstance().recordException(e);
			// An unreadable file is deleted so the next launch starts cleanly. mPatient stays
			// null, and onCreate then creates a new Patient.
			this.getFileStreamPath(PATIENT_FILE).delete();

		}
	}

	/**
	 * Each update only reads the patient, so the order of these calls does not matter. They are
	 * called once here to tint every field from the loaded data.
	 */
	private void updateAll() {
		this.updateSex();
		this.updateLastName();
		this.updateFirstname();
		this.updateBirthname();
		this.updateBirthDate();
		this.updateAddress1();
		this.updateAddress2();
		this.updateZipCode();
		this.updateCity();
		this.updateSocialSecurity();
		this.updatePhone();
		this.updateMobile();
		this.updateMail();
		this.updateReferringDoctorName();
		this.updateReferringDoctorFirstname();
	}

	/**
	 * The sex row is not a text field, so a missing choice is shown with an error underline
	 * drawable instead of a tint.
	 */
	private void updateSex() {
		if (this.mPatient.getSex() != null) {
			this.mSexs.setBackground(null);
		} else {
			this.mSexs.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.underline_error, this.getTheme()));
		}
	}

	private void updateLastName() {
		this.updateTextField(this.mName, this.mPatient.getNm() == null);
	}

	private void updateFirstname() {
		this.updateTextField(this.mFirstName, this.mPatient.getPrnm() == null);
	}

	private void updateBirthname() {
		this.updateTextField(this.mBirthName, this.mPatient.getNmf() == null);
	}

	private void updateBirthDate() {
		this.updateTextField(this.mBirthDate, this.mPatient.getDatn() == null);
	}

	private void updateSocialSecurity() {
		// Social security, second address line and referring doctor are optional. They always stay
		// blue, and validate does not check them.
		this.updateTextField(this.mSocialSecurity, false);
	}

	private void updateAddress1() {
		this.updateTextField(this.mAddress1, this.mPatient.getAdr1() == null);
	}

	private void updateAddress2() {
		this.updateTextField(this.mAddress2, false);
	}

	private void updateZipCode() {
		this.updateTextField(this.mZipcode, this.mPatient.getCp() == null);
	}

	private void updateCity() {
		this.updateTextField(this.mCity, this.mPatient.getVl() == null);
	}

	private void updatePhone() {
		// Red only when both numbers are missing.
		this.updateTextField(this.mPhone, this.mPatient.getTlphn() == null && this.mPatient.getPrtbl() == null);
	}

	private void updateMobile() {
		this.updateTextField(this.mMobile, this.mPatient.getTlphn() == null && this.mPatient.getPrtbl() == null);
	}

	private void updateMail() {
		this.updateTextField(this.mEmail, this.mPatient.getMl() != null && !Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}").matcher(this.mPatient.getMl()).matches());
	}

	private void updateReferringDoctorName() {
		this.updateTextField(this.mReferringDoctorName, false);
	}

	private void updateReferringDoctorFirstname() {
		this.updateTextField(this.mReferringDoctorFirstname, false);
	}

	/**
	 * Red marks a field that blocks validation, and blue marks an acceptable one.
	 */
	private void updateTextField(TextInputEditText textField, boolean error) {
		if (error) {
			textField.setSupportBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.holo_red_light)));
		} else {
			textField.setSupportBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.holo_blue_light)));
		}
	}

	private void initValue() {
		// Only the stored choice is made fully opaque and selected. The other buttons keep
		// whatever the layout gives them.
		if ("M".equals(this.mPatient.getSex())) {
			this.mSexM.setAlpha(1f);
			this.mSexM.setSelected(true);
		} else if ("F".equals(this.mPatient.getSex())) {
			this.mSexF.setAlpha(1f);
			this.mSexF.setSelected(true);
		} else if ("I".equals(this.mPatient.getSex())) {
			this.mSexI.setAlpha(1f);
			this.mSexI.setSelected(true);
		}
		this.mName.setText(this.mPatient.getNm());
		this.mFirstName.setText(this.mPatient.getPrnm());
		this.mBirthName.setText(this.mPatient.getNmf());
		if (this.mPatient.getDatn() != null) {
			DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this.getApplicationContext());
			// The stored date is midnight UTC, so it must be formatted in UTC too. In a zone
			// behind UTC it would otherwise show the previous day, because midnight UTC is 19:00
			// of that day in UTC-5.
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			this.mBirthDate.setText(dateFormat.format(this.mPatient.getDatn()));
		}
		this.mSocialSecurity.setText(this.mPatient.getScrt_scl());
		this.mAddress1.setText(this.mPatient.getAdr1());
		this.mAddress2.setText(this.mPatient.getAdr2());
		this.mZipcode.setText(this.mPatient.getCp());
		this.mCity.setText(this.mPatient.getVl());
		this.mPhone.setText(this.mPatient.getTlphn());
		this.mMobile.setText(this.mPatient.getPrtbl());
		this.mEmail.setText(this.mPatient.getMl());
		this.mReferringDoctorName.setText(this.mPatient.getTrt_nm());
		this.mReferringDoctorFirstname.setText(this.mPatient.getTrt_prnm());
	}

	/**
	 * The pressed button gets alpha 1 and the other two get 0.25. The matching code "M", "F" or
	 * "I" is stored. Selection is then reset so that only the pressed button is selected.
	 */
	public void onSexPressed(View view) {
		if (view == this.mSexM) {
			this.mSexM.setAlpha(1f);
			this.mSexF.setAlpha(0.25f);
			this.mSexI.setAlpha(0.25f);
			this.mPatient.setSex("M");
		}
		if (view == this.mSexF) {
			this.mSexM.setAlpha(0.25f);
			this.mSexF.setAlpha(1f);
			this.mSexI.setAlpha(0.25f);
			this.mPatient.setSex("F");
		}
		if (view == this.mSexI) {
			this.mSexM.setAlpha(0.25f);
			this.mSexF.setAlpha(0.25f);
			this.mSexI.setAlpha(1f);
			this.mPatient.setSex("I");
		}
		this.mSexM.setSelected(view == this.mSexM);
		this.mSexF.setSelected(view == this.mSexF);
		this.mSexI.setSelected(view == this.mSexI);
		this.updateSex();
		this.invalidateOptionsMenu();
	}

	public void onBirthdatePressed(View view) {
		// The picker opens on the stored birth date, or on today when none is set.
		DatePicker datePicker = DatePicker.newInstance(this.mPatient.getDatn() != null ? this.mPatient.getDatn() : new Date(), null, new Date());
		datePicker.setCallBack((v, year, month, day) -> {
			Calendar calendar = new GregorianCalendar();
			calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
			// Builds midnight UTC of the chosen day. The month from the callback goes straight to
			// Calendar.set, which counts months from zero.
			calendar.set(year, month, day, 0, 0, 0);
			DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this.getApplicationContext());
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			// setText fires the birth-date watcher before setDatn runs, so that watcher still sees
			// the old value. The updateBirthDate call after setDatn sets the correct tint.
			this.mBirthDate.setText(dateFormat.format(calendar.getTime()));
			this.mPatient.setDatn(calendar.getTime());
			this.updateBirthDate();
			this.invalidateOptionsMenu();
		});
		datePicker.show(this.getFragmentManager(), "Date Picker");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(R.menu.menu_patient, menu);
		// The confirm item is enabled only while validate passes. Its title says next when an
		// action was given and save otherwise.
		MenuItem action_valid = menu.findItem(R.id.action_valid);
		if (this.mPatient != null) {
			action_valid.setEnabled(this.validate());
		}
		if(this.mAction != null) {
			action_valid.setTitle(R.string.patient_button_next);
		} else {
			action_valid.setTitle(R.string.patient_button_save);
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Required: sex, last name, first name, birth name, birth date, first address line, city, zip
	 * code, and at least one of phone or mobile. The email may be absent, but if present it must
	 * match the pattern. The checks return at the first failure.
	 */
	private boolean validate() {
		if (this.mPatient.getSex() == null) {
			return false;
		}
		if (this.mPatient.getNm() == null) {
			return false;
		}
		if (this.mPatient.getPrnm() == null) {
			return false;
		}
		if (this.mPatient.getNmf() == null) {
			return false;
		}
		if (this.mPatient.getDatn() == null) {
			return false;
		}
		if (this.mPatient.getAdr1() == null || this.mPatient.getVl() == null || this.mPatient.getCp() == null) {
			return false;
		}
		if (this.mPatient.getMl() != null && !Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}").matcher(this.mPatient.getMl()).matches()) {
			return false;
		}
		return this.mPatient.getTlphn() != null || this.mPatient.getPrtbl() != null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		switch (id) {
			case android.R.id.home:
				this.onBackPressed();
				return true;
			case R.id.action_valid:
				// The patient is saved before moving on. A save failure is only logged and
				// reported, and navigation still happens.
				this.savePatient();
				this.startNextActivity();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Only delegates to the default back behavior. The toolbar home button is also routed
		// here.
		super.onBackPressed();
	}

	private void savePatient() {
		// MODE_PRIVATE replaces any earlier file, so only the latest patient is kept.
		try (OutputStream fileOutput = this.openFileOutput(PATIENT_FILE, Context.MODE_PRIVATE);
			 ObjectOutputStream oos = new ObjectOutputStream(fileOutput)) {

			oos.writeObject(this.mPatient);
		} catch (IOException e) {
			Log.e("savePatient", "Impossible de sauvegarder le patient", e);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	private void startNextActivity() {
		// FASTCOVID hands the patient to the next screen. Any other action, including null, goes
		// back home.
		if (this.mAction == HomeActivity.Action.FASTCOVID) {
			this.startActivity(FastCovidActivity.newInstance(this, this.mPatient));
		} else {
			this.startActivity(HomeActivity.newInstance(this));
		}
	}

	// region ACTIVITY LIFE CYCLE ---------------------------------------

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Keeps unsaved edits across recreation. onCreate reads these values before the intent
		// extras.
		outState.putSerializable(EXTRA_PATIENT, this.mPatient);
		outState.putSerializable(EXTRA_ACTION, this.mAction);
	}

	// endregion ACTIVITY LIFE CYCLE ------------------------------------

	// region STATIC METHOD ---------------------------------------------

	public static Intent newInstance(Context context, HomeActivity.Action action) {
		// Only the action goes into the extras, so the new screen loads the patient from the file
		// or starts a new one.
		Intent intent = new Intent(context, PatientActivity.class);

		Bundle extras = new Bundle();
		extras.putSerializable(EXTRA_ACTION, action);

		intent.putExtras(extras);
		return intent;
	}

	// endregion STATIC METHOD ------------------------------------------

}
