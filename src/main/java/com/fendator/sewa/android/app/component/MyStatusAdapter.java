/*
 * Backs a list view with a list of VersionBean items. The count and items come from the list, with
 * 0 and null when the list is null. getView only looks up views stored by position in adapterView.
 */
package com.fendator.sewa.android.app.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fendator.sewa.android.app.model.VersionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStatusAdapter extends BaseAdapter {

	private Map<Integer, View> adapterView;
	private Context context;
	private List<VersionBean> myStatus;

	public MyStatusAdapter(List<VersionBean> myStatus, Context context) {
		super();
		this.myStatus = myStatus;
		this.context = context;
		adapterView = new HashMap<Integer, View>();
	}

	@Override
	public int getCount() {
		if (myStatus != null) {
			return myStatus.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (myStatus != null) {
			return myStatus.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The view is found by position alone; convertView and parent are not used.
		return adapterView.get(position);
	}
}
