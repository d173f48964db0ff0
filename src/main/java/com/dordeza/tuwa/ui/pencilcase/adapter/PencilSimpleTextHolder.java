/*
 * RecyclerView row holder carrying a name and a value text view as public fields, which stay null
 * until assigned outside the constructor.
 */
package com.dordeza.tuwa.ui.pencilcase.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PencilSimpleTextHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView valueText;

    public PencilSimpleTextHolder(View itemView) {
        super(itemView);
    }
}
