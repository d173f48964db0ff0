/*
 * Keeps a RecyclerView row's label and value text views, which start null since the constructor
 * binds neither.
 */
package com.dordeza.tuwa.ui.aicard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PairTextHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public TextView value;

    public PairTextHolder(View itemView) {
      super(itemView);
    }
  }
