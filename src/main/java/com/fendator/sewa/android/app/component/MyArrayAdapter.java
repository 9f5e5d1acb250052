package com.fendator.sewa.android.app.component;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The adapter of the app's spinners: one text item per string, shown in the given item layout.
 */
public class MyArrayAdapter extends ArrayAdapter<String> {

    public MyArrayAdapter(Context context, int itemLayout, String[] items) {
        super(context, itemLayout, items);
    }
}
