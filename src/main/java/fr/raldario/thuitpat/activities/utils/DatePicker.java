/*
 * Wraps an Android DatePickerDialog in a DialogFragment that carries an initial date and optional
 * lower and upper bounds in the fragment's argument Bundle. Each newInstance overload calls the
 * three-date variant, which stores the dates under DATE, MIN_DATE and MAX_DATE. The overridden
 * setArguments copies them back into fields, and onCreateDialog reads those fields. The listener
 * is given through setCallBack and must be set before the dialog is created, because
 * onCreateDialog hands it to the dialog.
 */
package fr.raldario.thuitpat.activities.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import fr.raldario.thuitpat.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DatePicker extends DialogFragment {

	public static final String DATE = "date";
	public static final String MIN_DATE = "minDate";
	public static final String MAX_DATE = "maxDate";

	private Date date;
	private Date minDate;
	private Date maxDate;

	/**
	 * Passed unchanged to the DatePickerDialog in onCreateDialog; it is kept in this field only,
	 * not in the arguments Bundle.
	 */
	DatePickerDialog.OnDateSetListener onDateSet;

	public static DatePicker newInstance() {
		return DatePicker.newInstance(new Date(), null, null);
	}

	public static DatePicker newInstance(final Date initDate) {
		return DatePicker.newInstance(initDate, null, null);
	}

	// Initial date is today; the two arguments are the selectable bounds
	public static DatePicker newInstance(final Date minDate,
			final Date maxDate) {
		return DatePicker.newInstance(new Date(), minDate, maxDate);
	}

	/**
	 * Null bounds are stored as null and later mean no limit on that side; a null initDate makes
	 * the dialog open on the current day.
	 */
	public static DatePicker newInstance(final Date initDate,
			final Date minDate, final Date maxDate) {
		final DatePicker dp = new DatePicker();
		final Bundle b = new Bundle();
		b.putSerializable(DATE, initDate);
		b.putSerializable(MIN_DATE, minDate);
		b.putSerializable(MAX_DATE, maxDate);
		dp.setArguments(b);
		return dp;
	}

	public void setCallBack(final DatePickerDialog.OnDateSetListener onDateSet) {
		this.onDateSet = onDateSet;
	}

	/**
	 * Fills the fields as soon as arguments are attached, so onCreateDialog never reads the Bundle
	 * itself; args must be non-null or args.get throws NullPointerException.
	 */
	@Override
	public void setArguments(final Bundle args) {
		super.setArguments(args);
		this.date = (Date) args.get(DATE);
		this.minDate = (Date) args.get(MIN_DATE);
		this.maxDate = (Date) args.get(MAX_DATE);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		// Read in UTC, as PatientActivity stores the picked day at midnight UTC.
		final Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Without a date the calendar keeps the current instant from Calendar.getInstance, so the
		// dialog opens on today as seen in UTC.
		if (this.date != null) {
			c.setTime(this.date);
		}
		// Calendar.MONTH is zero-based, as DatePickerDialog expects, so 15 March gives year
		// 2024-style values with month 2 and day 15.
		final DatePickerDialog dpd = new DatePickerDialog(this.getActivity(),
				R.style.SpinnerDatePickerStyle, this.onDateSet, c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		// setMinDate and setMaxDate take epoch milliseconds, which Date.getTime supplies directly.
		if (this.minDate != null) {
			dpd.getDatePicker().setMinDate(this.minDate.getTime());
		}
		if (this.maxDate != null) {
			dpd.getDatePicker().setMaxDate(this.maxDate.getTime());
		}

		return dpd;
	}

}
