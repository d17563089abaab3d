/*
 * Input filter capping text at max characters by reusing the platform LengthFilter.
 */
package com.neusoft.si.base.filter;

import android.text.InputFilter;

/**
 * 长度过滤器：文本最多max个字符
 */
public class SizeFilter extends InputFilter.LengthFilter {

    public SizeFilter(int max) {
        super(max);
    }
}
