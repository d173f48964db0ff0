/*
 * RecyclerView holder for an order row with a container, icon, title, date, price, count and an
 * action Button. The constructor only passes the item view to the superclass, so all seven fields
 * start null.
 */
package com.dordeza.tuwa.ui.order.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public ImageView iconView;
    public TextView titleView;
    public TextView dateView;
    public TextView priceView;
    public TextView countView;
    public Button actionButton;

    public OrderViewHolder(View view) {
        super(view);
    }
}
