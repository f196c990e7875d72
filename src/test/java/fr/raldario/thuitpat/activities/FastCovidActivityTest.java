/*
 * Drives the COVID test path under Robolectric: from the home screen's FASTCOVID button, through
 * the patient form, to FastCovidActivity and then QrCodeActivity. It checks the form's default
 * choices and that the temporary address switches between zipcode and department. It also checks
 * that choices survive an activity recreation, and what the FastCovid bean sent to the QR code
 * screen holds. The helpers spinner, catalog and land unwrap the FloatLabelSpinner views.
 */
package fr.raldario.thuitpat.activities;

import static fr.raldario.thuitpat.activities.Screens.idle;
import static fr.raldario.thuitpat.activities.Screens.text;
import static fr.raldario.thuitpat.activities.Screens.type;
import static fr.raldario.thuitpat.activities.Screens.valid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import fr.raldario.thuitpat.R;
import fr.raldario.thuitpat.activities.adapter.CatalogAdapter;
import fr.raldario.thuitpat.activities.adapter.LandAdapter;
import fr.raldario.thuitpat.activities.fastcovid.FastCovidActivity;
import fr.raldario.thuitpat.activities.utils.FloatLabelSpinner;
import fr.raldario.thuitpat.bean.CatalogBeans;
import fr.raldario.thuitpat.bean.FastCovid;
import fr.raldario.thuitpat.bean.LandBeans;
import fr.raldario.thuitpat.bean.Patient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FastCovidActivityTest {

	@Test
	public void formCarriesThePatientKeepsEveryChoiceAndOpensTheQrCode() throws Exception {
		PatientActivity patient = Screens.patient(R.id.home_button_fastcovid).get();
		Screens.fillPatient(patient);
		// In the FASTCOVID flow the patient form's valid item reads Suivant, not the Enregistrer
		// of a plain edit.
		assertEquals("Suivant", valid(patient).getText().toString());
		valid(patient).performClick();
		ActivityController<FastCovidActivity> controller = Screens.next(patient, FastCovidActivity.class);
		FastCovidActivity form = controller.get();
		assertEquals("Dupont", ((Patient) form.getIntent().getSerializableExtra(FastCovidActivity.EXTRA_PATIENT)).getNm());

		assertEquals("Ne sait pas", catalog(form, R.id.fastcovid_patient_typology_label).getLabel());
		assertEquals("Inconnu", catalog(form, R.id.fastcovid_symptom_appearance_label).getLabel());
		assertEquals("Ne sait pas", catalog(form, R.id.fastcovid_health_professional_label).getLabel());
		assertEquals("Ne sait pas", catalog(form, R.id.fastcovid_contact_covid_label).getLabel());
		// Typology has no blank first entry: position 0 is a real item, and the count of 6 holds
		// only catalog entries.
		Spinner typology = spinner(form, R.id.fastcovid_patient_typology_label);
		assertEquals("Hébergement individuel", ((CatalogBeans) typology.getItemAtPosition(0)).getLabel());
		assertEquals("Hospitalisé", ((CatalogBeans) typology.getItemAtPosition(1)).getLabel());
		assertEquals(6, typology.getCount());
		assertEquals("FRANCE", land(form, R.id.fastcovid_country_label).getName());
		// The foreign country spinner starts with a blank entry, so nothing is selected and the
		// first country sits at position 1.
		Spinner foreign = spinner(form, R.id.fastcovid_foreign_country_label);
		assertNull(foreign.getSelectedItem());
		assertEquals("AFGHANISTAN", ((LandBeans) foreign.getItemAtPosition(1)).getName());

		typology.setSelection(1);
		foreign.setSelection(((LandAdapter) foreign.getAdapter()).getPosition(-20L));
		// Lets posted selection callbacks run on the main looper before the screen is checked.
		idle();

		Spinner addressType = form.findViewById(R.id.fastcovid_temp_address_type);
		Spinner department = form.findViewById(R.id.fastcovid_temp_address_department);
		assertEquals(View.VISIBLE, form.findViewById(R.id.fastcovid_temp_address_zipcode).getVisibility());
		type(form, R.id.fastcovid_temp_address_zipcode, "13001");
		// Choosing the second address type hides the zipcode and shows the department spinner,
		// whose blank entry comes first.
		addressType.setSelection(1);
		idle();
		assertEquals(View.GONE, form.findViewById(R.id.fastcovid_temp_address_zipcode).getVisibility());
		assertEquals(View.VISIBLE, department.getVisibility());
		assertNull(department.getItemAtPosition(0));
		assertEquals("Ain", ((CatalogBeans) department.getItemAtPosition(1)).getLabel());
		department.setSelection(((CatalogAdapter) department.getAdapter()).getPosition(-70280L));
		type(form, R.id.fastcovid_campaign_number_input, "CAMP-42");
		idle();

		// Recreation goes through saved state, so each choice below must come back without being
		// set again.
		form = controller.recreate().get();
		idle();
		assertEquals("Hospitalisé", catalog(form, R.id.fastcovid_patient_typology_label).getLabel());
		assertEquals("BELGIQUE", ((LandBeans) spinner(form, R.id.fastcovid_foreign_country_label).getSelectedItem()).getName());
		assertEquals(1, ((Spinner) form.findViewById(R.id.fastcovid_temp_address_type)).getSelectedItemPosition());
		assertEquals("Paris", ((CatalogBeans) ((Spinner) form.findViewById(R.id.fastcovid_temp_address_department)).getSelectedItem()).getLabel());
		assertEquals("CAMP-42", text(form, R.id.fastcovid_campaign_number_input));
		// Going back to the blank entry leaves the sent bean with no foreign country.
		spinner(form, R.id.fastcovid_foreign_country_label).setSelection(0);
		idle();

		valid(form).performClick();
		FastCovid sent = (FastCovid) Screens.next(form, QrCodeActivity.class).get().getIntent().getSerializableExtra(QrCodeActivity.EXTRA_FASTCOVID);
		assertEquals("Dupont", sent.getNm());
		// -70166 is the server id of the typology chosen above, while -70176 is the symptom
		// default also found in LookupTest.
		assertEquals(Long.valueOf(-70166L), sent.getCvd_tplg());
		assertEquals(Long.valueOf(-70176L), sent.getCvd_smptm());
		assertEquals(Long.valueOf(-75L), sent.getCvd_ps());
		assertNull(sent.getCvd_ps_frgn());
		// The zipcode typed earlier is dropped because the chosen address type uses the department
		// instead.
		assertNull(sent.getCvd_tmp_cp());
		assertEquals(Long.valueOf(-70280L), sent.getCvd_tmp_dpt());
		assertNull(sent.getCvd_tmp_ps());
		assertEquals("CAMP-42", sent.getCvd_cmpgn());
	}

	private static Spinner spinner(Activity activity, int id) {
		return ((FloatLabelSpinner) activity.findViewById(id)).getSpinner();
	}

	private static CatalogBeans catalog(Activity activity, int id) {
		return (CatalogBeans) spinner(activity, id).getSelectedItem();
	}

	private static LandBeans land(Activity activity, int id) {
		return (LandBeans) spinner(activity, id).getSelectedItem();
	}

}
