/*
 * Reports only whether an operation succeeded or failed, with no result data.
 */
package com.meltavex.masterclashroyale.ui.interfaces;

public interface SimpleCallback {
    void onSuccess();

    void onError();
}
