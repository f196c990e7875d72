/*
 * Spinner adapter over the entries that CatalogDaoImpl.findByType returns for a type id, each
 * labelled by its label.
 */
package fr.raldario.thuitpat.activities.adapter;

import android.content.Context;

import fr.raldario.thuitpat.bean.CatalogBeans;
import fr.raldario.thuitpat.dao.CatalogDaoImpl;

/**
 * The catalog entries of one type, in the catalog's order.
 */
public class CatalogAdapter extends AbstractBeansAdapter<CatalogBeans> {

	/**
	 * Without the flag, no blank entry leads the list.
	 */
	public CatalogAdapter(Context context, long typeId) {
		this(context, typeId, false);
	}

	public CatalogAdapter(Context context, long typeId, boolean empty) {
		super(context, empty, new CatalogDaoImpl(context).findByType(typeId));
	}

	@Override
	protected String getLabel(CatalogBeans catalog) {
		return catalog.getLabel();
	}

}
