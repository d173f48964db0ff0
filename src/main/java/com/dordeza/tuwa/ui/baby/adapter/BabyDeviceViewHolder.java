/*
 * RecyclerView holder for a baby device row. Only the item view reaches the superclass, so the
 * container, icon, title, status and more fields start null and must be assigned before use.
 */
package com.dordeza.tuwa.ui.baby.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BabyDeviceViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView iconView;
    public TextView titleView;
    public ImageView statusIcon;
    public ImageView moreIcon;

    public BabyDeviceViewHolder(View view) {
        super(view);
    }
}
