// Stand-in for the grid layout manager of the grouped RecyclerView adapter library
// (com.donkingliang.groupedadapter, not served by the registry): a GridLayoutManager in which a
// group's header takes the whole row and its children take one column each.
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {

    public GroupedGridLayoutManager(Context context, final int spanCount, final GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Children always take one column here, whereas the library lets a subclass choose
                // their span through getChildSpanSize.
                return adapter.getItemViewType(position) == GroupedRecyclerViewAdapter.TYPE_HEADER ? spanCount : 1;
            }
        });
    }
}
