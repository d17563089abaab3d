/*
 * Pairs the text a spinner shows with the code value stored for it, and marks a "please choose"
 * entry through the hint flag. CommonUtil selects entries by itemValue, while adapters display
 * itemText through toString.
 */
package com.neusoft.si.inspay.siregister.data;

import java.io.Serializable;

/**
 * 下拉选择项：显示文字、编码值，以及是否为"请选择"提示项
 */
public class SpinnerItem implements Serializable {

    private String itemText;//显示文字
    private String itemValue;//编码值
    private boolean hint;//是否为提示项

    public SpinnerItem() {
    }

    /**
     * Arguments map in order: shown text, code value, prompt flag.
     */
    public SpinnerItem(String itemText, String itemValue, boolean hint) {
        this.itemText = itemText;
        this.itemValue = itemValue;
        this.hint = hint;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public boolean isHint() {
        return hint;
    }

    public void setHint(boolean hint) {
        this.hint = hint;
    }

    /**
     * ArrayAdapter 显示的是 toString()，即显示文字
     */
    @Override
    public String toString() {
        return itemText;
    }
}
