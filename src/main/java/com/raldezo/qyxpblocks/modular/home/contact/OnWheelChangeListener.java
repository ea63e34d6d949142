/*
 * Callback interface for wheel changes inside a WheelPickerDialog.
 */
package com.raldezo.qyxpblocks.modular.home.contact;

public interface OnWheelChangeListener {
    void onWheel(WheelPickerDialog wheelPickerDialog, int index, String[] wheelItems, int position, String name);
}
