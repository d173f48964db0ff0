/*
 * Wraps the act_order_pay_desc layout, keeping the root, the refresh button, two containers, one
 * background image, the nav wrapper and the price text. Both inflate overloads build the layout
 * and pass its root to bind. bind checks sixteen ids in a fixed order and throws a
 * NullPointerException naming the first one that comes back null. When all are present, the
 * constructor stores the six kept items in final fields. The ten other ids must exist in the
 * layout but are not held by the binding.
 */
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

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class OrderPayDescBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnRefresh;

    /**
     * The order-note container, kept so callers can act on the whole note group at once. Its icon,
     * title and content texts are checked in bind but not stored.
     */
    @NonNull
    public final ConstraintLayout clOrderNoteContainer;

    /**
     * The pay-way container. Its icon, step image and step texts are required by bind but not
     * stored.
     */
    @NonNull
    public final ConstraintLayout clPayWayContainer;

    @NonNull
    public final ImageView imgPayWayBg;

    /**
     * The NavBackBinding built from the child with id nav, not that raw view.
     */
    @NonNull
    public final NavBackBinding nav;

    @NonNull
    public final TextView tvPayPrice;

    public OrderPayDescBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRefresh,
            @NonNull ConstraintLayout clOrderNoteContainer,
            @NonNull ConstraintLayout clPayWayContainer, @NonNull ImageView imgPayWayBg,
            @NonNull NavBackBinding nav, @NonNull TextView tvPayPrice) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.clOrderNoteContainer = clOrderNoteContainer;
        this.clPayWayContainer = clPayWayContainer;
        this.imgPayWayBg = imgPayWayBg;
        this.nav = nav;
        this.tvPayPrice = tvPayPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root given to bind.
        return rootView;
    }

    @NonNull
    public static OrderPayDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderPayDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params here; the explicit addView performs attachment
        // and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_order_pay_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderPayDescBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns each null result into a jump to the throw. With sixteen checks,
        // reaching the return means every one of them passed.
        missingId: {
            id = R.id.btn_refresh;
            Button btnRefresh = (Button) e_2.g(id, rootView);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.cl_order_note_container;
            ConstraintLayout clOrderNoteContainer = (ConstraintLayout) e_2.g(id, rootView);
            if (clOrderNoteContainer == null) {
                break missingId;
            }

            id = R.id.cl_pay_way_container;
            ConstraintLayout clPayWayContainer = (ConstraintLayout) e_2.g(id, rootView);
            if (clPayWayContainer == null) {
                break missingId;
            }

            // img_order_note_icon is the first of ten ids that must be present but have no field.
            // The others are img_pay_way_icon, img_pay_way_step, tv_order_note_content_1,
            // tv_order_note_title, tv_pay_price_title and the four pay-way step texts.
            id = R.id.img_order_note_icon;
            ImageView imgOrderNoteIcon = (ImageView) e_2.g(id, rootView);
            if (imgOrderNoteIcon == null) {
                break missingId;
            }

            id = R.id.img_pay_way_bg;
            ImageView imgPayWayBg = (ImageView) e_2.g(id, rootView);
            if (imgPayWayBg == null) {
                break missingId;
            }

            id = R.id.img_pay_way_icon;
            ImageView imgPayWayIcon = (ImageView) e_2.g(id, rootView);
            if (imgPayWayIcon == null) {
                break missingId;
            }

            id = R.id.img_pay_way_step;
            ImageView imgPayWayStep = (ImageView) e_2.g(id, rootView);
            if (imgPayWayStep == null) {
                break missingId;
            }

            id = R.id.nav;
            View nav = e_2.g(id, rootView);
            if (nav == null) {
                break missingId;
            }
            // The nav child is wrapped only after its null check succeeds.
            NavBackBinding binding_nav = NavBackBinding.bind(nav);

            id = R.id.tv_order_note_content_1;
            TextView tvOrderNoteContent1 = (TextView) e_2.g(id, rootView);
            if (tvOrderNoteContent1 == null) {
                break missingId;
            }

            id = R.id.tv_order_note_title;
            TextView tvOrderNoteTitle = (TextView) e_2.g(id, rootView);
            if (tvOrderNoteTitle == null) {
                break missingId;
            }

            id = R.id.tv_pay_price;
            TextView tvPayPrice = (TextView) e_2.g(id, rootView);
            if (tvPayPrice == null) {
                break missingId;
            }

            id = R.id.tv_pay_price_title;
            TextView tvPayPriceTitle = (TextView) e_2.g(id, rootView);
            if (tvPayPriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_pay_way_first_step;
            TextView tvPayWayFirstStep = (TextView) e_2.g(id, rootView);
            if (tvPayWayFirstStep == null) {
                break missingId;
            }

            id = R.id.tv_pay_way_first_step_content;
            TextView tvPayWayFirstStepContent = (TextView) e_2.g(id, rootView);
            if (tvPayWayFirstStepContent == null) {
                break missingId;
            }

            id = R.id.tv_pay_way_sec_step;
            TextView tvPayWaySecStep = (TextView) e_2.g(id, rootView);
            if (tvPayWaySecStep == null) {
                break missingId;
            }

            id = R.id.tv_pay_way_sec_step_content;
            TextView tvPayWaySecStepContent = (TextView) e_2.g(id, rootView);
            if (tvPayWaySecStepContent == null) {
                break missingId;
            }

            // Only six of the sixteen views found go into the constructor. Casting the root to
            // ConstraintLayout throws ClassCastException if the layout's top element is another
            // type.
            return new OrderPayDescBinding((ConstraintLayout) rootView, btnRefresh,
                    clOrderNoteContainer, clPayWayContainer, imgPayWayBg, binding_nav, tvPayPrice);
        }
        // Turns the failing id into its resource name. For example, a missing
        // tv_pay_way_sec_step_content leaves id at that value, and the message ends with a name of
        // the form package:id/tv_pay_way_sec_step_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
