/*
 * Holds a row's root layout plus title and subtitle text views; the constructor binds none, so all
 * three start null until assigned.
 */
package com.dordeza.tuwa.ui.aicard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TextCardHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout root;
    public TextView title;
    public TextView subtitle;

    public TextCardHolder(View itemView) {
      super(itemView);
    }
  }
