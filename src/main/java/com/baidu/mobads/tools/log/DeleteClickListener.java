/*
 * Click handler for a log row's delete button: it keeps the adapter, log directory and row
 * position captured at bind time and, on click, shows a confirmation dialog whose confirm and
 * cancel buttons get listeners holding this object.
 */
package com.baidu.mobads.tools.log;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.mobads.tools.R;

final class DeleteClickListener implements View.OnClickListener {
    final LogListAdapter adapter;
    final String path;
    final int position;

    DeleteClickListener(LogListAdapter adapter, String path, int i) {
        this.adapter = adapter;
        this.path = path;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setPositiveButton(R.string.confirm, new ConfirmDeleteListener(this));
        builder.setNegativeButton(R.string.cancel, new CancelDeleteListener(this));
        builder.setMessage(R.string.delete_log_message);
        builder.setTitle(R.string.dialog_title);
        builder.show();
    }
}
