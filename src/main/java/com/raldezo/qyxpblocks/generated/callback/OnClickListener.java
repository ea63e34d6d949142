/*
 * Turns a View click into a Listener callback and tags it with the source id fixed at
 * construction, so one Listener can tell several clickable views apart.
 */
package com.raldezo.qyxpblocks.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View p0) {
        mListener._internalCallbackOnClick( mSourceId , p0);
    }

        public interface Listener {

        public void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }

}
