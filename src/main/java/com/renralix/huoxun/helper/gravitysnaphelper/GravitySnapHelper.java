/*
 * Extends LinearSnapHelper so that, once a list settles, the chosen item is scrolled flush with
 * the start padding, and its position is reported when scrolling goes idle. findSnapView picks the
 * target and calculateDistanceToFinalSnap measures how far to scroll. The scroll listener added in
 * attachToRecyclerView calls findSnapView again and passes the adapter position of its result to
 * the listener.
 */
package com.renralix.huoxun.helper.gravitysnaphelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 滑动停止后让最靠前的条目对齐列表起始处，并把该条目的位置告诉 SnapListener。
 * 只用到 Gravity.START，故 gravity 不再区分。snapLastItem 为 false 时，最后一项已完整可见就不再对齐。
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private boolean snapLastItem;

    private SnapListener listener;

    public GravitySnapHelper(int gravity, boolean enableSnapLastItem, SnapListener snapListener) {
        snapLastItem = enableSnapLastItem;
        listener = snapListener;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = findSnapView(recyclerView.getLayoutManager());
                    if (view != null) {
                        // Reported on every idle transition, including after a drag that needed no
                        // snapping; the listener must be non-null.
                        listener.onSnap(recyclerView.getChildAdapterPosition(view));
                    }
                }
            }
        });
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        OrientationHelper helper = getHelper(layoutManager);
        // Positive when the item starts after the padding edge; for example, a start at 40 px with
        // 16 px of padding scrolls 24 px forward.
        int distance = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        int[] out = new int[2];
        // Only one axis is set; the other entry stays 0.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // The layout manager must be a LinearLayoutManager or a subclass of it, or this cast
        // throws.
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        if (!snapLastItem && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return null;
        }
        View child = manager.findViewByPosition(first);
        OrientationHelper helper = getHelper(layoutManager);
        // 第一项露出不足一半时对齐下一项
        if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2) {
            return child;
        }
        return manager.findViewByPosition(first + 1);
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(layoutManager)
                : OrientationHelper.createVerticalHelper(layoutManager);
    }

    public interface SnapListener {
        void onSnap(int position);
    }
}
