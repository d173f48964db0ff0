/*
 * Inflates or wraps the R.layout.activity_pencilcase_debug tree and keeps typed references to two
 * ItemInfoView rows and a nested NavBackBinding. bind checks six ids in a fixed order and throws
 * on the first missing one; three of them (app setting card, about row, app setting text) must
 * exist but are not stored. Both inflate overloads end in bind, and getRoot returns the root view
 * bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeza.tuwa.R;
import com.dordeza.tuwa.ui.view.ItemInfoView;

/**
 * ViewBinding for R.layout.activity_pencilcase_debug.
 */
public final class PencilcaseDebugBinding implements i2.a_2 {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the item_add_game_coin row.
     */
    @NonNull
    public final ItemInfoView itemAddGameCoin;

    /**
     * Holds the item_reset_pencilcase_history row.
     */
    @NonNull
    public final ItemInfoView itemResetPencilcaseHistory;

    @NonNull
    public final NavBackBinding nav;

    public PencilcaseDebugBinding(
            @NonNull ConstraintLayout root,
            @NonNull ItemInfoView itemAddGameCoin,
            @NonNull ItemInfoView itemResetPencilcaseHistory,
            @NonNull NavBackBinding nav) {
        this.root = root;
        this.itemAddGameCoin = itemAddGameCoin;
        this.itemResetPencilcaseHistory = itemResetPencilcaseHistory;
        this.nav = nav;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PencilcaseDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PencilcaseDebugBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent for layout params but not attached; the addView
        // call below does the attaching when asked.
        View root = inflater.inflate(R.layout.activity_pencilcase_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PencilcaseDebugBinding bind(@NonNull View view) {
        int id;
        // Any failed check breaks here to the shared throw, and id then holds the id that was just
        // tried.
        missingId: {
            // The app setting card must exist for bind to succeed, but no field keeps it; the same
            // holds for item_about and tv_app_setting below.
            id = R.id.card_app_setting;
            ConstraintLayout cardAppSetting = (ConstraintLayout) com.bumptech.glide.e_2.g(id, view);
            if (cardAppSetting == null) {
                break missingId;
            }

            id = R.id.item_about;
            ItemInfoView itemAbout = (ItemInfoView) com.bumptech.glide.e_2.g(id, view);
            if (itemAbout == null) {
                break missingId;
            }

            id = R.id.item_add_game_coin;
            ItemInfoView itemAddGameCoin = (ItemInfoView) com.bumptech.glide.e_2.g(id, view);
            if (itemAddGameCoin == null) {
                break missingId;
            }

            id = R.id.item_reset_pencilcase_history;
            // A view that exists under this id but is not an ItemInfoView fails the cast with
            // ClassCastException rather than the missing-view message.
            ItemInfoView itemResetPencilcaseHistory = (ItemInfoView) com.bumptech.glide.e_2.g(id, view);
            if (itemResetPencilcaseHistory == null) {
                break missingId;
            }

            id = R.id.nav;
            View nav = com.bumptech.glide.e_2.g(id, view);
            if (nav == null) {
                break missingId;
            }
            // A missing child inside nav throws from NavBackBinding.bind before tv_app_setting is
            // checked.
            NavBackBinding binding_nav = NavBackBinding.bind(nav);

            id = R.id.tv_app_setting;
            AppCompatTextView tvAppSetting = (AppCompatTextView) com.bumptech.glide.e_2.g(id, view);
            if (tvAppSetting == null) {
                break missingId;
            }

            // Only the two stored rows and the nav binding are passed; the root cast requires a
            // ConstraintLayout.
            return new PencilcaseDebugBinding((ConstraintLayout) view, itemAddGameCoin, itemResetPencilcaseHistory, binding_nav);
        }
        // For example, a tree without item_about yields "Missing required view with ID:
        // <package>:id/item_about".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
