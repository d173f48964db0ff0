/*
 * Holds a RecyclerView row's root layout, image and title; the constructor binds none, so the
 * three fields start null until assigned.
 */
package com.dordeza.tuwa.ui.aicard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextCardHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout root;
    public ImageView image;
    public TextView title;

    public ImageTextCardHolder(View itemView) {
      super(itemView);
    }
  }
