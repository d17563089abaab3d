/*
 * Backs a list of registration records, with one row per AddPeopleListResponseEntity showing name,
 * ID number, sex and registration time. Rows are recycled with a ViewHolder: the four TextViews
 * are looked up once when a row is inflated and kept in the row's tag.
 */
package com.neusoft.si.inspay.siregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.inspay.siregister.data.AddPeopleListResponseEntity;

import java.util.List;

/**
 * 登记记录列表的适配器，每行一条登记：姓名、身份证号、性别、登记时间
 */
public class RegisterHistoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * 与调用方共用同一个列表，调用方改动后notifyDataSetChanged即可
     */
    private List<AddPeopleListResponseEntity> list;

    public RegisterHistoryAdapter(Context context, List<AddPeopleListResponseEntity> list) {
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
        // The row position doubles as the id, so ids shift whenever the shared list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_register_history, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_history_name);
            holder.tvIdno = (TextView) convertView.findViewById(R.id.tv_history_idno);
            holder.tvSex = (TextView) convertView.findViewById(R.id.tv_history_sex);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_history_time);
            // Storing the holder in the tag lets the else branch fetch it without another
            // findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is written on each call, because a recycled row still shows the previous
        // record's text.
        AddPeopleListResponseEntity item = list.get(position);
        holder.tvName.setText(item.getName());
        holder.tvIdno.setText(item.getIdno());
        holder.tvSex.setText(item.getSex());
        holder.tvTime.setText(item.getRegisterTime());
        return convertView;
    }

    /**
     * A static nested class, so each holder keeps no reference to the adapter.
     */
    private static class ViewHolder {
        TextView tvName;
        TextView tvIdno;
        TextView tvSex;
        TextView tvTime;
    }
}
