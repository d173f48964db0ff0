/*
 * Builds and shows a dialog whose layout, size and cancel rules come from abstract hooks that a
 * subclass fills in. Calls must go in order: create() reads the default display, builder()
 * inflates the layout, makes the Dialog and sizes the root view from that display, and show()
 * applies the cancel flags and shows it. clear() drops the dialog and the display, so create() and
 * builder() are needed again before the next show().
 */
package com.dordeza.tuwa.basic.utils.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dordeza.tuwa.R;

import java.util.Objects;

public abstract class BaseAlertDialog {
    /**
     * An Activity rather than a plain Context, because show() checks isDestroyed and isFinishing
     * before showing.
     */
    private Activity context;
    private Dialog dialog;
    private DialogViewHolder viewHolder;
    private Display display;


    public abstract boolean initSetCanceledOnTouchOutside();

    public abstract boolean initSetCancelable();

    public abstract int initLayout();

    public abstract boolean initAllHeight();

    /**
     * Fraction of the display width given to the root view, e.g. 0.85 on a 1080 px display gives
     * (int) 918.0 = 918 px.
     */
    public abstract double initSetWidth();

    /**
     * Returns the view inside the inflated layout that receives the computed size; it need not be
     * the inflated root itself.
     */
    public abstract View initSetRootView(View view);

    public abstract void initFindViewById(View view);

    public abstract void init_dialog(Dialog dialog);

    public BaseAlertDialog(Activity context) {
        super();
        this.context = context;
    }


    /**
     * The transparent window background leaves only the layout's own drawing visible; because
     * show() calls this, the cancel hooks are read again on every show.
     */
    private void setLayout() {
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(initSetCanceledOnTouchOutside());
        dialog.setCancelable(initSetCancelable());
    }

    public BaseAlertDialog builder() {
        // 获取Dialog布局
        View view = View.inflate(context, initLayout(), null);

        // Needs display from create(); builder() dereferences it for the size.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        viewHolder = new DialogViewHolder();
        viewHolder.view = view;
        // Runs before the size is set and before the subclass looks up its views.
        init_dialog(dialog);

        //定义Dialog布局和参数
        int defaultHeight = initAllHeight() ? display.getHeight() : FrameLayout.LayoutParams.WRAP_CONTENT;
        // Height is the full display height when initAllHeight() is true, else WRAP_CONTENT; width
        // is the display width times initSetWidth(), cast down to int.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (display.getWidth() * initSetWidth()), defaultHeight);
        View root_view = viewHolder.view;
        initSetRootView(root_view).setLayoutParams(params);
        initFindViewById(root_view);
        return this;
    }

    public void clear() {
        if (dialog != null) {
            // cancel() also dismisses the dialog if it is showing.
            dialog.cancel();
            dialog = null;
        }
        viewHolder = null;
        display = null;
    }

    public BaseAlertDialog create() {
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return this;
    }


    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void show() {
        setLayout();
        // Showing a dialog on a finishing or destroyed Activity fails with a window token error,
        // so the show is skipped then.
        if (context != null && !context.isDestroyed() && !context.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Null before builder() runs and after clear().
     */
    public Dialog getDialog() {
        return dialog;
    }
}
