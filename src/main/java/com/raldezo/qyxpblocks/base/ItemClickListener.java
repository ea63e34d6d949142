/*
 * Callback that receives the position of a clicked item.
 */
package com.raldezo.qyxpblocks.base;

public interface ItemClickListener {

    void onClick(int pos);
}
