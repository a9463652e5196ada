/*
 * Negative-button handler for the single-log delete dialog; its click does nothing, so cancelling
 * leaves the file and the list unchanged.
 */
package com.baidu.mobads.tools.log;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener listener;

    CancelDeleteListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
