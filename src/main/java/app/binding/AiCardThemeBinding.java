/*
 * Holds typed references to the act_aicard_function_theme layout, a screen with feed, field and
 * theme sections, an error view with a retry button, a theme switch and a RecyclerView of
 * field-arithmetic types. The inflate overloads inflate the layout and hand it to bind. bind looks
 * up twenty-seven ids in a fixed order. It keeps eighteen views, including the root and the nested
 * navigation binding. The other ids must be present but are dropped after their null check. The
 * first missing id ends the chain with a NullPointerException that carries that id's resource
 * name.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;
import com.dordeza.tuwa.ui.view.SwitchView;

import i2.a_2;

public final class AiCardThemeBinding implements a_2 {
    public final Button btnErrorRetry;
    public final AppCompatButton btnFeedGrade;
    public final AppCompatButton btnFieldArithmeticGrade;
    public final ConstraintLayout errorLayout;
    /**
     * bind only checks that this list exists; it sets no adapter or layout manager, so whoever
     * uses the binding must supply them.
     */
    public final RecyclerView fieldArithmeticTypeList;
    public final TextView feedCountText;
    public final LinearLayout feedCountLayout;
    public final TextView feedGradeText;
    public final TextView fieldArithmeticGradeText;
    public final TextView fieldCountText;
    public final LinearLayout fieldCountLayout;
    public final NavBackBinding navigation;
    public final TextView noticeThemeText;
    public final ConstraintLayout root;
    public final SwitchView themeStatusSwitch;
    /**
     * Taken from cl_theme_set. The sibling containers cl_feed, cl_field and cl_theme are checked
     * by bind but get no field.
     */
    public final ConstraintLayout themeSetLayout;
    public final TextView themeCountText;
    public final LinearLayout themeCountLayout;

    /**
     * Parameters are grouped by type rather than following field order, and same-typed views are
     * matched only by position. For example, textView to textView6 become feedCountText,
     * feedGradeText, fieldArithmeticGradeText, fieldCountText, noticeThemeText and themeCountText.
     * Swapping two same-typed arguments in bind still compiles but silently binds the wrong view,
     * so any reordering here must be mirrored in the call at the end of bind.
     */
    public AiCardThemeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatButton appCompatButton2, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull NavBackBinding navBackBinding, @NonNull RecyclerView recyclerView, @NonNull SwitchView switchView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.root = constraintLayout;
        this.btnErrorRetry = button;
        this.btnFeedGrade = appCompatButton;
        this.btnFieldArithmeticGrade = appCompatButton2;
        this.errorLayout = constraintLayout2;
        this.themeSetLayout = constraintLayout3;
        this.feedCountLayout = linearLayout;
        this.fieldCountLayout = linearLayout2;
        this.themeCountLayout = linearLayout3;
        this.navigation = navBackBinding;
        this.fieldArithmeticTypeList = recyclerView;
        this.themeStatusSwitch = switchView;
        this.feedCountText = textView;
        this.feedGradeText = textView2;
        this.fieldArithmeticGradeText = textView3;
        this.fieldCountText = textView4;
        this.noticeThemeText = textView5;
        this.themeCountText = textView6;
    }

    @NonNull
    public static AiCardThemeBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so whichever check fails, the throw after the nest
        // sees the id that failed. Lookups after the first failure never run.
        int i = R.id.btn_error_retry;
        Button button = (Button) e_2.g(i, view);
        if (button != null) {
            i = R.id.btn_feed_grade;
            // The cast needs these two ids to be declared as AppCompatButton or a subclass. A
            // plain Button there throws ClassCastException rather than the missing-id exception.
            AppCompatButton appCompatButton = (AppCompatButton) e_2.g(i, view);
            if (appCompatButton != null) {
                i = R.id.btn_field_arithmetic_grade;
                AppCompatButton appCompatButton2 = (AppCompatButton) e_2.g(i, view);
                if (appCompatButton2 != null) {
                    i = R.id.cl_error_view;
                    ConstraintLayout constraintLayout = (ConstraintLayout) e_2.g(i, view);
                    if (constraintLayout != null) {
                        // cl_feed, cl_field and cl_theme only have to exist; each result is
                        // dropped after its null check.
                        i = R.id.cl_feed;
                        if (((ConstraintLayout) e_2.g(i, view)) != null) {
                            i = R.id.cl_field;
                            if (((ConstraintLayout) e_2.g(i, view)) != null) {
                                i = R.id.cl_theme;
                                if (((ConstraintLayout) e_2.g(i, view)) != null) {
                                    i = R.id.cl_theme_set;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) e_2.g(i, view);
                                    if (constraintLayout2 != null) {
                                        i = R.id.img_error_icon;
                                        if (((ImageView) e_2.g(i, view)) != null) {
                                            i = R.id.item_bg;
                                            // No cast is applied here, so any View type is
                                            // accepted under item_bg.
                                            if (e_2.g(i, view) != null) {
                                                i = R.id.ll_feed_count;
                                                LinearLayout linearLayout = (LinearLayout) e_2.g(i, view);
                                                if (linearLayout != null) {
                                                    // Required but not stored, unlike the three count
                                                    // layouts around it.
                                                    i = R.id.ll_field_arithmetic_set;
                                                    if (((LinearLayout) e_2.g(i, view)) != null) {
                                                        i = R.id.ll_field_count;
                                                        LinearLayout linearLayout2 = (LinearLayout) e_2.g(i, view);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.ll_theme_count;
                                                            LinearLayout linearLayout3 = (LinearLayout) e_2.g(i, view);
                                                            if (linearLayout3 != null) {
                                                                i = R.id.nav;
                                                                // The nav view goes to NavBackBinding.bind before
                                                                // the remaining nine lookups. The nested binding is
                                                                // therefore built even when a later id is missing,
                                                                // and the exception then discards it.
                                                                View navView = e_2.g(i, view);
                                                                if (navView != null) {
                                                                    NavBackBinding bind = NavBackBinding.bind(navView);
                                                                    i = R.id.ry_field_arithmetic_type;
                                                                    RecyclerView recyclerView = (RecyclerView) e_2.g(i, view);
                                                                    if (recyclerView != null) {
                                                                        // The ScrollView under sc_book_detail must exist but
                                                                        // is not kept, so this binding gives no handle to
                                                                        // the scroll container.
                                                                        i = R.id.sc_book_detail;
                                                                        if (((ScrollView) e_2.g(i, view)) != null) {
                                                                            i = R.id.switch_theme_status;
                                                                            SwitchView switchView = (SwitchView) e_2.g(i, view);
                                                                            if (switchView != null) {
                                                                                i = R.id.tv_bottom_notice;
                                                                                if (((TextView) e_2.g(i, view)) != null) {
                                                                                    i = R.id.tv_error_notice;
                                                                                    if (((TextView) e_2.g(i, view)) != null) {
                                                                                        i = R.id.tv_feed_count;
                                                                                        // The six stored TextViews are read in this order,
                                                                                        // which is the order the constructor expects for its
                                                                                        // textView parameters.
                                                                                        TextView textView = (TextView) e_2.g(i, view);
                                                                                        if (textView != null) {
                                                                                            i = R.id.tv_feed_grade;
                                                                                            TextView textView2 = (TextView) e_2.g(i, view);
                                                                                            if (textView2 != null) {
                                                                                                i = R.id.tv_field_arithmetic_grade;
                                                                                                TextView textView3 = (TextView) e_2.g(i, view);
                                                                                                if (textView3 != null) {
                                                                                                    i = R.id.tv_field_count;
                                                                                                    TextView textView4 = (TextView) e_2.g(i, view);
                                                                                                    if (textView4 != null) {
                                                                                                        i = R.id.tv_notice_theme;
                                                                                                        TextView textView5 = (TextView) e_2.g(i, view);
                                                                                                        if (textView5 != null) {
                                                                                                            i = R.id.tv_theme_count;
                                                                                                            TextView textView6 = (TextView) e_2.g(i, view);
                                                                                                            if (textView6 != null) {
                                                                                                                // The four section titles, including
                                                                                                                // tv_title_gender, are required but not stored.
                                                                                                                i = R.id.tv_title_feed;
                                                                                                                if (((TextView) e_2.g(i, view)) != null) {
                                                                                                                    i = R.id.tv_title_field;
                                                                                                                    if (((TextView) e_2.g(i, view)) != null) {
                                                                                                                        i = R.id.tv_title_gender;
                                                                                                                        if (((TextView) e_2.g(i, view)) != null) {
                                                                                                                            i = R.id.tv_title_theme;
                                                                                                                            if (((TextView) e_2.g(i, view)) != null) {
                                                                                                                                // The root view itself is cast to ConstraintLayout.
                                                                                                                                // The arguments follow the constructor's parameter
                                                                                                                                // order, not the order of the lookups.
                                                                                                                                return new AiCardThemeBinding((ConstraintLayout) view, button, appCompatButton, appCompatButton2, constraintLayout, constraintLayout2, linearLayout, linearLayout2, linearLayout3, bind, recyclerView, switchView, textView, textView2, textView3, textView4, textView5, textView6);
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
            }
        }
        // Example: a layout that has every id up to tv_feed_grade but lacks
        // tv_field_arithmetic_grade leaves i equal to R.id.tv_field_arithmetic_grade. The message
        // then reports that resource name, and tv_field_count and the later ids are never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AiCardThemeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the caller must add getRoot() to a view hierarchy
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout that bind received, typed as View.
        return this.root;
    }

    @NonNull
    public static AiCardThemeBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so viewGroup only supplies layout params. The manual addView runs
        // only when z is true, and in that case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.act_aicard_function_theme, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
