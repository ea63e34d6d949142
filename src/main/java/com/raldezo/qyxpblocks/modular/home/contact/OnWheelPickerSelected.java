/*
 * Picker selection callback: subclasses must implement onSelected, while overriding onCancel is
 * optional.
 */
package com.raldezo.qyxpblocks.modular.home.contact;

public abstract class OnWheelPickerSelected {
    public void onCancel() {

    }

    public abstract void onSelected(WheelPickerDialog wheelPickerDialog, String id, String[] result, int[] indexes);
}
