/*
 * Wraps the fragment_pencilcase_connect_notice layout, keeping the root, a next button, three text
 * views and three plain View markers. Both inflate overloads build the layout and pass its root to
 * bind. bind checks eleven ids in a fixed order and throws a NullPointerException naming the first
 * one that comes back null. On success, the constructor stores the kept views in final fields.
 * This layout has no nav child, so no nested binding is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class PencilcaseConnectNoticeBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    /**
     * Holds the first notice text. The third notice text, tv_notice_content_3, is required by bind
     * but has no field.
     */
    @NonNull
    public final AppCompatTextView tvNoticeContent1;

    @NonNull
    public final AppCompatTextView tvNoticeContent2;

    @NonNull
    public final AppCompatTextView tvPencilcasePairingMode;

    /**
     * Typed as plain View because bind does no cast on view_notice_1 to view_notice_3. Any view
     * class with that id is accepted.
     */
    @NonNull
    public final View viewNotice1;

    @NonNull
    public final View viewNotice2;

    @NonNull
    public final View viewNotice3;

    public PencilcaseConnectNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnNext, @NonNull AppCompatTextView tvNoticeContent1,
            @NonNull AppCompatTextView tvNoticeContent2,
            @NonNull AppCompatTextView tvPencilcasePairingMode, @NonNull View viewNotice1,
            @NonNull View viewNotice2, @NonNull View viewNotice3) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.tvNoticeContent1 = tvNoticeContent1;
        this.tvNoticeContent2 = tvNoticeContent2;
        this.tvPencilcasePairingMode = tvPencilcasePairingMode;
        this.viewNotice1 = viewNotice1;
        this.viewNotice2 = viewNotice2;
        this.viewNotice3 = viewNotice3;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root passed to bind.
        return rootView;
    }

    @NonNull
    public static PencilcaseConnectNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach leaves the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PencilcaseConnectNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; the explicit addView attaches the root and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pencilcase_connect_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PencilcaseConnectNoticeBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw with id holding the failing id, so the exception names
        // the first absent view in this order.
        missingId: {
            id = R.id.btn_next;
            AppCompatButton btnNext = (AppCompatButton) e_2.g(id, rootView);
            if (btnNext == null) {
                break missingId;
            }

            // ll_notice_1 to ll_notice_3 and tv_notice_content_3 must be present for bind to
            // succeed, although the binding stores no field for them.
            id = R.id.ll_notice_1;
            LinearLayout llNotice1 = (LinearLayout) e_2.g(id, rootView);
            if (llNotice1 == null) {
                break missingId;
            }

            id = R.id.ll_notice_2;
            LinearLayout llNotice2 = (LinearLayout) e_2.g(id, rootView);
            if (llNotice2 == null) {
                break missingId;
            }

            id = R.id.ll_notice_3;
            LinearLayout llNotice3 = (LinearLayout) e_2.g(id, rootView);
            if (llNotice3 == null) {
                break missingId;
            }

            id = R.id.tv_notice_content_1;
            AppCompatTextView tvNoticeContent1 = (AppCompatTextView) e_2.g(id, rootView);
            if (tvNoticeContent1 == null) {
                break missingId;
            }

            id = R.id.tv_notice_content_2;
            AppCompatTextView tvNoticeContent2 = (AppCompatTextView) e_2.g(id, rootView);
            if (tvNoticeContent2 == null) {
                break missingId;
            }

            id = R.id.tv_notice_content_3;
            AppCompatTextView tvNoticeContent3 = (AppCompatTextView) e_2.g(id, rootView);
            if (tvNoticeContent3 == null) {
                break missingId;
            }

            id = R.id.tv_pencilcase_pairing_mode;
            AppCompatTextView tvPencilcasePairingMode = (AppCompatTextView) e_2.g(id, rootView);
            if (tvPencilcasePairingMode == null) {
                break missingId;
            }

            id = R.id.view_notice_1;
            // No cast here, so these three lookups fail only when the id is absent, never on the
            // view's type.
            View viewNotice1 = e_2.g(id, rootView);
            if (viewNotice1 == null) {
                break missingId;
            }

            id = R.id.view_notice_2;
            View viewNotice2 = e_2.g(id, rootView);
            if (viewNotice2 == null) {
                break missingId;
            }

            id = R.id.view_notice_3;
            View viewNotice3 = e_2.g(id, rootView);
            if (viewNotice3 == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; another root type throws ClassCastException
            // after all eleven ids were found.
            return new PencilcaseConnectNoticeBinding((ConstraintLayout) rootView, btnNext,
                    tvNoticeContent1, tvNoticeContent2, tvPencilcasePairingMode, viewNotice1,
                    viewNotice2, viewNotice3);
        }
        // Maps the failing id to its resource name. If ll_notice_2 is missing, the message ends
        // with a name of the form package:id/ll_notice_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
