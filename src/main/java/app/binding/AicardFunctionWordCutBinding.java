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
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;
import com.dordeza.tuwa.ui.view.SwitchView;

/**
 * Binding class for act_aicard_function_word_cut.xml
 * AI卡功能切换Binding类
 */
public final class AicardFunctionWordCutBinding implements ViewBinding {

    /**
     * This is the view bind received, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnErrorRetry;

    @NonNull
    public final ConstraintLayout clErrorView;

    @NonNull
    public final NavBackBinding navBar;

    @NonNull
    public final SwitchView switchBattleStatus;

    @NonNull
    public final SwitchView switchStudyStatus;

    @NonNull
    public final SwitchView switchWordCutStatus;

    /**
     * Values are stored without checks. bind is the path that guarantees every argument is
     * non-null.
     */
    public AicardFunctionWordCutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button btnErrorRetry,
        @NonNull ConstraintLayout clErrorView,
        @NonNull NavBackBinding navBar,
        @NonNull SwitchView switchBattleStatus,
        @NonNull SwitchView switchStudyStatus,
        @NonNull SwitchView switchWordCutStatus
    ) {
        this.rootView = rootView;
        this.btnErrorRetry = btnErrorRetry;
        this.clErrorView = clErrorView;
        this.navBar = navBar;
        this.switchBattleStatus = switchBattleStatus;
        this.switchStudyStatus = switchStudyStatus;
        this.switchWordCutStatus = switchWordCutStatus;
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
    public static AicardFunctionWordCutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static AicardFunctionWordCutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater does not attach, so the parent only supplies layout parameters and bind
        // gets the layout root.
        View view = inflater.inflate(R.layout.act_aicard_function_word_cut, parent, false);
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
    public static AicardFunctionWordCutBinding bind(@NonNull View rootView) {
        // id tracks the most recent lookup so the exception can name the view that came back null.
        int id;
        {
            id = R.id.btn_error_retry;
            Button btnErrorRetry = (Button) e_2.g(id, rootView);
            if (btnErrorRetry != null) {
                id = R.id.cl_error_view;
                ConstraintLayout clErrorView = (ConstraintLayout) e_2.g(id, rootView);
                if (clErrorView != null) {
                    // The error icon is required here even though no field keeps it.
                    id = R.id.img_error_icon;
                    ImageView imgErrorIcon = (ImageView) e_2.g(id, rootView);
                    if (imgErrorIcon != null) {
                        id = R.id.nav;
                        View nav = e_2.g(id, rootView);
                        if (nav != null) {
                            // The nav view is wrapped in its own nested binding, which callers
                            // reach through navBar.
                            NavBackBinding navBar = NavBackBinding.bind(nav);
                            id = R.id.switch_battle_status;
                            SwitchView switchBattleStatus = (SwitchView) e_2.g(id, rootView);
                            if (switchBattleStatus != null) {
                                id = R.id.switch_study_status;
                                SwitchView switchStudyStatus = (SwitchView) e_2.g(id, rootView);
                                if (switchStudyStatus != null) {
                                    id = R.id.switch_word_cut_status;
                                    SwitchView switchWordCutStatus = (SwitchView) e_2.g(id, rootView);
                                    if (switchWordCutStatus != null) {
                                        // The bottom notice and error notice are also required but
                                        // not kept. Removing either from the layout makes bind
                                        // throw.
                                        id = R.id.tv_bottom_notice;
                                        TextView tvBottomNotice = (TextView) e_2.g(id, rootView);
                                        if (tvBottomNotice != null) {
                                            id = R.id.tv_error_notice;
                                            TextView tvErrorNotice = (TextView) e_2.g(id, rootView);
                                            if (tvErrorNotice != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws ClassCastException.
                                                return new AicardFunctionWordCutBinding((ConstraintLayout) rootView, btnErrorRetry,
                                                    clErrorView, navBar, switchBattleStatus, switchStudyStatus,
                                                    switchWordCutStatus);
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
        // This runs only after a null lookup. Because checks are ordered, the first missing view
        // in the sequence above is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
