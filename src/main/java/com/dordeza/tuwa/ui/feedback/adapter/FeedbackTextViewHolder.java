/*
 * RecyclerView holder for a feedback text row with title, subtitle and time views. None of them is
 * set by the constructor, so they start null.
 */
package com.dordeza.tuwa.ui.feedback.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedbackTextViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView timeView;

    public FeedbackTextViewHolder(View view) {
        super(view);
    }
}
