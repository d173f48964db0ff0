/*
 * Holds a row's two text views, label and value; both stay null until assigned outside the
 * constructor.
 */
package com.dordeza.tuwa.ui.aicard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelValueHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public TextView value;

    public LabelValueHolder(View itemView) {
      super(itemView);
    }
  }
