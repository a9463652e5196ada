/*
 * Positive-button handler for the single-log delete dialog: it deletes the file named by the row
 * at the stored position from the stored directory, then updates the shared adapter and reports
 * the outcome by toast.
 */
package com.baidu.mobads.tools.log;

import android.content.DialogInterface;
import android.widget.Toast;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener listener;

    ConfirmDeleteListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean isSuccess = LogFragment.deleteLogFile(listener.path, listener.adapter.logs.get(listener.position));
        if (isSuccess) {
            // The row is removed only after its file is deleted.
            listener.adapter.logs.remove(listener.position);
            // Rebinding gives every remaining row a new delete listener carrying its shifted
            // position.
            listener.adapter.notifyDataSetChanged();
            Toast.makeText(listener.adapter.context, "删除成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(listener.adapter.context, "日志不存在，删除失败", Toast.LENGTH_LONG).show();
        }
    }
}
