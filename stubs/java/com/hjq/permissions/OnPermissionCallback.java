// Stand-in for XXPermissions' OnPermissionCallback (not served by any registry): the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * Called when every requested permission is granted, so all is always true here.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Called with the refused permissions; never is true when the system won't ask again.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
