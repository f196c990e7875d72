package fr.raldario.thuitpat.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import fr.raldario.thuitpat.R;

/**
 * The home screen: one button edits the patient, the other starts a COVID test from the patient.
 */
public class HomeActivity extends AppCompatActivity {

	/**
	 * What PatientActivity leads to once the patient is valid; none means a plain edit.
	 */
	public enum Action {
		FASTCOVID
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_home);

		this.findViewById(R.id.home_button_patient).setOnClickListener(v -> this.startActivity(PatientActivity.newInstance(this, null)));
		this.findViewById(R.id.home_button_fastcovid).setOnClickListener(v -> this.startActivity(PatientActivity.newInstance(this, Action.FASTCOVID)));
	}

	public static Intent newInstance(Context context) {
		return new Intent(context, HomeActivity.class);
	}

}
