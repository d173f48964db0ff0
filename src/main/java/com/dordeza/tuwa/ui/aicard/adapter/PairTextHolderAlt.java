/*
 * Holds label and value text views for a RecyclerView row; the constructor leaves both null for
 * the caller to set.
 */
package com.dordeza.tuwa.ui.aicard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PairTextHolderAlt extends RecyclerView.ViewHolder {
    public TextView label;
    public TextView value;

    public PairTextHolderAlt(View itemView) {
      super(itemView);
    }
  }
