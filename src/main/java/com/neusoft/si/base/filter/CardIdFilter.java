/*
 * Android input filter that keeps only digits, X, x and '-' from typed or pasted text and drops
 * everything else.
 */
package com.neusoft.si.base.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 身份证号过滤器：只允许数字、X/x和分隔符-
 */
public class CardIdFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        // Only the inserted range source[start, end) is examined; text already in dest is never
        // changed.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || c == 'X' || c == 'x' || c == '-') {
                sb.append(c);
            } else {
                // Any dropped character forces returning the filtered text, e.g. pasting "12a3"
                // inserts "123".
                changed = true;
            }
        }
        // null表示原样接受
        return changed ? sb.toString() : null;
    }
}
