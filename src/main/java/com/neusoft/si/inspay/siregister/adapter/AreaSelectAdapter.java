/*
 * Feeds a list view with AreaItem rows, writing each item's name into tv_area_name. The count and
 * items come straight from the caller's list, so it must be non-null.
 */
package com.neusoft.si.inspay.siregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.inspay.siregister.data.AreaItem;

import java.util.List;

/**
 * 区/街道/社区选择列表的适配器，每行显示一个地区名
 */
public class AreaSelectAdapter extends BaseAdapter {

    private Context context;
    /**
     * 与调用方共用同一个列表，调用方改动后notifyDataSetChanged即可
     */
    private List<AreaItem> list;

    public AreaSelectAdapter(Context context, List<AreaItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when offered. findViewById still runs on every call, because no
        // holder is cached.
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the layout's params without adding the
            // row to the parent, which the list view does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_area_select, parent, false);
        }
        TextView tvAreaName = (TextView) convertView.findViewById(R.id.tv_area_name);
        tvAreaName.setText(list.get(position).getName());
        return convertView;
    }
}
