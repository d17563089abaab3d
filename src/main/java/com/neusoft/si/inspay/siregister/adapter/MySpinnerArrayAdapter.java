/*
 * A plain ArrayAdapter fixed to the platform's simple_spinner_item row layout, so callers pass
 * only a context and the list.
 */
package com.neusoft.si.inspay.siregister.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 下拉选择器的适配器，每项显示其toString()
 */
public class MySpinnerArrayAdapter<T> extends ArrayAdapter<T> {

    public MySpinnerArrayAdapter(Context context, List<T> list) {
        super(context, android.R.layout.simple_spinner_item, list);
    }
}
