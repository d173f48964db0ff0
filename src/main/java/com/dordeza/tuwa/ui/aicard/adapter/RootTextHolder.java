/*
 * Holds a RecyclerView row's root layout and single text view; the constructor only passes
 * itemView to the superclass, so both fields start null.
 */
package com.dordeza.tuwa.ui.aicard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RootTextHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout root;
    public TextView text;

    public RootTextHolder(View itemView) {
      super(itemView);
    }
  }
