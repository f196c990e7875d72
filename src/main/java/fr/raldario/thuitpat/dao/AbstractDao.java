/*
 * Stores the Android Context given at construction in a final field for subclasses to read.
 */
package fr.raldario.thuitpat.dao;

import android.content.Context;

public class AbstractDao {

    protected final Context mContext;

    /**
     * Constructor
     *
     * @param context context
     */
    public AbstractDao(Context context) {
        mContext = context;
    }
}
