/*
 * Wraps the fragment_pencilcase_connect_result layout, keeping the root, one image and one status
 * text. Both inflate overloads build the layout and pass its root to bind. bind checks three ids
 * in order and throws a NullPointerException naming the first one that comes back null. Otherwise
 * it stores the two kept views through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class PencilcaseConnectResultBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgConnectSuccess;

    @NonNull
    public final AppCompatTextView tvCurrentConnectStatus;

    public PencilcaseConnectResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgConnectSuccess,
            @NonNull AppCompatTextView tvCurrentConnectStatus) {
        this.rootView = rootView;
        this.imgConnectSuccess = imgConnectSuccess;
        this.tvCurrentConnectStatus = tvCurrentConnectStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root passed to bind.
        return rootView;
    }

    @NonNull
    public static PencilcaseConnectResultBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach leaves the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PencilcaseConnectResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; the addView below attaches the root and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pencilcase_connect_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PencilcaseConnectResultBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks to the throw with id holding the failing id; the return runs only
        // when all three checks pass.
        missingId: {
            // img_center_pencilcase must be present for bind to succeed, though no field keeps it.
            id = R.id.img_center_pencilcase;
            AppCompatImageView imgCenterPencilcase = (AppCompatImageView) e_2.g(id, rootView);
            if (imgCenterPencilcase == null) {
                break missingId;
            }

            id = R.id.img_connect_success;
            AppCompatImageView imgConnectSuccess = (AppCompatImageView) e_2.g(id, rootView);
            if (imgConnectSuccess == null) {
                break missingId;
            }

            id = R.id.tv_current_connect_status;
            AppCompatTextView tvCurrentConnectStatus = (AppCompatTextView) e_2.g(id, rootView);
            if (tvCurrentConnectStatus == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new PencilcaseConnectResultBinding((ConstraintLayout) rootView,
                    imgConnectSuccess, tvCurrentConnectStatus);
        }
        // If img_connect_success is absent, id equals R.id.img_connect_success and the message
        // ends with a name of the form package:id/img_connect_success.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
