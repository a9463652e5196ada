/*
 * Keeps its own item list and drives the RecyclerView from it. Each change through addItem or
 * clean triggers a full notifyDataSetChanged, while notifyDataSetChanged(position) refreshes a
 * single row. On each bind the item is first set into the binding and flushed, and bind() is
 * called after that, so a subclass can override or add to what the layout did.
 */
package com.tortazo.databinding.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the list adapters: a list of items, one row layout, a click listener. A row with
 * a binding gets its item as variable variableId(); other rows are filled by bind().
 */
public abstract class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.Holder> {
    protected final Context context;
    private final List<Object> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int layout();

    /**
     * A subclass whose row layout names its item variable with a different id overrides this to
     * return that id.
     */
    protected int variableId() {
        return 2;
    }

    protected void bind(View view, Object item, int position) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void addItem(Object item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * A null list adds nothing but still notifies.
     */
    public void addItem(List<?> list) {
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public int getCount() {
        return items.size();
    }

    public void clean() {
        items.clear();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // DataBindingUtil.inflate returns null for a layout without a binding, and in that case
        // the row is inflated a second time without binding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout(), parent, false);
        return binding != null ? new Holder(binding.getRoot(), binding)
                : new Holder(LayoutInflater.from(context).inflate(layout(), parent, false), null);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        if (holder.binding != null) {
            holder.binding.setVariable(variableId(), item);
            // Flushing now makes the row show the new item at once rather than on the next frame.
            holder.binding.executePendingBindings();
        }
        bind(holder.itemView, item, position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because rows can move after binding. NO_POSITION
            // means the row is being removed, so the click is dropped. The id passed is getItemId,
            // which is NO_ID unless stable ids are set.
            int pos = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, pos, getItemId(pos));
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, long id);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(View view, ViewDataBinding binding) {
            super(view);
            this.binding = binding;
        }
    }
}
