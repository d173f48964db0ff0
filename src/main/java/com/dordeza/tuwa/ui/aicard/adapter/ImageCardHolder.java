/*
 * Holds view references for one RecyclerView row: root layout, image, title, subtitle and badge;
 * nothing is bound in the constructor, so each field is null until assigned.
 */
package com.dordeza.tuwa.ui.aicard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageCardHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout root;
    public ImageView image;
    public TextView title;
    public TextView subtitle;
    public ImageView badge;

    public ImageCardHolder(View itemView) {
      super(itemView);
    }
  }
