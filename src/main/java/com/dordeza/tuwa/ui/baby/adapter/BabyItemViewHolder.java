/*
 * RecyclerView holder for a baby list item. rootView, iconView and nameView aren't set by the
 * constructor and stay null until other code fills them.
 */
package com.dordeza.tuwa.ui.baby.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BabyItemViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public ImageView iconView;
    public TextView nameView;

    public BabyItemViewHolder(View view) {
        super(view);
    }
}
