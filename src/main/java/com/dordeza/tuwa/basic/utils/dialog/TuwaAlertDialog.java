/*
 * Supplies BaseAlertDialog's hooks for a full-width, content-high dialog that neither the back key
 * nor an outside touch can close, then exposes setters for its message, emoji image and two
 * buttons. The setters use the views found in initFindViewById, so they work only after builder()
 * has run; calling them earlier throws a NullPointerException on the unset fields.
 */
package com.dordeza.tuwa.basic.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordeza.tuwa.R;

public class TuwaAlertDialog extends BaseAlertDialog {
    private TextView contentTV, rightTV, leftTV;
    private ImageView tuwaEmojiImg, bgImg;

    public TuwaAlertDialog(Activity context) {
        super(context);
    }

    @Override
    public boolean initSetCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean initSetCancelable() {
        return false;
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_tuwa;
    }

    @Override
    public boolean initAllHeight() {
        return false;
    }

    @Override
    public double initSetWidth() {
        // A factor of 1 gives the root view the full display width.
        return 1;
    }

    @Override
    public View initSetRootView(View view) {
        // The size parameters go on the dialog_privacy view, not on the inflated layout root.
        return view.findViewById(R.id.dialog_privacy);
    }

    @Override
    public void initFindViewById(View view) {
        bgImg = view.findViewById(R.id.bg_img);
        tuwaEmojiImg = view.findViewById(R.id.tuwa_emoji_img);
        rightTV = view.findViewById(R.id.alert_right_tv);
        leftTV = view.findViewById(R.id.alert_left_tv);

        contentTV = view.findViewById(R.id.content_tv);
        // Starts the message empty until setContent is called.
        contentTV.setText("");
    }

    @Override
    public void init_dialog(Dialog dialog) {

    }

    public void setContent(String content) {
        contentTV.setText(content);
    }

    public void setLeft(String str, View.OnClickListener onClickListener) {
        leftTV.setText(str);
        leftTV.setOnClickListener(onClickListener);
    }

    public void hideLeft() {
        // GONE also removes the button's space from the layout, unlike INVISIBLE.
        leftTV.setVisibility(View.GONE);
    }

    /**
     * setOnClickListener makes a view clickable again, so a later setLeft call undoes the
     * setClickable(false) here while leaving the grey background.
     */
    public void setLeftDisable() {
        leftTV.setBackgroundResource(R.drawable.bg_dialog_cancel_drawable);
        leftTV.setClickable(false);
    }

    public void setRight(String str, View.OnClickListener onClickListener) {
        rightTV.setText(str);
        rightTV.setOnClickListener(onClickListener);
    }

    public void setTuwaEmojiImg(int imgSrc) {
        tuwaEmojiImg.setImageResource(imgSrc);
    }

    /**
     * Changes only the listener; the button keeps the text it already has.
     */
    public void setLeft(View.OnClickListener onClickListener) {
        leftTV.setOnClickListener(onClickListener);
    }

    public void setRight(View.OnClickListener onClickListener) {
        rightTV.setOnClickListener(onClickListener);
    }

    public TextView getContentTV() {
        return contentTV;
    }
}
