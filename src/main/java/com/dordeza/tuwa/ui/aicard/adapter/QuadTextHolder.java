/*
 * Holds four text views of a RecyclerView row, first to fourth; all start null, as the constructor
 * assigns none.
 */
package com.dordeza.tuwa.ui.aicard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuadTextHolder extends RecyclerView.ViewHolder {
    public TextView first;
    public TextView second;
    public TextView third;
    public TextView fourth;

    public QuadTextHolder(View itemView) {
      super(itemView);
    }
  }
