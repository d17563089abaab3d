/*
 * Drives a custom on-screen keypad that types an ID number into one EditText and inserts '-'
 * separators as it goes. The constructor loads the keypad layout, binds it to the activity's
 * keyboard_view and installs the listener; showKeyboard only makes that view visible. Each key
 * press edits the field's Editable directly, then moves the cursor to the end.
 */
package com.neusoft.si.inspay.global;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.neusoft.ihrss.nir.R;

/**
 * 身份证号输入键盘（数字0-9、X、删除）。
 * 输入时自动加分隔符，18位号码显示为6-8-4，共20个字符。
 */
public class KeyboardUtil {

    private static final char SPLIT = '-';
    /**
     * 号码位数
     */
    private static final int ID_LENGTH = 18;

    private KeyboardView keyboardView;
    private Keyboard keyboard;
    private EditText editText;

    /**
     * The activity must already contain a KeyboardView with id keyboard_view. Otherwise
     * findViewById returns null and setKeyboard throws.
     */
    public KeyboardUtil(Activity activity, Context context, EditText editText) {
        this.editText = editText;
        keyboard = new Keyboard(context, R.xml.idcard_keyboard);
        keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(listener);
    }

    /**
     * Field initializers run before the constructor body, so listener is already set when the
     * constructor passes it to the view.
     */
    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            int length = editable.length();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (length > 0) {
                    // 末尾是分隔符时，连同它前面的一位一起删除
                    int start = editable.charAt(length - 1) == SPLIT ? Math.max(0, length - 2) : length - 1;
                    // For "110101-1" (length 8) only the final '1' is removed. For "110101-"
                    // (length 7) start is 5, so "1-" goes and "11010" remains.
                    editable.delete(start, length);
                }
            } else if ((primaryCode >= '0' && primaryCode <= '9') || primaryCode == 'X') {
                // Counting without separators makes the 18 limit apply to the number itself, not
                // to the displayed text.
                int digits = editable.toString().replace(String.valueOf(SPLIT), "").length();
                if (digits < ID_LENGTH) {
                    digits++;
                    // 第6位、第14位之后加分隔符
                    String input = String.valueOf((char) primaryCode);
                    // digits already includes the new character, so a separator follows the 6th
                    // and the 14th. Typing the 14th character after "110101-1990010" appends "1-".
                    if (digits == 6 || digits == 14) {
                        input += SPLIT;
                    }
                    editable.append(input);
                }
            }
            // Runs after every key, including delete and ignored codes, so the caret always sits
            // at the end for the next edit.
            editText.setSelection(editText.getText().length());
        }

        // This and the remaining callbacks are required by the interface and do nothing.
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // Calling showKeyboard repeatedly is harmless, because visibility is changed only when the
        // view is not already shown.
        if (keyboardView.getVisibility() != View.VISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }
}
