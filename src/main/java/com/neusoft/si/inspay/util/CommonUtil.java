/*
 * Static helpers for screens: ID-number display formatting, spinner selection by value, tab
 * switching and focus. The private constructor keeps the class from being instantiated.
 */
package com.neusoft.si.inspay.util;

import android.view.View;
import android.widget.Adapter;
import android.widget.Spinner;

import com.neusoft.si.base.ui.view.SiSlidingTabView;
import com.neusoft.si.inspay.siregister.data.SpinnerItem;

/**
 * 通用工具
 */
public class CommonUtil {

    private static final String SPLIT = "-";

    private CommonUtil() {
    }

    /**
     * 18位身份证号加分隔符显示为6-8-4，如"210502-19900101-0011"；其他长度原样返回
     */
    public static String genRegexCardId(String cardId) {
        if (cardId == null || cardId.length() != 18) {
            return cardId;
        }
        // Example: "210502198503150015" becomes "210502-19850315-0015"; a 15-digit number passes
        // through unchanged.
        return cardId.substring(0, 6) + SPLIT + cardId.substring(6, 14) + SPLIT + cardId.substring(14);
    }

    /**
     * 选中值为value的项：SpinnerItem比较其编码值，其他项比较其显示文字；没有则不变
     */
    public static void setSpinnerItemSelectedByValue(Spinner spinner, String value) {
        // The spinner itself must not be null; only a missing adapter or value is tolerated.
        Adapter adapter = spinner.getAdapter();
        if (adapter == null || value == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Entries that are not SpinnerItem go through String.valueOf, so a null entry compares
            // as "null"; the first match wins.
            String itemValue = item instanceof SpinnerItem ? ((SpinnerItem) item).getItemValue()
                    : String.valueOf(item);
            if (value.equals(itemValue)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * 显示第index个标签页
     */
    public static void setTabDispaly(SiSlidingTabView view, int index) {
        view.getViewPager().setCurrentItem(index);
    }

    /**
     * 让view获得焦点
     */
    public static void setFocus(View view) {
        view.setFocusable(true);
        // Needed in touch mode, where a view that is only focusable does not take focus from
        // requestFocus.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }
}
