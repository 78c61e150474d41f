// Stand-in for the xlibs library: RecyclerView adapter over a list, with item click listeners.
package com.laker.xlibs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class XRecyclerViewAdapter<T> extends RecyclerView.Adapter<XViewHolder> {

    protected List<T> dataLists;

    private final int xItemLayoutId;

    private OnItemClickListener xItemClickListener;

    private OnItemLongClickListener xItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public XRecyclerViewAdapter(RecyclerView recyclerView, List<T> dataLists) {
        this(recyclerView, dataLists, 0);
    }

    public XRecyclerViewAdapter(RecyclerView recyclerView, List<T> dataLists, int itemLayoutId) {
        this.dataLists = dataLists;
        this.xItemLayoutId = itemLayoutId;
    }

    public int getItemLayoutResId(T data, int position) {
        return xItemLayoutId;
    }

    protected abstract void bindData(XViewHolder holder, T data, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        xItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        xItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    // A layout id below 1 (no layout) becomes view type 0, an empty view.
    @Override
    public int getItemViewType(int position) {
        return Math.max(0, getItemLayoutResId(dataLists.get(position), position));
    }

    @Override
    public XViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == 0 ? new View(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final XViewHolder holder = new XViewHolder(view);
        view.setOnClickListener(v -> {
            if (xItemClickListener != null) xItemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
        view.setOnLongClickListener(v -> xItemLongClickListener != null
                && xItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(XViewHolder holder, int position) {
        bindData(holder, dataLists.get(position), position);
    }
}
