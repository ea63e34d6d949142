/*
 * Builds a row of NumberPicker wheels inside an AlertDialog, one wheel per string array. Each
 * wheel's range is 0 to its length minus one, so a wheel's value is also the index of its shown
 * string. OK gathers every wheel's index and string and passes them on with the caller's id. The
 * cancel button and cancelling the dialog both call onCancel, and an optional change listener
 * hears every scroll.
 */
package com.raldezo.qyxpblocks.modular.home.contact;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.raldezo.qyxpblocks.R;

/**
 * One wheel per string array; OK reports every wheel's choice, cancel or back reports onCancel.
 */
public class WheelPickerDialog {
    private final AlertDialog dialog;
    private final NumberPicker[] wheels;
    private OnWheelChangeListener onWheelChangeListener;

    public WheelPickerDialog(Context context, String id, OnWheelPickerSelected onSelected, String[]... wheelItems) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        wheels = new NumberPicker[wheelItems.length];
        for (int i = 0; i < wheelItems.length; i++) {
            // A final copy of i for the lambda, so each wheel reports its own position.
            final int index = i;
            wheels[i] = new NumberPicker(context);
            // Keeps the picker's inner text field from taking focus, so tapping a wheel does not
            // open the keyboard.
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // setWheelItems needs wheels[i], which is assigned on the line above.
            setWheelItems(i, wheelItems[i]);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (onWheelChangeListener != null) {
                    String[] items = picker.getDisplayedValues();
                    onWheelChangeListener.onWheel(this, index, items, newVal, items[newVal]);
                }
            });
            layout.addView(wheels[i]);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(R.string.cancel, (d, which) -> onSelected.onCancel())
                .setPositiveButton(R.string.yes, (d, which) -> {
                    String[] result = new String[wheels.length];
                    int[] indexes = new int[wheels.length];
                    for (int i = 0; i < wheels.length; i++) {
                        // A wheel showing A, B, C and left on C has value 2, giving result C and
                        // index 2.
                        indexes[i] = wheels[i].getValue();
                        result[i] = wheels[i].getDisplayedValues()[indexes[i]];
                    }
                    onSelected.onSelected(this, id, result, indexes);
                })
                .setOnCancelListener(d -> onSelected.onCancel())
                .create();
    }

    public WheelPickerDialog setOnWheelChangeListener(OnWheelChangeListener onWheelChangeListener) {
        this.onWheelChangeListener = onWheelChangeListener;
        return this;
    }

    /**
     * Items must not be empty. The old values are dropped first, since NumberPicker rejects a
     * range longer than the displayed values.
     */
    public void setWheelItems(int index, String[] items) {
        NumberPicker wheel = wheels[index];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        // Each refill also moves the wheel back to its first item.
        wheel.setValue(0);
    }

    public void show() {
        dialog.show();
    }
}
