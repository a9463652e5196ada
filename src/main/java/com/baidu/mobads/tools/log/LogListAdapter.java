/*
 * Backs the log list with a mutable list of file names that the delete and switch listeners change
 * in place or replace before calling notifyDataSetChanged. Each bind reuses a recycled row through
 * the holder kept in its tag and attaches a new delete listener carrying that row's current
 * position.
 */
package com.baidu.mobads.tools.log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobads.tools.R;

import java.util.List;

public final class LogListAdapter extends BaseAdapter {
    Context context;
    public List<String> logs;

    public LogListAdapter(Context context, List<String> logs) {
        this.context = context;
        this.logs = logs;
    }

    @Override
    public final int getCount() {
        return logs.size();
    }

    @Override
    public final Object getItem(int i) {
        return logs.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so they shift when a row above is removed.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        LogItemHolder holder;
        if (view == null) {
            holder = new LogItemHolder();
            // Inflated with no parent, so the layout_ attributes on the root of item_log are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_log, null);
            holder.title = (TextView) view.findViewById(R.id.txt_log_title);
            holder.deleteButton = (Button) view.findViewById(R.id.btn_log_delete);
            view.setTag(holder);
        } else {
            holder = (LogItemHolder) view.getTag();
        }
        // Must be the same directory LogFragment lists, because the row's name is deleted from
        // it.
        String path = LogFragment.getLogDir(context).getPath() + "/bddownload/bd_tools_log";

        holder.title.setText(logs.get(i));
        // A new listener on every bind, since a recycled row may now show a different position.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, path, i));
        return view;
    }

    final static class LogItemHolder {
        TextView title;
        Button deleteButton;
    }
}
