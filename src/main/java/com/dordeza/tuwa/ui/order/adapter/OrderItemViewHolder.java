/*
 * RecyclerView holder for an order item row with an icon and title, subtitle and time text views.
 * All four start null because the constructor only passes the item view to the superclass.
 */
package com.dordeza.tuwa.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView timeView;

    public OrderItemViewHolder(View view) {
        super(view);
    }
}
