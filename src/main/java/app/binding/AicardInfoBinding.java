/*
 * Collects the views of the act_aicard_info layout into one object, so callers get typed, non-null
 * references instead of looking up each view. The static inflate methods create the view tree and
 * hand it to bind. bind walks a fixed chain of seventeen ids in order and builds the binding only
 * when every step yields a non-null result; otherwise it throws, naming the first id that failed.
 * The constructor stores its arguments unchanged, and getRoot returns the top ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

/**
 * Binding class for act_aicard_info.xml
 * AI卡信息Binding类
 */
public final class AicardInfoBinding implements ViewBinding {

    /**
     * Root of the inflated layout. bind casts the bound view to ConstraintLayout, so a root of any
     * other type fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDeviceUnbind;

    @NonNull
    public final ConstraintLayout clOrganizationInfo;

    /**
     * Binding of the nested view under R.id.nav, built with NavBackBinding.bind while the
     * remaining ids are still being checked.
     */
    @NonNull
    public final NavBackBinding navBar;

    @NonNull
    public final AppCompatTextView tvBabyAge;

    @NonNull
    public final AppCompatTextView tvBabyGrade;

    @NonNull
    public final AppCompatTextView tvBabyName;

    @NonNull
    public final AppCompatTextView tvDeviceSn;

    @NonNull
    public final AppCompatTextView tvOrganizationBindStatus;

    /**
     * Stores the given views without checking them. The non-null guarantee comes from bind, so
     * code calling this constructor directly must supply non-null views itself.
     */
    public AicardInfoBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clDeviceUnbind,
        @NonNull ConstraintLayout clOrganizationInfo,
        @NonNull NavBackBinding navBar,
        @NonNull AppCompatTextView tvBabyAge,
        @NonNull AppCompatTextView tvBabyGrade,
        @NonNull AppCompatTextView tvBabyName,
        @NonNull AppCompatTextView tvDeviceSn,
        @NonNull AppCompatTextView tvOrganizationBindStatus
    ) {
        this.rootView = rootView;
        this.clDeviceUnbind = clDeviceUnbind;
        this.clOrganizationInfo = clOrganizationInfo;
        this.navBar = navBar;
        this.tvBabyAge = tvBabyAge;
        this.tvBabyGrade = tvBabyGrade;
        this.tvBabyName = tvBabyName;
        this.tvDeviceSn = tvDeviceSn;
        this.tvOrganizationBindStatus = tvOrganizationBindStatus;
    }

    /**
     * Returns the root passed to the constructor, the same instance on every call.
     */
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
    public static AicardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the tree is built detached, and its root gets no
        // layout params generated from a parent.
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
    public static AicardInfoBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflates with attachToParent false, so the inflater returns the layout root
        // itself rather than the parent. The parent, when given, only supplies layout params;
        // attaching is done separately below.
        View view = inflater.inflate(R.layout.act_aicard_info, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after attaching, so if an id is missing the exception is thrown with the
        // view already added to the parent.
        return bind(view);
    }

    /**
     * Binds the given view and returns a binding instance.
     * @param rootView The view to be bound.
     * @return The bound binding instance.
     */
    @NonNull
    public static AicardInfoBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and left unchanged when a lookup fails. After the
        // chain it therefore holds the id whose result was null, and the error path at the end
        // reads it.
        int id;
        {
            // Every step below follows one pattern: set id, pass it with rootView to e_2.g, and go
            // on to the next step only if the result is non-null. The first null result skips all
            // later steps and falls out of the block.
            id = R.id.cl_device_info;
            ConstraintLayout clDeviceInfo = (ConstraintLayout) e_2.g(id, rootView);
            if (clDeviceInfo != null) {
                id = R.id.cl_device_unbind;
                ConstraintLayout clDeviceUnbind = (ConstraintLayout) e_2.g(id, rootView);
                if (clDeviceUnbind != null) {
                    id = R.id.cl_organization_info;
                    ConstraintLayout clOrganizationInfo = (ConstraintLayout) e_2.g(id, rootView);
                    if (clOrganizationInfo != null) {
                        id = R.id.ll_baby_age;
                        LinearLayout llBabyAge = (LinearLayout) e_2.g(id, rootView);
                        if (llBabyAge != null) {
                            id = R.id.ll_baby_grade;
                            LinearLayout llBabyGrade = (LinearLayout) e_2.g(id, rootView);
                            if (llBabyGrade != null) {
                                id = R.id.ll_baby_name;
                                LinearLayout llBabyName = (LinearLayout) e_2.g(id, rootView);
                                if (llBabyName != null) {
                                    id = R.id.ll_study_device_sn;
                                    LinearLayout llDeviceSn = (LinearLayout) e_2.g(id, rootView);
                                    if (llDeviceSn != null) {
                                        id = R.id.nav;
                                        View nav = e_2.g(id, rootView);
                                        if (nav != null) {
                                            // The nav view becomes its own binding at once, before
                                            // the later ids are checked, so this call runs even
                                            // when a later id turns out to be missing.
                                            NavBackBinding navBar = NavBackBinding.bind(nav);
                                            id = R.id.tv_baby_age;
                                            AppCompatTextView tvBabyAge = (AppCompatTextView) e_2.g(id, rootView);
                                            if (tvBabyAge != null) {
                                                id = R.id.tv_baby_grade;
                                                AppCompatTextView tvBabyGrade = (AppCompatTextView) e_2.g(id, rootView);
                                                if (tvBabyGrade != null) {
                                                    id = R.id.tv_baby_name;
                                                    AppCompatTextView tvBabyName = (AppCompatTextView) e_2.g(id, rootView);
                                                    if (tvBabyName != null) {
                                                        id = R.id.tv_device_name;
                                                        TextView tvDeviceName = (TextView) e_2.g(id, rootView);
                                                        if (tvDeviceName != null) {
                                                            id = R.id.tv_device_sn;
                                                            AppCompatTextView tvDeviceSn = (AppCompatTextView) e_2.g(id, rootView);
                                                            if (tvDeviceSn != null) {
                                                                id = R.id.tv_organization_bind_status;
                                                                AppCompatTextView tvOrganizationBindStatus = (AppCompatTextView) e_2.g(id, rootView);
                                                                if (tvOrganizationBindStatus != null) {
                                                                    id = R.id.view_line2;
                                                                    View viewLine2 = e_2.g(id, rootView);
                                                                    if (viewLine2 != null) {
                                                                        id = R.id.view_line3;
                                                                        View viewLine3 = e_2.g(id, rootView);
                                                                        if (viewLine3 != null) {
                                                                            id = R.id.view_line4;
                                                                            View viewLine4 = e_2.g(id, rootView);
                                                                            if (viewLine4 != null) {
                                                                                // Reached only when all seventeen lookups returned
                                                                                // non-null. The root is cast here rather than
                                                                                // checked.
                                                                                return new AicardInfoBinding((ConstraintLayout) rootView, clDeviceUnbind,
                                                                                    clOrganizationInfo, navBar, tvBabyAge, tvBabyGrade, tvBabyName,
                                                                                    tvDeviceSn, tvOrganizationBindStatus);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if cl_device_info and cl_device_unbind resolve but cl_organization_info returns
        // null, id still equals R.id.cl_organization_info. getResourceName then gives that id's
        // full name in package:type/entry form, and the message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and of both inflate methods never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
