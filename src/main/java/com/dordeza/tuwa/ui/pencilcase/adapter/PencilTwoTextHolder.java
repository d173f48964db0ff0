/*
 * RecyclerView row holder exposing a title and a subtitle text view as public fields; the
 * constructor only passes the row view to ViewHolder.
 */
package com.dordeza.tuwa.ui.pencilcase.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc: 显示两个Text
 */
public final class PencilTwoTextHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView subtitleText;

    public PencilTwoTextHolder(View itemView) {
        super(itemView);
    }
}
