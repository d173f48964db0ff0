/*
 * Inflates or wraps the R.layout.act_about view tree and keeps typed references to three of its
 * views plus a nested NavBackBinding. Both inflate overloads end in bind, which checks five ids in
 * a fixed order and throws on the first one absent, so any instance it returns has every field
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeza.tuwa.R;

/**
 * ViewBinding for R.layout.act_about.
 */
public final class AboutBinding implements i2.a_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final ImageView logo;

    /**
     * Built by NavBackBinding.bind from the view with id nav, so the back, right and title views
     * inside it are reached through this field.
     */
    @NonNull
    public final NavBackBinding nav;

    @NonNull
    public final TextView userAgreement;

    public AboutBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView appVersion,
            @NonNull ImageView logo,
            @NonNull NavBackBinding nav,
            @NonNull TextView userAgreement) {
        this.root = root;
        this.appVersion = appVersion;
        this.logo = logo;
        this.nav = nav;
        this.userAgreement = userAgreement;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater apply the layout's root layout attributes
        // against parent; the view is added by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.act_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutBinding bind(@NonNull View view) {
        int id;
        // Each failed check breaks out of this labeled block, skipping the return and reaching the
        // throw below with id still set to the id that failed.
        missingId: {
            id = R.id.app_name;
            // bind requires app_name to be present even though no field keeps it, so its absence
            // aborts the bind; a view of another type fails the cast with ClassCastException.
            TextView appName = (TextView) com.bumptech.glide.e_2.g(id, view);
            if (appName == null) {
                break missingId;
            }

            id = R.id.app_version;
            TextView appVersion = (TextView) com.bumptech.glide.e_2.g(id, view);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.img_tuwa_logo;
            ImageView logo = (ImageView) com.bumptech.glide.e_2.g(id, view);
            if (logo == null) {
                break missingId;
            }

            id = R.id.nav;
            View nav = com.bumptech.glide.e_2.g(id, view);
            if (nav == null) {
                break missingId;
            }
            // Runs before tv_user_agreement is checked, so a missing child of the nav view throws
            // NavBackBinding's own exception first.
            NavBackBinding binding_nav = NavBackBinding.bind(nav);

            id = R.id.tv_user_agreement;
            TextView userAgreement = (TextView) com.bumptech.glide.e_2.g(id, view);
            if (userAgreement == null) {
                break missingId;
            }

            return new AboutBinding((ConstraintLayout) view, appVersion, logo, binding_nav, userAgreement);
        }
        // If app_version were absent, the message would read "Missing required view with ID:
        // <package>:id/app_version".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
