/*
 * Callbacks for lighting views on or off and for a finished run.
 */
package com.raldezo.qyxpblocks.modular.program;

public interface XmlHandleView {
    void onLighted(String view);
    void onLightOff(String view);
    void onRunFinish();
}
