/*
 * Gives typed access to a detail layout: mode and push buttons, an error panel, a plan picker, a
 * refresh layout, a scroll panel, a wheel and several text labels. inflate builds the layout and
 * passes its root to bind. bind performs twenty-nine lookups one after another, then builds the
 * object through a twenty-four-argument constructor. getRoot returns the root bind received, and
 * nothing is cached or shared between instances.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dordeza.tuwa.R;

import i2.a_2;
import jsc.kit.wheel.base.WheelItemView;

/**
 * Holds act_aicard_system_book_detail. Fields are named after their ids, except groupError
 * (cl_error_view), navBar (nav), lyContentPanel (sc_book_detail) and tvErrorTips (tv_error_notice).
 */
public final class SystemBookDetailBinding implements a_2 {
    /**
     * The view given to bind, cast to ConstraintLayout. getRoot returns it, and it is not among
     * the ids looked up.
     */
    public final ConstraintLayout a;
    public final AppCompatButton btnAbhsMode;
    public final AppCompatButton btnBookPush;
    public final AppCompatButton btnCutMode;
    public final Button btnErrorRetry;
    public final ConstraintLayout clBookStudyMode;
    /**
     * Third ConstraintLayout argument, after clBookStudyMode and before clPlanPicker. All three
     * share a type, so only position separates them.
     */
    public final ConstraintLayout groupError;
    public final ConstraintLayout clPlanPicker;
    public final ImageView imgBook;
    public final LinearLayout llBottomContainer;
    public final LinearLayout llPriceContainer;
    public final NavBackBinding navBar;
    public final SmartRefreshLayout refreshLayout;
    public final ScrollView lyContentPanel;
    public final TextView tvBookDesc;
    public final TextView tvBookName;
    public final TextView tvContentCount;
    public final TextView tvCutModeTips;
    public final TextView tvFinishTime;
    public final TextView tvPrice;
    public final TextView tvTips;
    /**
     * Last TextView argument, although tv_error_notice is looked up before tv_finish_time in bind.
     */
    public final TextView tvErrorTips;
    /**
     * viewPickerBg is kept as a plain View with no cast.
     */
    public final View viewPickerBg;
    /**
     * Set from wv_book_plan, the last id bind looks up.
     */
    public final WheelItemView wheelPlan;

    /**
     * Arguments are positional and many share a type: three AppCompatButtons, four
     * ConstraintLayouts and eight TextViews. A swapped pair still compiles and only shows up as
     * the wrong view at run time.
     */
    public SystemBookDetailBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, Button button, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, NavBackBinding navBackBinding, SmartRefreshLayout smartRefreshLayout, ScrollView scrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view, WheelItemView wheelItemView) {
        this.a = constraintLayout;
        this.btnAbhsMode = appCompatButton;
        this.btnBookPush = appCompatButton2;
        this.btnCutMode = appCompatButton3;
        this.btnErrorRetry = button;
        // The three layouts after the root land in clBookStudyMode, groupError and clPlanPicker in
        // that order. bind passes cl_book_study_mode, cl_error_view and cl_plan_picker to match.
        this.clBookStudyMode = constraintLayout2;
        this.groupError = constraintLayout3;
        this.clPlanPicker = constraintLayout4;
        this.imgBook = imageView;
        this.llBottomContainer = linearLayout;
        this.llPriceContainer = linearLayout2;
        this.navBar = navBackBinding;
        this.refreshLayout = smartRefreshLayout;
        this.lyContentPanel = scrollView;
        // The eight TextViews map in order to desc, name, content count, cut mode tips, finish
        // time, price, tips and error tips. bind's locals textView5 and textView8 follow this
        // order, not lookup order.
        this.tvBookDesc = textView;
        this.tvBookName = textView2;
        this.tvContentCount = textView3;
        this.tvCutModeTips = textView4;
        this.tvFinishTime = textView5;
        this.tvPrice = textView6;
        this.tvTips = textView7;
        this.tvErrorTips = textView8;
        this.viewPickerBg = view;
        this.wheelPlan = wheelItemView;
    }

    /**
     * Lookups run in a fixed order, with id updated before each one. The first null stops the
     * chain, and the exception names that id. Some views are checked but not stored:
     * card_finish_time, cl_book_info, imageView2, img_error_icon, ll_study_mode and tv_mode_title. Each must still be present in the layout.
     */
    public static SystemBookDetailBinding bind(View view) {
        // A layout missing several ids reports only the earliest in this order. For example, with
        // tv_price and btn_cut_mode both absent, the message names btn_cut_mode.
        int id = R.id.btn_abhs_mode;
        AppCompatButton appCompatButton = (AppCompatButton) e_2.g(id, view);
        if (appCompatButton != null) {
            id = R.id.btn_book_push;
            AppCompatButton appCompatButton2 = (AppCompatButton) e_2.g(id, view);
            if (appCompatButton2 != null) {
                id = R.id.btn_cut_mode;
                AppCompatButton appCompatButton3 = (AppCompatButton) e_2.g(id, view);
                if (appCompatButton3 != null) {
                    id = R.id.btn_error_retry;
                    // Cast to Button rather than AppCompatButton, so any Button subclass at
                    // btn_error_retry passes.
                    Button button = (Button) e_2.g(id, view);
                    if (button != null) {
                        id = R.id.card_finish_time;
                        // card_finish_time is cast to CardView only for the null test. A view of
                        // another type at that id would still throw ClassCastException here, even
                        // though the value is dropped.
                        if (((CardView) e_2.g(id, view)) != null) {
                            id = R.id.cl_book_info;
                            if (((ConstraintLayout) e_2.g(id, view)) != null) {
                                id = R.id.cl_book_study_mode;
                                // Local names run one behind the fields: constraintLayout here
                                // becomes clBookStudyMode, constraintLayout2 becomes groupError
                                // and constraintLayout3 becomes clPlanPicker.
                                ConstraintLayout constraintLayout = (ConstraintLayout) e_2.g(id, view);
                                if (constraintLayout != null) {
                                    id = R.id.cl_error_view;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) e_2.g(id, view);
                                    if (constraintLayout2 != null) {
                                        id = R.id.cl_plan_picker;
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) e_2.g(id, view);
                                        if (constraintLayout3 != null) {
                                            id = R.id.imageView2;
                                            // imageView2 is an id here, not a local. It is checked
                                            // and discarded, while img_book below is the ImageView
                                            // that gets stored.
                                            if (((ImageView) e_2.g(id, view)) != null) {
                                                id = R.id.img_book;
                                                ImageView imageView = (ImageView) e_2.g(id, view);
                                                if (imageView != null) {
                                                    id = R.id.img_error_icon;
                                                    if (((ImageView) e_2.g(id, view)) != null) {
                                                        id = R.id.ll_bottom_container;
                                                        // ll_bottom_container and ll_price_container are
                                                        // both LinearLayout and reach their fields by
                                                        // position only, so their argument order must match.
                                                        LinearLayout linearLayout = (LinearLayout) e_2.g(id, view);
                                                        if (linearLayout != null) {
                                                            id = R.id.ll_price_container;
                                                            LinearLayout linearLayout2 = (LinearLayout) e_2.g(id, view);
                                                            if (linearLayout2 != null) {
                                                                id = R.id.ll_study_mode;
                                                                View navView;
                                                                // ll_study_mode is checked and dropped. nav is
                                                                // looked up only if ll_study_mode exists, and id is
                                                                // reassigned to nav inside the condition so a
                                                                // missing nav is reported under its own id.
                                                                if (((LinearLayout) e_2.g(id, view)) != null && (navView = e_2.g(id = R.id.nav, view)) != null) {
                                                                    // NavBackBinding.bind checks the nav subtree now, so
                                                                    // a view missing there throws from this call before
                                                                    // refreshLayout is looked up.
                                                                    NavBackBinding navBinding = NavBackBinding.bind(navView);
                                                                    id = R.id.refreshLayout;
                                                                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) e_2.g(id, view);
                                                                    if (smartRefreshLayout != null) {
                                                                        id = R.id.sc_book_detail;
                                                                        ScrollView scrollView = (ScrollView) e_2.g(id, view);
                                                                        if (scrollView != null) {
                                                                            id = R.id.tv_book_desc;
                                                                            TextView textView = (TextView) e_2.g(id, view);
                                                                            if (textView != null) {
                                                                                id = R.id.tv_book_name;
                                                                                TextView textView2 = (TextView) e_2.g(id, view);
                                                                                if (textView2 != null) {
                                                                                    id = R.id.tv_content_count;
                                                                                    TextView textView3 = (TextView) e_2.g(id, view);
                                                                                    if (textView3 != null) {
                                                                                        id = R.id.tv_cut_mode_tips;
                                                                                        TextView textView4 = (TextView) e_2.g(id, view);
                                                                                        if (textView4 != null) {
                                                                                            id = R.id.tv_error_notice;
                                                                                            // tv_error_notice is read here, before
                                                                                            // tv_finish_time, into textView8. So the
                                                                                            // missing-view order differs from the constructor
                                                                                            // order, where it is the last TextView argument.
                                                                                            TextView textView8 = (TextView) e_2.g(id, view);
                                                                                            if (textView8 != null) {
                                                                                                id = R.id.tv_finish_time;
                                                                                                TextView textView5 = (TextView) e_2.g(id, view);
                                                                                                if (textView5 != null) {
                                                                                                    id = R.id.tv_mode_title;
                                                                                                    // tv_mode_title is required but not kept.
                                                                                                    if (((TextView) e_2.g(id, view)) != null) {
                                                                                                        id = R.id.tv_price;
                                                                                                        TextView textView6 = (TextView) e_2.g(id, view);
                                                                                                        if (textView6 != null) {
                                                                                                            id = R.id.tv_tips;
                                                                                                            TextView textView7 = (TextView) e_2.g(id, view);
                                                                                                            if (textView7 != null) {
                                                                                                                id = R.id.view_picker_bg;
                                                                                                                // Unlike the other stored views, this lookup cannot
                                                                                                                // fail with ClassCastException; only absence stops
                                                                                                                // it.
                                                                                                                View pickerBackgroundView = e_2.g(id, view);
                                                                                                                if (pickerBackgroundView != null) {
                                                                                                                    id = R.id.wv_book_plan;
                                                                                                                    // wv_book_plan is the last id, so reaching the
                                                                                                                    // constructor means all twenty-nine lookups returned
                                                                                                                    // non-null.
                                                                                                                    WheelItemView wheelItemView = (WheelItemView) e_2.g(id, view);
                                                                                                                    if (wheelItemView != null) {
                                                                                                                        // Argument order here is the constructor's, not
                                                                                                                        // lookup order: textView5 (tv_finish_time) comes
                                                                                                                        // before textView8 (tv_error_notice). The root cast
                                                                                                                        // can still throw ClassCastException after every
                                                                                                                        // child was found.
                                                                                                                        return new SystemBookDetailBinding((ConstraintLayout) view, appCompatButton, appCompatButton2, appCompatButton3, button, constraintLayout, constraintLayout2, constraintLayout3, imageView, linearLayout, linearLayout2, navBinding, smartRefreshLayout, scrollView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, pickerBackgroundView, wheelItemView);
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
        // Reached from any of the twenty-nine failed checks. getResourceName turns id into its
        // qualified resource name, so a missing tv_tips gives a message ending in tv_tips.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SystemBookDetailBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and no attach, the root's layout params from the XML are not applied,
        // since there is no parent to build them.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        // Returns a, the same object passed to bind, not a fresh lookup.
        return this.a;
    }

    public static SystemBookDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. viewGroup only supplies layout params, and the root
        // is added by hand when z is true, which needs viewGroup non-null.
        View root = layoutInflater.inflate(R.layout.act_aicard_system_book_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
