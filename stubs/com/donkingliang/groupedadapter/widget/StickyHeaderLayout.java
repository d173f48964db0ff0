// Stand-in for the sticky-header container of the grouped RecyclerView adapter library
// (com.donkingliang.groupedadapter, not served by the registry): a FrameLayout around a
// RecyclerView with a GroupedRecyclerViewAdapter that keeps the header of the group at the top of
// the list pinned above it while its children scroll, pushed up by the next group's header.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView recyclerView;
    private FrameLayout stickyLayout;
    private BaseViewHolder stickyHolder;
    private int stickyGroup = -1;
    private GroupedRecyclerViewAdapter observedAdapter;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (recyclerView == null && child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            super.addView(child, index, params);
            stickyLayout = new FrameLayout(getContext());
            // A touch on the pinned header stays with it, not with the row scrolled beneath.
            stickyLayout.setClickable(true);
            super.addView(stickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    updateStickyView();
                }
            });
            return;
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateStickyView();
    }

    private void updateStickyView() {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof GroupedRecyclerViewAdapter)
                || recyclerView.getChildCount() == 0) {
            hideSticky();
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) recyclerView.getAdapter();
        int firstPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        int group = adapter.getGroupPositionForPosition(firstPosition);
        if (group < 0) {
            hideSticky();
            return;
        }
        if (stickyHolder == null) {
            stickyHolder = adapter.onCreateViewHolder(stickyLayout, GroupedRecyclerViewAdapter.TYPE_HEADER);
            stickyLayout.addView(stickyHolder.itemView);
        }
        if (adapter != observedAdapter) {
            // A group's data can change under the same group number (a publisher chosen): bind again.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    stickyGroup = -1;
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    stickyGroup = -1;
                }
            });
            observedAdapter = adapter;
        }
        if (group != stickyGroup) {
            adapter.bindGroupHolder(stickyHolder, group);
            stickyGroup = group;
        }
        stickyLayout.setVisibility(VISIBLE);
        // The header is added and bound while this layout lays out, after its measure: it is
        // measured here and laid out over the list's top, across the list's width.
        stickyLayout.measure(MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), MeasureSpec.AT_MOST));
        stickyLayout.layout(recyclerView.getLeft(), recyclerView.getTop(),
                recyclerView.getLeft() + stickyLayout.getMeasuredWidth(),
                recyclerView.getTop() + stickyLayout.getMeasuredHeight());
        // The next group's header pushes the pinned one up as it reaches it.
        float offset = 0;
        int height = stickyLayout.getHeight();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            if (position > firstPosition
                    && adapter.getItemViewType(position) == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                int top = child.getTop();
                if (top < height) {
                    offset = top - height;
                }
                break;
            }
        }
        stickyLayout.setTranslationY(offset);
    }

    private void hideSticky() {
        if (stickyLayout != null) {
            stickyLayout.setVisibility(GONE);
        }
        stickyGroup = -1;
    }
}
