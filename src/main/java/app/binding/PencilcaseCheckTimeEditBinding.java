package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import jsc.kit.wheel.base.WheelItemView;

/**
 * Binding class for activity_pencilcase_check_time_edit.xml
 * 文具盒检测时间编辑Binding类
 */
public final class PencilcaseCheckTimeEditBinding implements ViewBinding {

    /**
     * This is the view bind received, returned as is by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final NavBackBinding navBar;

    @NonNull
    public final TextView tvEveryDay;

    @NonNull
    public final TextView tvWeekDay;

    @NonNull
    public final TextView tvWorkDay;

    /**
     * The hour and minute wheels are separate views. Each is checked and kept on its own.
     */
    @NonNull
    public final WheelItemView wheelHour;

    @NonNull
    public final WheelItemView wheelMinute;

    /**
     * Fields are stored as given. Only bind confirms each view exists first.
     */
    public PencilcaseCheckTimeEditBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton btnSave,
        @NonNull NavBackBinding navBar,
        @NonNull TextView tvEveryDay,
        @NonNull TextView tvWeekDay,
        @NonNull TextView tvWorkDay,
        @NonNull WheelItemView wheelHour,
        @NonNull WheelItemView wheelMinute
    ) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.navBar = navBar;
        this.tvEveryDay = tvEveryDay;
        this.tvWeekDay = tvWeekDay;
        this.tvWorkDay = tvWorkDay;
        this.wheelHour = wheelHour;
        this.wheelMinute = wheelMinute;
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
    public static PencilcaseCheckTimeEditBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static PencilcaseCheckTimeEditBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater is never asked to attach, so the parent only supplies layout parameters and
        // the layout root goes to bind.
        View view = inflater.inflate(R.layout.activity_pencilcase_check_time_edit, parent, false);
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
    public static PencilcaseCheckTimeEditBinding bind(@NonNull View rootView) {
        // id keeps the ID of the latest lookup so the exception names the missing view.
        int id;
        {
            id = R.id.btn_save;
            AppCompatButton btnSave = (AppCompatButton) e_2.g(id, rootView);
            if (btnSave != null) {
                // The wheel container is required but not stored. A layout without it still fails
                // to bind.
                id = R.id.ll_wheel_container;
                LinearLayout llWheelContainer = (LinearLayout) e_2.g(id, rootView);
                if (llWheelContainer != null) {
                    id = R.id.nav;
                    View nav = e_2.g(id, rootView);
                    if (nav != null) {
                        // The nav view becomes a nested binding, reached through navBar.
                        NavBackBinding navBar = NavBackBinding.bind(nav);
                        id = R.id.tv_every_day;
                        TextView tvEveryDay = (TextView) e_2.g(id, rootView);
                        if (tvEveryDay != null) {
                            // The repeat-set label must exist, yet it has no field. Only the three
                            // day options around it are kept.
                            id = R.id.tv_repeat_set;
                            TextView tvRepeatSet = (TextView) e_2.g(id, rootView);
                            if (tvRepeatSet != null) {
                                id = R.id.tv_week_day;
                                TextView tvWeekDay = (TextView) e_2.g(id, rootView);
                                if (tvWeekDay != null) {
                                    id = R.id.tv_work_day;
                                    TextView tvWorkDay = (TextView) e_2.g(id, rootView);
                                    if (tvWorkDay != null) {
                                        id = R.id.wheel_hour;
                                        WheelItemView wheelHour = (WheelItemView) e_2.g(id, rootView);
                                        if (wheelHour != null) {
                                            id = R.id.wheel_minute;
                                            WheelItemView wheelMinute = (WheelItemView) e_2.g(id, rootView);
                                            if (wheelMinute != null) {
                                                // The root must be a ConstraintLayout, or the cast
                                                // throws ClassCastException.
                                                return new PencilcaseCheckTimeEditBinding((ConstraintLayout) rootView, btnSave,
                                                    navBar, tvEveryDay, tvWeekDay, tvWorkDay, wheelHour, wheelMinute);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a null lookup. The save button is checked first, so it is
        // reported ahead of any other missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
