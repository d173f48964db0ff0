/*
 * RecyclerView row holder that exposes an icon, a title, a subtitle, a status text with its icon
 * and a time text as public fields, which the constructor leaves unset.
 */
package com.dordeza.tuwa.ui.pencilcase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PencilDetailHolder extends RecyclerView.ViewHolder {

    public ImageView iconImage;
    public TextView titleText;
    public TextView subtitleText;

    public TextView statusText;
    public ImageView statusIcon;

    public TextView timeText;

    public PencilDetailHolder(View itemView) {
        super(itemView);
    }
}
