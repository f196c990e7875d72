/*
 * Spinner adapter over the countries that LandDaoImpl.find returns, each labelled by its name.
 */
package fr.raldario.thuitpat.activities.adapter;

import android.content.Context;

import fr.raldario.thuitpat.bean.LandBeans;
import fr.raldario.thuitpat.dao.LandDaoImpl;

/**
 * The countries, sorted by name.
 */
public class LandAdapter extends AbstractBeansAdapter<LandBeans> {

	/**
	 * No blank entry unless asked for.
	 */
	public LandAdapter(Context context) {
		this(context, false);
	}

	public LandAdapter(Context context, boolean empty) {
		super(context, empty, new LandDaoImpl(context).find());
	}

	@Override
	protected String getLabel(LandBeans land) {
		return land.getName();
	}

}
