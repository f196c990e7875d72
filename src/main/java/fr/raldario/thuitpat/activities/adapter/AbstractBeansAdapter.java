package fr.raldario.thuitpat.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fr.raldario.thuitpat.R;
import fr.raldario.thuitpat.bean.AbstractBeans;

import java.util.List;

/**
 * Spinner adapter over beans, each shown by its label in row_spinner_label_left. With empty, the
 * first entry is blank and its item is null.
 */
public abstract class AbstractBeansAdapter<T extends AbstractBeans> extends ArrayAdapter<T> {

	public AbstractBeansAdapter(Context context, boolean empty, List<T> beans) {
		super(context, R.layout.row_spinner_label_left);
		if (empty) {
			this.add(null);
		}
		this.addAll(beans);
	}

	protected abstract String getLabel(T bean);

	/**
	 * The position of the entry with this server id, or -1 when none has it.
	 */
	public int getPosition(Long serverId) {
		for (int position = 0; position < this.getCount(); position++) {
			T bean = this.getItem(position);
			if (bean != null && bean.getServerId().equals(serverId)) {
				return position;
			}
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(this.getContext()).inflate(R.layout.row_spinner_label_left, parent, false));
		T bean = this.getItem(position);
		view.setText(bean != null ? this.getLabel(bean) : null);
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return this.getView(position, convertView, parent);
	}

}
