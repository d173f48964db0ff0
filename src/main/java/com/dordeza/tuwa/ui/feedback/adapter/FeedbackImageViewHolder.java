/*
 * RecyclerView holder with a left and a right image slot. Neither is set by the constructor, so
 * both start null.
 */
package com.dordeza.tuwa.ui.feedback.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedbackImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView leftIcon;
    public ImageView rightIcon;

    public FeedbackImageViewHolder(View view) {
        super(view);
    }
}
