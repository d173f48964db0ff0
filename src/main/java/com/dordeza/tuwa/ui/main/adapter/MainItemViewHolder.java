/*
 * RecyclerView holder with a single icon view, which the constructor doesn't set and which stays
 * null until assigned.
 */
package com.dordeza.tuwa.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class MainItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;

    public MainItemViewHolder(View view) {
        super(view);
    }
}
