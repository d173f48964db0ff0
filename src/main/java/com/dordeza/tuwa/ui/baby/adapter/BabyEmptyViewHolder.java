/*
 * RecyclerView holder for an empty-state row. Its single container field isn't set by the
 * constructor and stays null until assigned.
 */
package com.dordeza.tuwa.ui.baby.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class BabyEmptyViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;

    public BabyEmptyViewHolder(View view) {
        super(view);
    }
}
