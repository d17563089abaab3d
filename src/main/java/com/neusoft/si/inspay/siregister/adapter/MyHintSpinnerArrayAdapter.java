/*
 * Extends ArrayAdapter so that items which are a SpinnerItem with isHint() true are drawn in the
 * TextView's hint colour, both in the closed spinner and in the drop-down. Both getView and
 * getDropDownView let the superclass build the row, then pass it through paint.
 */
package com.neusoft.si.inspay.siregister.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.neusoft.si.inspay.siregister.data.SpinnerItem;

import java.util.List;

/**
 * 带"请选择"提示项（列表最后一项）的下拉选择器适配器，提示项以提示文字的颜色显示
 */
public class MyHintSpinnerArrayAdapter<T> extends ArrayAdapter<T> {

    public MyHintSpinnerArrayAdapter(Context context, List<T> list) {
        super(context, android.R.layout.simple_spinner_item, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return paint(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return paint(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * 提示项用提示颜色，其他项用原来的文字颜色（行视图会被复用，所以每次都要设置）
     */
    private View paint(int position, View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The first time a row view is seen, its own text colours are stored in its tag. A
            // recycled row that once showed the hint can then get its normal colour back.
            if (textView.getTag() == null) {
                textView.setTag(textView.getTextColors());
            }
            T item = getItem(position);
            boolean hint = item instanceof SpinnerItem && ((SpinnerItem) item).isHint();
            textView.setTextColor(hint ? textView.getHintTextColors() : (ColorStateList) textView.getTag());
        }
        return view;
    }
}
