/*
 * Wraps the act_setting layout, keeping the root, three ItemInfoView rows, the nav wrapper and a
 * logout text. Both inflate overloads build the layout and pass its root to bind. bind checks
 * seven ids in a fixed order and throws a NullPointerException naming the first one that comes
 * back null. On success, the constructor stores the kept views in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;
import com.dordeza.tuwa.ui.view.ItemInfoView;

import i2.a_2;

public final class SettingBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ItemInfoView itemAbout;

    @NonNull
    public final ItemInfoView itemAppReport;

    @NonNull
    public final ItemInfoView itemCleanCache;

    /**
     * Holds the NavBackBinding made from the child with id nav; the constructor receives it as the
     * parameter nav.
     */
    @NonNull
    public final NavBackBinding navBar;

    @NonNull
    public final AppCompatTextView tvLoginOut;

    public SettingBinding(@NonNull ConstraintLayout rootView, @NonNull ItemInfoView itemAbout,
            @NonNull ItemInfoView itemAppReport, @NonNull ItemInfoView itemCleanCache,
            @NonNull NavBackBinding nav, @NonNull AppCompatTextView tvLoginOut) {
        this.rootView = rootView;
        this.itemAbout = itemAbout;
        this.itemAppReport = itemAppReport;
        this.itemCleanCache = itemCleanCache;
        this.navBar = nav;
        this.tvLoginOut = tvLoginOut;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root passed to bind.
        return rootView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach leaves the caller to attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params; attachment happens only through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw with id still set, so the message names the first
        // absent view in this order.
        missingId: {
            // card_app_setting and tv_app_setting are required by bind even though the binding
            // keeps no field for them.
            id = R.id.card_app_setting;
            ConstraintLayout cardAppSetting = (ConstraintLayout) e_2.g(id, rootView);
            if (cardAppSetting == null) {
                break missingId;
            }

            id = R.id.item_about;
            ItemInfoView itemAbout = (ItemInfoView) e_2.g(id, rootView);
            if (itemAbout == null) {
                break missingId;
            }

            id = R.id.item_app_report;
            ItemInfoView itemAppReport = (ItemInfoView) e_2.g(id, rootView);
            if (itemAppReport == null) {
                break missingId;
            }

            id = R.id.item_clean_cache;
            ItemInfoView itemCleanCache = (ItemInfoView) e_2.g(id, rootView);
            if (itemCleanCache == null) {
                break missingId;
            }

            id = R.id.nav;
            View nav = e_2.g(id, rootView);
            if (nav == null) {
                break missingId;
            }
            // Built only after the nav view passed its null check.
            NavBackBinding binding_nav = NavBackBinding.bind(nav);

            id = R.id.tv_app_setting;
            AppCompatTextView tvAppSetting = (AppCompatTextView) e_2.g(id, rootView);
            if (tvAppSetting == null) {
                break missingId;
            }

            id = R.id.tv_login_out;
            AppCompatTextView tvLoginOut = (AppCompatTextView) e_2.g(id, rootView);
            if (tvLoginOut == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException after all seven ids were found.
            return new SettingBinding((ConstraintLayout) rootView, itemAbout, itemAppReport,
                    itemCleanCache, binding_nav, tvLoginOut);
        }
        // If tv_login_out is absent, id equals R.id.tv_login_out and the message ends with a name
        // of the form package:id/tv_login_out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
