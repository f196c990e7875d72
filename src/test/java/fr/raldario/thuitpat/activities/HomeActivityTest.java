/*
 * Checks under Robolectric that both home screen buttons open PatientActivity, one with no action
 * extra and one with FASTCOVID.
 */
package fr.raldario.thuitpat.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import fr.raldario.thuitpat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void launcherButtonsOpenThePatientForEditOrForTheCovidTest() throws Exception {
		Activity home = Screens.home();

		home.findViewById(R.id.home_button_patient).performClick();
		// getNextStartedActivity takes the intent off the queue, so the second call sees only the
		// second button's intent.
		Intent edit = shadowOf(home).getNextStartedActivity();
		assertEquals(PatientActivity.class.getName(), edit.getComponent().getClassName());
		assertNull(edit.getSerializableExtra(PatientActivity.EXTRA_ACTION));

		home.findViewById(R.id.home_button_fastcovid).performClick();
		Intent covid = shadowOf(home).getNextStartedActivity();
		assertEquals(PatientActivity.class.getName(), covid.getComponent().getClassName());
		assertEquals(HomeActivity.Action.FASTCOVID, covid.getSerializableExtra(PatientActivity.EXTRA_ACTION));
	}

}
