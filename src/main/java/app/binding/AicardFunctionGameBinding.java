/*
 * Wraps the act_aicard_function_game layout, keeping the root, the retry button, the error
 * container, the nav wrapper and two SwitchView toggles. Both inflate overloads build the layout
 * and pass its root to bind. bind checks eight ids in a fixed order and throws a
 * NullPointerException naming the first one that comes back null. On success, the constructor
 * stores the kept views in final fields.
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
import com.dordeza.tuwa.ui.view.SwitchView;

import i2.a_2;

public final class AicardFunctionGameBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnErrorRetry;

    @NonNull
    public final ConstraintLayout clErrorView;

    /**
     * The NavBackBinding built from the child with id nav, giving access to that nav bar's views.
     */
    @NonNull
    public final NavBackBinding nav;

    /**
     * One of two separate switches. The constructor keeps them in the order recreation then game,
     * so swapping the two arguments at the call in bind would silently exchange them.
     */
    @NonNull
    public final SwitchView switchGameRecreationStatus;

    @NonNull
    public final SwitchView switchGameStatus;

    public AicardFunctionGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnErrorRetry, @NonNull ConstraintLayout clErrorView,
            @NonNull NavBackBinding nav, @NonNull SwitchView switchGameRecreationStatus,
            @NonNull SwitchView switchGameStatus) {
        this.rootView = rootView;
        this.btnErrorRetry = btnErrorRetry;
        this.clErrorView = clErrorView;
        this.nav = nav;
        this.switchGameRecreationStatus = switchGameRecreationStatus;
        this.switchGameStatus = switchGameStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root passed to bind.
        return rootView;
    }

    @NonNull
    public static AicardFunctionGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach, so the result is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AicardFunctionGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used for layout params; the root is attached only by the
        // addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.act_aicard_function_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AicardFunctionGameBinding bind(@NonNull View rootView) {
        int id;
        // Every null result breaks to the throw with id still holding the last id tried, so the
        // message names the first absent view in this order.
        missingId: {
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

            // img_error_icon, tv_bottom_notice and tv_error_notice have no fields, yet bind still
            // fails if any of them is absent.
            id = R.id.img_error_icon;
            ImageView imgErrorIcon = (ImageView) e_2.g(id, rootView);
            if (imgErrorIcon == null) {
                break missingId;
            }

            id = R.id.nav;
            View nav = e_2.g(id, rootView);
            if (nav == null) {
                break missingId;
            }
            // Built only after the nav view passed its null check.
            NavBackBinding binding_nav = NavBackBinding.bind(nav);

            id = R.id.switch_game_recreation_status;
            SwitchView switchGameRecreationStatus = (SwitchView) e_2.g(id, rootView);
            if (switchGameRecreationStatus == null) {
                break missingId;
            }

            id = R.id.switch_game_status;
            SwitchView switchGameStatus = (SwitchView) e_2.g(id, rootView);
            if (switchGameStatus == null) {
                break missingId;
            }

            id = R.id.tv_bottom_notice;
            TextView tvBottomNotice = (TextView) e_2.g(id, rootView);
            if (tvBottomNotice == null) {
                break missingId;
            }

            id = R.id.tv_error_notice;
            TextView tvErrorNotice = (TextView) e_2.g(id, rootView);
            if (tvErrorNotice == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; another root type throws ClassCastException
            // after all ids were found.
            return new AicardFunctionGameBinding((ConstraintLayout) rootView, btnErrorRetry,
                    clErrorView, binding_nav, switchGameRecreationStatus, switchGameStatus);
        }
        // Maps the failing id to its resource name. If switch_game_status is absent while
        // switch_game_recreation_status is present, id is R.id.switch_game_status and the message
        // ends with a name of the form package:id/switch_game_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
