/*
 * Inflates or wraps the R.layout.activity_pencilcase_info tree and keeps typed references to its
 * unbind button, the firmware row, the firmware, power and serial number text views and a nested
 * NavBackBinding. bind checks sixteen ids in a fixed order and throws on the first one absent; ten
 * of them (cards, icons, item rows and light description) are required for the bind to succeed but
 * are not stored. Both inflate overloads end in bind, so every returned instance has all seven
 * fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeza.tuwa.R;

/**
 * ViewBinding for R.layout.activity_pencilcase_info.
 */
public final class PencilcaseInfoBinding implements i2.a_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout firmwareItem;

    @NonNull
    public final AppCompatTextView firmwareText;

    /**
     * Typed as a TextView though it holds the btn_unbind_device view; a Button there would still
     * pass the cast because Button extends TextView.
     */
    @NonNull
    public final TextView unbindButton;

    @NonNull
    public final NavBackBinding nav;

    @NonNull
    public final AppCompatTextView powerText;

    @NonNull
    public final AppCompatTextView snText;

    /**
     * Parameter order is root, unbindButton, firmwareItem, nav, then the three texts, which
     * differs from the field declaration order; the call at the end of bind follows this order.
     */
    public PencilcaseInfoBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView unbindButton,
            @NonNull LinearLayout firmwareItem,
            @NonNull NavBackBinding nav,
            @NonNull AppCompatTextView firmwareText,
            @NonNull AppCompatTextView powerText,
            @NonNull AppCompatTextView snText) {
        this.root = root;
        this.unbindButton = unbindButton;
        this.firmwareItem = firmwareItem;
        this.nav = nav;
        this.firmwareText = firmwareText;
        this.powerText = powerText;
        this.snText = snText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PencilcaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PencilcaseInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.activity_pencilcase_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PencilcaseInfoBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks to the shared throw, with id already set to the id that
        // failed.
        missingId: {
            // The unbind button is checked first, so a tree missing several views reports
            // btn_unbind_device before any other.
            id = R.id.btn_unbind_device;
            TextView unbindButton = (TextView) com.bumptech.glide.e_2.g(id, view);
            if (unbindButton == null) {
                break missingId;
            }

            // This card container, the light description container, the four icons, the battery,
            // light and serial number rows and tv_light_des must all exist for bind to succeed,
            // yet none is kept in a field.
            id = R.id.cl_device_info_card;
            ConstraintLayout cardContainer = (ConstraintLayout) com.bumptech.glide.e_2.g(id, view);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.cl_device_light_des;
            ConstraintLayout lightDesContainer = (ConstraintLayout) com.bumptech.glide.e_2.g(id, view);
            if (lightDesContainer == null) {
                break missingId;
            }

            id = R.id.firmware_item;
            LinearLayout firmwareItem = (LinearLayout) com.bumptech.glide.e_2.g(id, view);
            if (firmwareItem == null) {
                break missingId;
            }

            id = R.id.img_battery_icon;
            // Each icon check casts to AppCompatImageView, so a plain ImageView under one of these
            // ids throws ClassCastException instead of the missing-view message.
            AppCompatImageView imgBatteryIcon = (AppCompatImageView) com.bumptech.glide.e_2.g(id, view);
            if (imgBatteryIcon == null) {
                break missingId;
            }

            id = R.id.img_firmware_icon;
            AppCompatImageView imgFirmwareIcon = (AppCompatImageView) com.bumptech.glide.e_2.g(id, view);
            if (imgFirmwareIcon == null) {
                break missingId;
            }

            id = R.id.img_light_icon;
            AppCompatImageView imgLightIcon = (AppCompatImageView) com.bumptech.glide.e_2.g(id, view);
            if (imgLightIcon == null) {
                break missingId;
            }

            id = R.id.img_sn_icon;
            AppCompatImageView imgSnIcon = (AppCompatImageView) com.bumptech.glide.e_2.g(id, view);
            if (imgSnIcon == null) {
                break missingId;
            }

            id = R.id.ll_battery_item;
            LinearLayout batteryItem = (LinearLayout) com.bumptech.glide.e_2.g(id, view);
            if (batteryItem == null) {
                break missingId;
            }

            id = R.id.ll_light_item;
            LinearLayout lightItem = (LinearLayout) com.bumptech.glide.e_2.g(id, view);
            if (lightItem == null) {
                break missingId;
            }

            id = R.id.ll_sn_item;
            LinearLayout snItem = (LinearLayout) com.bumptech.glide.e_2.g(id, view);
            if (snItem == null) {
                break missingId;
            }

            id = R.id.nav;
            View nav = com.bumptech.glide.e_2.g(id, view);
            if (nav == null) {
                break missingId;
            }
            // A missing child of nav throws from NavBackBinding.bind before the four text views
            // that follow are checked.
            NavBackBinding binding_nav = NavBackBinding.bind(nav);

            id = R.id.tv_firmware;
            AppCompatTextView firmwareText = (AppCompatTextView) com.bumptech.glide.e_2.g(id, view);
            if (firmwareText == null) {
                break missingId;
            }

            // Required but not stored; a failure here reports tv_light_des even when tv_power or
            // tv_sn are missing too.
            id = R.id.tv_light_des;
            AppCompatTextView tvLightDes = (AppCompatTextView) com.bumptech.glide.e_2.g(id, view);
            if (tvLightDes == null) {
                break missingId;
            }

            id = R.id.tv_power;
            AppCompatTextView powerText = (AppCompatTextView) com.bumptech.glide.e_2.g(id, view);
            if (powerText == null) {
                break missingId;
            }

            id = R.id.tv_sn;
            AppCompatTextView snText = (AppCompatTextView) com.bumptech.glide.e_2.g(id, view);
            if (snText == null) {
                break missingId;
            }

            // The root cast requires the bound view to be a ConstraintLayout; the ten unstored
            // views are dropped here.
            return new PencilcaseInfoBinding((ConstraintLayout) view, unbindButton, firmwareItem, binding_nav, firmwareText, powerText, snText);
        }
        // For example, a tree without ll_sn_item yields "Missing required view with ID:
        // <package>:id/ll_sn_item".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
