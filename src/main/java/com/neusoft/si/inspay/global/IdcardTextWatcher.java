/*
 * Watches an ID-number input field and keeps two controls in step with its text. The clear icon
 * shows whenever the field is non-empty, and the confirm button is enabled only when the text is
 * exactly 20 characters long.
 */
package com.neusoft.si.inspay.global;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class IdcardTextWatcher implements TextWatcher {

    private EditText editText;
    private Button confirmButton;
    private ImageView iv_delete;
    private final String split = "-";
    int beforeLen = 0, afterLen = 0;
    private final int idcardLength = 20;

    public IdcardTextWatcher(EditText editText, Button confirmButton, ImageView iv_delete) {
        this.editText = editText;
        this.confirmButton = confirmButton;
        this.iv_delete = iv_delete;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeLen = s.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the text from editText rather than from the Editable s, so the watcher must be
        // attached to that same field for the two to agree.
        String txt = editText.getText().toString();
        if (txt != null && txt.length() > 0) {
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.GONE);
        }
        // For example, 19 or 21 characters both disable the button; only a length of exactly
        // idcardLength enables it.
        if (txt != null && txt.length() == idcardLength) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }

    }
}
