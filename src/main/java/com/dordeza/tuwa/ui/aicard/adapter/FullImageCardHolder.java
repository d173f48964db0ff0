/*
 * Keeps a RecyclerView row's root layout, two images and two text views; the constructor only
 * passes itemView up, so all five fields stay null until assigned elsewhere.
 */
package com.dordeza.tuwa.ui.aicard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FullImageCardHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout root;
    public ImageView image;
    public TextView title;
    public TextView subtitle;
    public ImageView badge;

    public FullImageCardHolder(View itemView) {
      super(itemView);
    }
  }
