/*
 * Holds one text view for a RecyclerView row; it stays null until assigned after construction.
 */
package com.dordeza.tuwa.ui.aicard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SingleTextHolder extends RecyclerView.ViewHolder {
    public TextView text;

    public SingleTextHolder(View itemView) {
      super(itemView);
    }
  }
