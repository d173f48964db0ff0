// Stand-in for the grouped RecyclerView adapter library (com.donkingliang.groupedadapter, not
// served by the registry): a RecyclerView.Adapter whose list is made of groups, each shown as a
// header row followed by its child rows. Subclasses give the counts, the two row layouts and the
// binding of a header and of a child.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Unlike the library, where each group's header is optional and a group may also have a footer
     * (hasHeader, hasFooter), every group here has exactly one header and no footer, so a row is
     * only ever TYPE_HEADER or TYPE_CHILD.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;

    protected Context mContext;

    /** First adapter position of each group (its header), and the total as the last entry. */
    private int[] groupStarts;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                invalidate();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                invalidate();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                invalidate();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                invalidate();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                invalidate();
            }
        });
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract int getGroupLayoutRes();

    public abstract int getChildLayoutRes();

    public abstract void bindGroupHolder(BaseViewHolder holder, int groupPosition);

    public abstract void bindChildHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** Called before the groups are counted (first use, and after each data change). */
    public abstract void onPrepare();

    /** Called when the adapter is set on a RecyclerView. */
    public abstract void onAttached();

    /** Called when the adapter is taken off its RecyclerView. */
    public abstract void onRelease();

    /** Called when the data changed and the groups will be counted again. */
    public abstract void onReset();

    private void invalidate() {
        if (groupStarts != null) {
            groupStarts = null;
            onReset();
        }
    }

    private int[] structure() {
        if (groupStarts == null) {
            onPrepare();
            int groups = getGroupCount();
            int[] starts = new int[groups + 1];
            int position = 0;
            for (int group = 0; group < groups; group++) {
                starts[group] = position;
                position += 1 + getChildCount(group);
            }
            starts[groups] = position;
            groupStarts = starts;
        }
        return groupStarts;
    }

    @Override
    public int getItemCount() {
        int[] starts = structure();
        return starts[starts.length - 1];
    }

    /** The group an adapter position belongs to, or -1 outside the list. */
    public int getGroupPositionForPosition(int position) {
        int[] starts = structure();
        if (position < 0 || position >= starts[starts.length - 1]) {
            return -1;
        }
        int low = 0;
        int high = starts.length - 2;
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (starts[mid] <= position) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    /** The child index of an adapter position within its group, or -1 for a header. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        int[] starts = structure();
        if (groupPosition < 0 || groupPosition >= starts.length - 1) {
            return -1;
        }
        return position - starts[groupPosition] - 1;
    }

    /** The adapter position of a group's header. */
    public int getPositionForGroupHeader(int groupPosition) {
        return structure()[groupPosition];
    }

    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        return getChildPositionForPosition(group, position) < 0 ? TYPE_HEADER : TYPE_CHILD;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getGroupLayoutRes() : getChildLayoutRes();
        View view = LayoutInflater.from(mContext != null ? mContext : parent.getContext())
                .inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        int child = getChildPositionForPosition(group, position);
        if (child < 0) {
            bindGroupHolder(holder, group);
        } else {
            bindChildHolder(holder, group, child);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        onAttached();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        onRelease();
    }
}
