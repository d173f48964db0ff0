package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.dordeza.tuwa.R;

/**
 * Binding class for act_tuwa_product.xml
 * 产品列表Binding类
 */
public final class TuwaProductBinding implements ViewBinding {

    /**
     * This is the same view that bind received, and getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnErrorRetry;

    @NonNull
    public final ConstraintLayout clErrorView;

    @NonNull
    public final NavBackBinding navBar;

    @NonNull
    public final RecyclerView ryTuwaProduct;

    /**
     * Fields are stored exactly as given. Only bind checks that each view exists before calling
     * this.
     */
    public TuwaProductBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button btnErrorRetry,
        @NonNull ConstraintLayout clErrorView,
        @NonNull NavBackBinding navBar,
        @NonNull RecyclerView ryTuwaProduct
    ) {
        this.rootView = rootView;
        this.btnErrorRetry = btnErrorRetry;
        this.clErrorView = clErrorView;
        this.navBar = navBar;
        this.ryTuwaProduct = ryTuwaProduct;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this view binding class.
     * @param inflater The layout inflater from which to inflate the view.
     * @return The new instance of this view binding class.
     */
    @NonNull
    public static TuwaProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this view binding class.
     * @param inflater The layout inflater from which to inflate the view.
     * @param parent The parent view to which the inflated view will be attached.
     * @param attachToParent Whether the inflated view should be attached to the parent.
     * @return The new instance of this view binding class.
     */
    @NonNull
    public static TuwaProductBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater is never asked to attach, so the parent only supplies layout parameters and
        // the result is always the layout's own root.
        View view = inflater.inflate(R.layout.act_tuwa_product, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the given view and returns a binding instance.
     * @param rootView The view to be bound.
     * @return The bound binding instance.
     */
    @NonNull
    public static TuwaProductBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so the exception below names the view that was
        // not found.
        int id;
        {
            id = R.id.btn_error_retry;
            Button btnErrorRetry = (Button) e_2.g(id, rootView);
            if (btnErrorRetry != null) {
                id = R.id.cl_error_view;
                ConstraintLayout clErrorView = (ConstraintLayout) e_2.g(id, rootView);
                if (clErrorView != null) {
                    // The error icon, sticky header layout and error notice are checked but not
                    // kept. A layout without any of them still fails to bind.
                    id = R.id.img_error_icon;
                    ImageView imgErrorIcon = (ImageView) e_2.g(id, rootView);
                    if (imgErrorIcon != null) {
                        id = R.id.nav;
                        View nav = e_2.g(id, rootView);
                        if (nav != null) {
                            NavBackBinding navBar = NavBackBinding.bind(nav);
                            id = R.id.ry_tuwa_product;
                            RecyclerView ryTuwaProduct = (RecyclerView) e_2.g(id, rootView);
                            if (ryTuwaProduct != null) {
                                id = R.id.sticky_layout;
                                StickyHeaderLayout stickyLayout = (StickyHeaderLayout) e_2.g(id, rootView);
                                if (stickyLayout != null) {
                                    id = R.id.tv_error_notice;
                                    TextView tvErrorNotice = (TextView) e_2.g(id, rootView);
                                    if (tvErrorNotice != null) {
                                        // The layout root must be a ConstraintLayout, or this cast
                                        // throws ClassCastException.
                                        return new TuwaProductBinding((ConstraintLayout) rootView, btnErrorRetry, clErrorView,
                                            navBar, ryTuwaProduct);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a null lookup. Checks run top to bottom, so when several
        // views are missing, only the first is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
