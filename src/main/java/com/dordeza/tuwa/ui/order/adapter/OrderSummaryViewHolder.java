/*
 * RecyclerView holder for an order summary row: a ConstraintLayout container plus name, status,
 * price, date and remark text views. None is set by the constructor, so each stays null until
 * assigned.
 */
package com.dordeza.tuwa.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public TextView nameView;
    public TextView statusView;
    public TextView priceView;
    public TextView dateView;
    public TextView remarkView;

    public OrderSummaryViewHolder(View view) {
        super(view);
    }
}
