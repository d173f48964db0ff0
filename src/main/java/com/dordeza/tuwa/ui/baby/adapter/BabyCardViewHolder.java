/*
 * RecyclerView holder for a baby card row. The constructor only passes the item view to the
 * superclass, so the four public view fields stay null until other code assigns them.
 */
package com.dordeza.tuwa.ui.baby.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BabyCardViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView titleView;
    public ImageView iconView;
    public ImageView actionIcon;

    public BabyCardViewHolder(View view) {
        super(view);
    }
}
