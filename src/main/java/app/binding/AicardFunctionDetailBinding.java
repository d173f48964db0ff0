/*
 * Wraps the act_aicard_function_detail layout in one object that holds the root plus a public
 * final field for each view callers use. Both inflate overloads build the layout and pass its root
 * to bind. bind checks eleven ids under that root in a fixed order and stops at the first one that
 * comes back null, throwing a NullPointerException that names it. When every id is found, the
 * constructor stores the root, eight views and the NavBackBinding made from the nav child. Fields
 * are assigned once, so callers read them directly after inflate or bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class AicardFunctionDetailBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnBookPush;

    @NonNull
    public final Button btnErrorRetry;

    @NonNull
    public final ConstraintLayout clErrorView;

    @NonNull
    public final LinearLayout llBottomContainer;

    @NonNull
    public final LinearLayout llPriceContainer;

    /**
     * Holds the NavBackBinding built from the child with id nav, not that child view itself; the
     * constructor receives it as the parameter named nav.
     */
    @NonNull
    public final NavBackBinding navBar;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final FrameLayout webParent;

    public AicardFunctionDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnBookPush, @NonNull Button btnErrorRetry,
            @NonNull ConstraintLayout clErrorView, @NonNull LinearLayout llBottomContainer,
            @NonNull LinearLayout llPriceContainer, @NonNull NavBackBinding nav,
            @NonNull TextView tvPrice, @NonNull TextView tvTips, @NonNull FrameLayout webParent) {
        this.rootView = rootView;
        this.btnBookPush = btnBookPush;
        this.btnErrorRetry = btnErrorRetry;
        this.clErrorView = clErrorView;
        this.llBottomContainer = llBottomContainer;
        this.llPriceContainer = llPriceContainer;
        this.navBar = nav;
        this.tvPrice = tvPrice;
        this.tvTips = tvTips;
        this.webParent = webParent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout that bind received as its root, so the screen can
        // install exactly the tree these fields point into.
        return rootView;
    }

    @NonNull
    public static AicardFunctionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the returned root is detached and the caller
        // must place it in a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AicardFunctionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the inflater use the parent for layout
        // params while attachment waits for the addView below; calling with attachToParent true
        // and a null parent fails at addView.
        View root = inflater.inflate(R.layout.act_aicard_function_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AicardFunctionDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight past the return to the throw,
        // with id still holding the id that failed; reaching the return means all eleven lookups
        // were non-null.
        missingId: {
            // Each id is assigned before its lookup so that a break reports this view and not the
            // one checked before it.
            id = R.id.btn_book_push;
            AppCompatButton btnBookPush = (AppCompatButton) e_2.g(id, rootView);
            if (btnBookPush == null) {
                break missingId;
            }

            id = R.id.btn_error_retry;
            Button btnErrorRetry = (Button) e_2.g(id, rootView);
            if (btnErrorRetry == null) {
                break missingId;
            }

            id = R.id.cl_error_view;
            ConstraintLayout clErrorView = (ConstraintLayout) e_2.g(id, rootView);
            if (clErrorView == null) {
                break missingId;
            }

            // img_error_icon and, further down, tv_error_notice must be present for bind to
            // succeed, although the binding stores no field for either.
            id = R.id.img_error_icon;
            ImageView imgErrorIcon = (ImageView) e_2.g(id, rootView);
            if (imgErrorIcon == null) {
                break missingId;
            }

            id = R.id.ll_bottom_container;
            LinearLayout llBottomContainer = (LinearLayout) e_2.g(id, rootView);
            if (llBottomContainer == null) {
                break missingId;
            }

            id = R.id.ll_price_container;
            LinearLayout llPriceContainer = (LinearLayout) e_2.g(id, rootView);
            if (llPriceContainer == null) {
                break missingId;
            }

            id = R.id.nav;
            View nav = e_2.g(id, rootView);
            if (nav == null) {
                break missingId;
            }
            // The nav child is wrapped only after its null check, so NavBackBinding.bind never
            // receives null from this method.
            NavBackBinding binding_nav = NavBackBinding.bind(nav);

            id = R.id.tv_error_notice;
            TextView tvErrorNotice = (TextView) e_2.g(id, rootView);
            if (tvErrorNotice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) e_2.g(id, rootView);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = (TextView) e_2.g(id, rootView);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.web_parent;
            FrameLayout webParent = (FrameLayout) e_2.g(id, rootView);
            if (webParent == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after every id has already been found.
            return new AicardFunctionDetailBinding((ConstraintLayout) rootView, btnBookPush,
                    btnErrorRetry, clErrorView, llBottomContainer, llPriceContainer, binding_nav,
                    tvPrice, tvTips, webParent);
        }
        // getResourceName turns the failing int back into its resource name. For example, if
        // tv_price is absent, id equals R.id.tv_price and the message ends with a name of the form
        // package:id/tv_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
