package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;
import com.dordeza.tuwa.ui.view.SwitchView;

/**
 * Binding class for activity_pencilcase_check_time.xml
 * 检测时间设置Binding类
 */
public final class PencilcaseCheckTimeBinding implements ViewBinding {

    /**
     * This is the view bind received, returned unchanged by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NavBackBinding navBar;

    @NonNull
    public final RecyclerView ryCheckTime;

    @NonNull
    public final SwitchView switchRulerSelfTest;

    @NonNull
    public final SwitchView switchSurfaceSelfTest;

    /**
     * Fields are taken as given. Only bind verifies each view exists first.
     */
    public PencilcaseCheckTimeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull NavBackBinding navBar,
        @NonNull RecyclerView ryCheckTime,
        @NonNull SwitchView switchRulerSelfTest,
        @NonNull SwitchView switchSurfaceSelfTest
    ) {
        this.rootView = rootView;
        this.navBar = navBar;
        this.ryCheckTime = ryCheckTime;
        this.switchRulerSelfTest = switchRulerSelfTest;
        this.switchSurfaceSelfTest = switchSurfaceSelfTest;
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
    public static PencilcaseCheckTimeBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static PencilcaseCheckTimeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater does not attach, so the parent only supplies layout parameters.
        View view = inflater.inflate(R.layout.activity_pencilcase_check_time, parent, false);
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
    public static PencilcaseCheckTimeBinding bind(@NonNull View rootView) {
        // id holds the ID of the latest lookup and names the missing view in the exception.
        int id;
        {
            // The nav view is checked first, so a missing nav is reported before any other missing
            // view.
            id = R.id.nav;
            View nav = e_2.g(id, rootView);
            if (nav != null) {
                NavBackBinding navBar = NavBackBinding.bind(nav);
                id = R.id.ry_check_time;
                RecyclerView ryCheckTime = (RecyclerView) e_2.g(id, rootView);
                if (ryCheckTime != null) {
                    id = R.id.switch_ruler_self_test;
                    SwitchView switchRulerSelfTest = (SwitchView) e_2.g(id, rootView);
                    if (switchRulerSelfTest != null) {
                        id = R.id.switch_surface_self_test;
                        SwitchView switchSurfaceSelfTest = (SwitchView) e_2.g(id, rootView);
                        if (switchSurfaceSelfTest != null) {
                            // Every view found here is kept. The root must be a ConstraintLayout,
                            // or the cast throws ClassCastException.
                            return new PencilcaseCheckTimeBinding((ConstraintLayout) rootView, navBar, ryCheckTime,
                                switchRulerSelfTest, switchSurfaceSelfTest);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
