package com.raldezo.qyxpblocks.base;

import com.kongzue.dialogx.style.MaterialStyle;

/**
 * DialogX's iOS style module is not served, so this keeps MaterialStyle's look with iOS button
 * order: cancel on the left, OK on the right (OK on top when stacked), split lines between.
 */
public class CusIOSStyle extends MaterialStyle {

    @Override
    public int[] verticalButtonOrder() {
        // SPLIT places a split line between neighbouring buttons, coloured by splitColorRes.
        return new int[]{BUTTON_OK, SPLIT, BUTTON_OTHER, SPLIT, BUTTON_CANCEL};
    }

    @Override
    public int[] horizontalButtonOrder() {
        return new int[]{BUTTON_CANCEL, SPLIT, BUTTON_OTHER, SPLIT, BUTTON_OK};
    }

    // MaterialStyle has no split lines and answers 0 here, which DialogX would look up as a colour.
    @Override
    public int splitColorRes(boolean light) {
        // A framework colour, so it always resolves.
        return android.R.color.darker_gray;
    }
}
