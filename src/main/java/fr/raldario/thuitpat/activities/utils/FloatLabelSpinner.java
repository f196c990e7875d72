/*
 * Builds, in code, a vertical layout with a TextView label above a Spinner, taking the label text
 * from the XML's android:hint attribute. Callers reach the spinner through getSpinner. They hear
 * its selection through setOnItemChosenListener, which also hands them the label view.
 */
package fr.raldario.thuitpat.activities.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * A label, taken from android:hint, over a Spinner.
 */
public class FloatLabelSpinner extends LinearLayout {

	private final TextView mLabel;
	private final Spinner mSpinner;

	public FloatLabelSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(VERTICAL);

		// Asking for a one-entry attribute array puts hint at index 0, and the TypedArray is
		// recycled once it has been read.
		TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
		this.mLabel = new TextView(context);
		this.mLabel.setText(attributes.getText(0));
		attributes.recycle();
		this.mSpinner = new Spinner(context);

		this.addView(this.mLabel);
		this.addView(this.mSpinner);
	}

	public Spinner getSpinner() {
		return this.mSpinner;
	}

	/**
	 * The listener hears each change of the spinner's selection, and its clearing.
	 */
	public void setOnItemChosenListener(OnItemChosenListener listener) {
		// The spinner keeps a single selection listener, so each call replaces the previous one.
		this.mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				listener.onItemChosen(mLabel, parent, view, position, id);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				listener.onNothingChosen(mLabel, parent);
			}
		});
	}

	public interface OnItemChosenListener {

		void onItemChosen(View labelView, AdapterView<?> adapterView, View itemView, int position, long id);

		void onNothingChosen(View labelView, AdapterView<?> adapterView);

	}

}
