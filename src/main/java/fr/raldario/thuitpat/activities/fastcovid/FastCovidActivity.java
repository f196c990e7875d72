/*
 * Builds a form around a FastCovid object taken from a Patient, lets the user adjust its catalog,
 * country, temporary address and campaign values, and then hands it to QrCodeActivity. onCreate
 * recovers the FastCovid from saved state or builds one from the patient extra, binds views and
 * adapters, and then runs one init method per field. Each init method seeds its spinner or text
 * input from the object and installs a listener that writes the user's choice back, so mFastCovid
 * is the state every handler shares. The temporary address has three exclusive forms, and
 * switching to one nulls the other two fields. The menu's valid action passes the current object
 * on, and onSaveInstanceState stores it so a recreated activity resumes with the same values.
 */
package fr.raldario.thuitpat.activities.fastcovid;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import fr.raldario.thuitpat.R;
import fr.raldario.thuitpat.activities.QrCodeActivity;
import fr.raldario.thuitpat.activities.adapter.CatalogAdapter;
import fr.raldario.thuitpat.activities.adapter.LandAdapter;
import fr.raldario.thuitpat.activities.utils.FloatLabelSpinner;
import fr.raldario.thuitpat.bean.CatalogBeans;
import fr.raldario.thuitpat.bean.FastCovid;
import fr.raldario.thuitpat.bean.LandBeans;
import fr.raldario.thuitpat.bean.Patient;
import fr.raldario.thuitpat.dao.CatalogDaoImpl;
import fr.raldario.thuitpat.dao.LandDaoImpl;

/**
 * The fast covid activity
 * Used to generate a QrCode with all the fastCovid information
 * Needs patient information to initialize the defaults fields
 */
public class FastCovidActivity extends AppCompatActivity {

    /**
     * The patient extra
     */
    public static final String EXTRA_PATIENT = "fr.raldario.thuitpat.activities.FastCovidActivity.patient";

    /**
     * The fastcovid extra
     */
    private static final String EXTRA_FASTCOVID = "fr.raldario.thuitpat.activities.FastCovidActivity.fastCovid";

    /**
     * The fastCovid object used to store the form values
     */
    private FastCovid mFastCovid;

    /**
     * The input view for patient typology
     */
    private FloatLabelSpinner mSpinnerPatientTypology;

    /**
     * The layout for patient typology input
     */
    private RelativeLayout mLayoutPatientTypology;

    /**
     * The patient typology CatalogAdapter
     */
    private CatalogAdapter mPatientTypologyAdapter;

    /**
     * The input view for symptom appearance
     */
    private FloatLabelSpinner mSpinnerSymptomAppearance;

    /**
     * The layout for symptom appearance input
     */
    private RelativeLayout mLayoutSymptomAppearance;

    /**
     * The symptom appearance CatalogAdapter
     */
    private CatalogAdapter mSymptomAppearanceAdapter;

    /**
     * The input view for health professional
     */
    private FloatLabelSpinner mSpinnerHealthProfessional;

    /**
     * The layout for health professional input
     */
    private RelativeLayout mLayoutHealthProfessional;

    /**
     * The health professional CatalogAdapter
     */
    private CatalogAdapter mHealthProfessionalAdapter;

    /**
     * The input view for contact covid
     */
    private FloatLabelSpinner mSpinnerContactCovid;

    /**
     * The layout for contact covid input
     */
    private RelativeLayout mLayoutContactCovid;

    /**
     * The contact covid CatalogAdapter
     */
    private CatalogAdapter mContactCovidAdapter;

    /**
     * The input view for patient country
     */
    private FloatLabelSpinner mSpinnerCountry;

    /**
     * The layout for patient country
     */
    private RelativeLayout mLayoutCountry;

    /**
     * The patient country LandAdapter
     */
    private LandAdapter mCountryAdapter;

    /**
     * The input view for patient foreign country
     */
    private FloatLabelSpinner mSpinnerForeignCountry;

    /**
     * The layout for patient foreign country
     */
    private RelativeLayout mLayoutForeignCountry;

    /**
     * The patient foreign country LandAdapter
     */
    private LandAdapter mForeignCountryAdapter;

    /**
     * The spinner view for patient temp address type
     */
    private Spinner mSpinnerTempAddressType;

    /**
     * The layout for patient temp address
     */
    private RelativeLayout mLayoutTempAddress;

    /**
     * The patient temp address type ArrayAdapter
     */
    private ArrayAdapter<CharSequence> mTempAddressTypeAdapter;

    /**
     * The input view for patient temp address zip code
     */
    private TextInputEditText mInputTempAddressZipCode;

    /**
     * The spinner view for patient temp address department
     */
    private Spinner mSpinnerTempAddressDepartment;

    /**
     * The patient temp address department CatalogAdapter
     */
    private CatalogAdapter mTempAddressDepartmentAdapter;

    /**
     * The spinner view for patient temp address country
     */
    private Spinner mSpinnerTempAddressCountry;

    /**
     * The patient temp address country LandAdapter
     */
    private LandAdapter mTempAddressCountryAdapter;

    /**
     * The campaign number layout
     */
    private RelativeLayout mLayoutCampaignNumber;

    /**
     * The input view for campaign number
     */
    private TextInputEditText mInputCampaignNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_covid);

        // Saved state takes precedence over the launch intent, so after recreation the edited
        // FastCovid stored by onSaveInstanceState is restored instead of being rebuilt from the
        // patient; one of the two bundles must be present, and newInstance provides the intent
        // one.
        Bundle extras = savedInstanceState;
        if (extras == null) {
            extras = getIntent().getExtras();
        }

        // On a first launch the intent built by newInstance carries only the patient, so this read
        // yields null and the next block creates a fresh FastCovid from that patient.
        mFastCovid = (FastCovid) extras.getSerializable(EXTRA_FASTCOVID);

        if (mFastCovid == null) {
            Patient patient = (Patient) extras.getSerializable(EXTRA_PATIENT);
            mFastCovid = new FastCovid(patient);
        }

        this.mLayoutPatientTypology = findViewById(R.id.fastcovid_patient_typology);
        this.mSpinnerPatientTypology = findViewById(R.id.fastcovid_patient_typology_label);
        // Each CatalogAdapter gets the same catalog id that its init method passes to
        // CatalogDaoImpl.findDefault, so the default server id looked up there belongs to the
        // adapter's list; change both together.
        this.mPatientTypologyAdapter = new CatalogAdapter(this, -70042L);

        this.mLayoutSymptomAppearance = findViewById(R.id.fastcovid_symptom_appearance);
        this.mSpinnerSymptomAppearance = findViewById(R.id.fastcovid_symptom_appearance_label);
        this.mSymptomAppearanceAdapter = new CatalogAdapter(this, -70043L);

        this.mLayoutHealthProfessional = findViewById(R.id.fastcovid_health_professional);
        this.mSpinnerHealthProfessional = findViewById(R.id.fastcovid_health_professional_label);
        this.mHealthProfessionalAdapter = new CatalogAdapter(this, -70044L);

        this.mLayoutContactCovid = findViewById(R.id.fastcovid_contact_covid);
        this.mSpinnerContactCovid = findViewById(R.id.fastcovid_contact_covid_label);
        this.mContactCovidAdapter = new CatalogAdapter(this, -70045L);

        this.mLayoutCountry = findViewById(R.id.fastcovid_country);
        this.mSpinnerCountry = findViewById(R.id.fastcovid_country_label);
        this.mCountryAdapter = new LandAdapter(this);

        this.mLayoutForeignCountry = findViewById(R.id.fastcovid_foreign_country);
        this.mSpinnerForeignCountry = findViewById(R.id.fastcovid_foreign_country_label);
        // The foreign-country adapter is built with the extra true argument, and its chosen-item
        // listener is one that accepts a null item, as do the temporary department and country
        // listeners further down.
        this.mForeignCountryAdapter = new LandAdapter(this, true);

        this.mLayoutTempAddress = findViewById(R.id.fastcovid_temp_address);
        this.mSpinnerTempAddressType = findViewById(R.id.fastcovid_temp_address_type);
        // initTempAddress relies on the order of entries in this array resource: position 0 leads
        // to the zip code input, 1 to the department spinner and 2 to the country spinner, and it
        // also looks entries up by their string labels.
        this.mTempAddressTypeAdapter = ArrayAdapter.createFromResource(this,
                R.array.fastcovid_temp_address_type, R.layout.row_spinner_label_left);
        this.mInputTempAddressZipCode = findViewById(R.id.fastcovid_temp_address_zipcode);
        this.mSpinnerTempAddressDepartment = findViewById(R.id.fastcovid_temp_address_department);
        this.mSpinnerTempAddressCountry = findViewById(R.id.fastcovid_temp_address_country);
        this.mTempAddressDepartmentAdapter = new CatalogAdapter(this, -70048L, true);
        this.mTempAddressCountryAdapter = new LandAdapter(this, true);

        this.mLayoutCampaignNumber = findViewById(R.id.fastcovid_campaign_number);
        this.mInputCampaignNumber = findViewById(R.id.fastcovid_campaign_number_input);

        // These run only after mFastCovid and every adapter exist, because each init method reads
        // the object to seed its view and wires listeners that write into it.
        initPatientTypology();
        initSymptomAppearance();
        initHealthProfessional();
        initContactCovid();
        initCountry();
        initForeignCountry();
        initTempAddress();
        initCampaignNumber();

        // Only the two free-text inputs get the blue background tint; the spinners are left as the
        // layout defines them.
        this.mInputTempAddressZipCode.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.holo_blue_light)));
        this.mInputCampaignNumber.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.holo_blue_light)));
    }

    /**
     * Initialize the patient typology spinner
     */
    private void initPatientTypology() {
        // Tapping anywhere on the surrounding row opens the spinner's dropdown, but only while the
        // spinner is enabled, so a disabled field cannot be changed through its row.
        mLayoutPatientTypology.setOnClickListener(v -> {
            if (mSpinnerPatientTypology.getSpinner().isEnabled()) mSpinnerPatientTypology.getSpinner().performClick();
        });
        // A missing value is filled with the catalog's default server id before the spinner is set
        // up, so the object holds a value even if the user never touches this field, and the
        // setSelection below shows that same default.
        if (mFastCovid.getCvd_tplg() == null) {
            CatalogBeans catalog = new CatalogDaoImpl(this).findDefault(-70042L);
            mFastCovid.setCvd_tplg(catalog.getServerId());
        }

        this.mSpinnerPatientTypology.getSpinner().setAdapter(mPatientTypologyAdapter);
        // The stored server id is turned into an adapter position so the spinner opens on the
        // object's current value rather than on the first row.
        this.mSpinnerPatientTypology.getSpinner().setSelection(mPatientTypologyAdapter.getPosition(mFastCovid.getCvd_tplg()));
        this.mSpinnerPatientTypology.setOnItemChosenListener(new FloatLabelSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelView, AdapterView<?> adapterView, View itemView, int position, long id) {
                // The chosen row's server id is stored, not its position, so the object does not
                // depend on the order of the catalog list.
                CatalogBeans catalog = mPatientTypologyAdapter.getItem(position);
                mFastCovid.setCvd_tplg(catalog.getServerId());
            }

            @Override
            public void onNothingChosen(View labelView, AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Initialize the symptom appearance spinner
     */
    private void initSymptomAppearance() {
        mLayoutSymptomAppearance.setOnClickListener(v -> {
            if (mSpinnerSymptomAppearance.getSpinner().isEnabled()) mSpinnerSymptomAppearance.getSpinner().performClick();
        });
        // Same default-filling step as for the patient typology, keyed by this field's own catalog
        // id; after this block Cvd_smptm holds the default's server id whenever it was null.
        if (mFastCovid.getCvd_smptm() == null) {
            CatalogBeans catalog = new CatalogDaoImpl(this).findDefault(-70043L);
            mFastCovid.setCvd_smptm(catalog.getServerId());
        }

        this.mSpinnerSymptomAppearance.getSpinner().setAdapter(mSymptomAppearanceAdapter);
        this.mSpinnerSymptomAppearance.getSpinner().setSelection(mSymptomAppearanceAdapter.getPosition(mFastCovid.getCvd_smptm()));
        this.mSpinnerSymptomAppearance.setOnItemChosenListener(new FloatLabelSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelView, AdapterView<?> adapterView, View itemView, int position, long id) {
                CatalogBeans catalog = mSymptomAppearanceAdapter.getItem(position);
                mFastCovid.setCvd_smptm(catalog.getServerId());
            }

            @Override
            public void onNothingChosen(View labelView, AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Initialize the health professional spinner
     */
    private void initHealthProfessional() {
        mLayoutHealthProfessional.setOnClickListener(v -> {
            if (mSpinnerHealthProfessional.getSpinner().isEnabled()) mSpinnerHealthProfessional.getSpinner().performClick();
        });
        // Same default-filling step, so Cvd_prf_snt receives the catalog default's server id when
        // it starts out null.
        if (mFastCovid.getCvd_prf_snt() == null) {
            CatalogBeans catalog = new CatalogDaoImpl(this).findDefault(-70044L);
            mFastCovid.setCvd_prf_snt(catalog.getServerId());
        }

        this.mSpinnerHealthProfessional.getSpinner().setAdapter(mHealthProfessionalAdapter);
        this.mSpinnerHealthProfessional.getSpinner().setSelection(mHealthProfessionalAdapter.getPosition(mFastCovid.getCvd_prf_snt()));
        this.mSpinnerHealthProfessional.setOnItemChosenListener(new FloatLabelSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelView, AdapterView<?> adapterView, View itemView, int position, long id) {
                CatalogBeans catalog = mHealthProfessionalAdapter.getItem(position);
                mFastCovid.setCvd_prf_snt(catalog.getServerId());
            }

            @Override
            public void onNothingChosen(View labelView, AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Initialize the contact covid spinner
     */
    private void initContactCovid() {
        mLayoutContactCovid.setOnClickListener(v -> {
            if (mSpinnerContactCovid.getSpinner().isEnabled()) mSpinnerContactCovid.getSpinner().performClick();
        });
        // Same default-filling step, so Cvd_cntct receives the catalog default's server id when it
        // starts out null.
        if (mFastCovid.getCvd_cntct() == null) {
            CatalogBeans catalog = new CatalogDaoImpl(this).findDefault(-70045L);
            mFastCovid.setCvd_cntct(catalog.getServerId());
        }

        this.mSpinnerContactCovid.getSpinner().setAdapter(mContactCovidAdapter);
        this.mSpinnerContactCovid.getSpinner().setSelection(mContactCovidAdapter.getPosition(mFastCovid.getCvd_cntct()));
        this.mSpinnerContactCovid.setOnItemChosenListener(new FloatLabelSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelView, AdapterView<?> adapterView, View itemView, int position, long id) {
                CatalogBeans catalog = mContactCovidAdapter.getItem(position);
                mFastCovid.setCvd_cntct(catalog.getServerId());
            }

            @Override
            public void onNothingChosen(View labelView, AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Initialize the country spinner
     */
    private void initCountry() {
        this.mSpinnerCountry.getSpinner().setAdapter(mCountryAdapter);
        // Unlike the catalog fields, the default land only positions the spinner; Cvd_ps itself is
        // not written here and is set only when the chosen-item listener stores a server id.
        if (mFastCovid.getCvd_ps() == null) {
            LandBeans land = new LandDaoImpl(this).findDefault();
            this.mSpinnerCountry.getSpinner().setSelection(mCountryAdapter.getPosition(land.getServerId()));
        } else {
            this.mSpinnerCountry.getSpinner().setSelection(mCountryAdapter.getPosition(mFastCovid.getCvd_ps()));
        }
        this.mSpinnerCountry.setOnItemChosenListener(new FloatLabelSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelView, AdapterView<?> adapterView, View itemView, int position, long id) {
                LandBeans land = mCountryAdapter.getItem(position);
                mFastCovid.setCvd_ps(land.getServerId());
            }

            @Override
            public void onNothingChosen(View labelView, AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Initialize the foreign country spinner
     */
    private void initForeignCountry() {
        this.mSpinnerForeignCountry.getSpinner().setAdapter(mForeignCountryAdapter);
        // No default applies here: when Cvd_ps_frgn is null the spinner keeps its initial position
        // and the field stays null until the listener stores a choice.
        if (mFastCovid.getCvd_ps_frgn() != null)
            this.mSpinnerForeignCountry.getSpinner().setSelection(mForeignCountryAdapter.getPosition(mFastCovid.getCvd_ps_frgn()));
        this.mSpinnerForeignCountry.setOnItemChosenListener(new FloatLabelSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View labelView, AdapterView<?> adapterView, View itemView, int position, long id) {
                LandBeans land = mForeignCountryAdapter.getItem(position);
                // A null item clears the foreign country rather than keeping an old one.
                if (land != null) mFastCovid.setCvd_ps_frgn(land.getServerId());
                else mFastCovid.setCvd_ps_frgn(null);
            }

            @Override
            public void onNothingChosen(View labelView, AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Initialize the temp address spinner
     */
    private void initTempAddress() {
        this.mSpinnerTempAddressType.setAdapter(mTempAddressTypeAdapter);

        // The first non-null value among zip code, department and country decides which form is
        // shown, in that order. For example, a saved object with both Cvd_tmp_cp and Cvd_tmp_dpt
        // set shows the zip code input, and initTempAddressZipCode then clears Cvd_tmp_dpt. If
        // none is set, no branch runs and the visible input is left to the selection listener.
        if (mFastCovid.getCvd_tmp_cp() != null) {
            this.mSpinnerTempAddressType.setSelection(mTempAddressTypeAdapter.getPosition(getString(R.string.fastcovid_label_patient_covid_temp_zipcode)));
            initTempAddressZipCode();
        } else if (mFastCovid.getCvd_tmp_dpt() != null) {
            this.mSpinnerTempAddressType.setSelection(mTempAddressTypeAdapter.getPosition(getString(R.string.fastcovid_label_patient_covid_temp_department)));
            initTempAddressDepartment();
        } else if (mFastCovid.getCvd_tmp_ps() != null) {
            this.mSpinnerTempAddressType.setSelection(mTempAddressTypeAdapter.getPosition(getString(R.string.fastcovid_label_patient_covid_temp_country)));
            initTempAddressCountry();
        }

        this.mSpinnerTempAddressType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the array resource's order. Each branch shows one input, hides
                // the other two and nulls the other two temporary address fields, so at most one
                // form's value stays in the object.
                if (position == 0) {
                    initTempAddressZipCode();
                } else if (position == 1) {
                    initTempAddressDepartment();
                } else if (position == 2) {
                    initTempAddressCountry();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Initialize the tempAdress zipcode input view
     */
    private void initTempAddressZipCode() {

        // Showing the zip code input hides the department and country spinners, and the next two
        // lines drop their values, so a switch from department to zip code leaves only Cvd_tmp_cp
        // able to hold a value.
        this.mInputTempAddressZipCode.setVisibility(View.VISIBLE);
        this.mSpinnerTempAddressDepartment.setVisibility(View.GONE);
        this.mSpinnerTempAddressCountry.setVisibility(View.GONE);

        mFastCovid.setCvd_tmp_dpt(null);
        mFastCovid.setCvd_tmp_ps(null);

        // The text is loaded from the object before this call's watcher is added; after that,
        // every edit copies the whole field into Cvd_tmp_cp, and clearing the field stores an
        // empty string, not null.
        this.mInputTempAddressZipCode.setText(mFastCovid.getCvd_tmp_cp());
        this.mInputTempAddressZipCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mFastCovid.setCvd_tmp_cp(s.toString());
            }
        });
    }

    /**
     * Initialise the tempAddress department selector view
     */
    private void initTempAddressDepartment() {

        this.mInputTempAddressZipCode.setVisibility(View.GONE);
        this.mSpinnerTempAddressDepartment.setVisibility(View.VISIBLE);
        this.mSpinnerTempAddressCountry.setVisibility(View.GONE);

        mFastCovid.setCvd_tmp_cp(null);
        mFastCovid.setCvd_tmp_ps(null);

        // The adapter is set again on each switch to this form, and the selection is restored only
        // when a department id is already stored.
        this.mSpinnerTempAddressDepartment.setAdapter(mTempAddressDepartmentAdapter);
        if (mFastCovid.getCvd_tmp_dpt() != null)
            this.mSpinnerTempAddressDepartment.setSelection(mTempAddressDepartmentAdapter.getPosition(mFastCovid.getCvd_tmp_dpt()));

        this.mSpinnerTempAddressDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null item clears the department instead of keeping the previous id.
                CatalogBeans catalog = mTempAddressDepartmentAdapter.getItem(position);
                if (catalog != null) mFastCovid.setCvd_tmp_dpt(catalog.getServerId());
                else mFastCovid.setCvd_tmp_dpt(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Initialize the temp address country spinner
     */
    private void initTempAddressCountry() {

        this.mInputTempAddressZipCode.setVisibility(View.GONE);
        this.mSpinnerTempAddressDepartment.setVisibility(View.GONE);
        this.mSpinnerTempAddressCountry.setVisibility(View.VISIBLE);

        // Switching to the country form clears the zip code and department, so only Cvd_tmp_ps can
        // remain set.
        mFastCovid.setCvd_tmp_cp(null);
        mFastCovid.setCvd_tmp_dpt(null);

        this.mSpinnerTempAddressCountry.setAdapter(mTempAddressCountryAdapter);
        if (mFastCovid.getCvd_tmp_ps() != null)
            this.mSpinnerTempAddressCountry.setSelection(mTempAddressCountryAdapter.getPosition(mFastCovid.getCvd_tmp_ps()));

        this.mSpinnerTempAddressCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null item clears the stored country instead of keeping the previous one.
                LandBeans land = mTempAddressCountryAdapter.getItem(position);
                if (land != null) mFastCovid.setCvd_tmp_ps(land.getServerId());
                else mFastCovid.setCvd_tmp_ps(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Initialize the campaign number view
     */
    private void initCampaignNumber() {
        // The campaign number has no default: the input starts from Cvd_cmpgn, and each edit
        // overwrites it with the full text, including an empty string when the field is cleared.
        this.mInputCampaignNumber.setText(mFastCovid.getCvd_cmpgn());
        this.mInputCampaignNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mFastCovid.setCvd_cmpgn(s.toString());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fastcovid, menu);
        MenuItem valid = menu.findItem(R.id.action_valid);
        // The valid action's enabled state comes from validate() and is checked only once a
        // FastCovid exists; validate returns true, so the action is enabled whenever mFastCovid is
        // set.
        if (mFastCovid != null) valid.setEnabled(validate());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        // The toolbar home button behaves like the back key and consumes the event.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (itemId == R.id.action_valid) {
            // The current mFastCovid, holding every listener's latest writes, is handed to
            // QrCodeActivity; for this item the method still returns the result of the superclass
            // call.
            startActivity(QrCodeActivity.newInstance(this, mFastCovid));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The object is stored under the same key that onCreate reads first, so a recreated
        // activity keeps the user's edits instead of rebuilding from the patient.
        outState.putSerializable(EXTRA_FASTCOVID, mFastCovid);
    }

    /**
     * The launch intent carries only the patient extra; with no FastCovid included, onCreate
     * builds a new one from this patient.
     */
    public static Intent newInstance(Context context, Patient patient) {
        Intent intent = new Intent(context, FastCovidActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PATIENT, patient);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Decides whether the valid menu item is enabled; it accepts every state by returning true.
     */
    private boolean validate() {
        return true;
    }
}
