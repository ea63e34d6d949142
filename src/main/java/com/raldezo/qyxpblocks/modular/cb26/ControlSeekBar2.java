package com.raldezo.qyxpblocks.modular.cb26;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Speed gear bar: the same three cells, with the gear counted 1 to 3.
 */
public class ControlSeekBar2 extends ControlSeekBar3 {

    public ControlSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This shifts the cell index 0 to 2 to a gear of 1 to 3.
     */
    @Override
    public int getGear() {
        return position + 1;
    }
}
