/*
 * Binds a layout with an error panel, a nav bar, tabs and a pager, keeping six references
 * including the root. inflate creates the layout and passes its root to bind. bind walks seven
 * child ids in a fixed order and throws NullPointerException naming the first absent one, and
 * getRoot returns that same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.e_2;
import com.google.android.material.tabs.TabLayout;
import com.dordeza.tuwa.R;

import i2.a_2;

/**
 * Holds act_aicard_system_book. btnErrorRetry is the retry button, clError the error container,
 * navBar the nav binding, tabs the tab layout and pager the pager.
 */
public final class SystemBookBinding implements a_2 {
    public final ConstraintLayout a;
    public final Button btnErrorRetry;
    /**
     * A child ConstraintLayout separate from the root a. Both share a type, so only constructor
     * order keeps them apart.
     */
    public final ConstraintLayout clError;
    public final NavBackBinding navBar;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    public SystemBookBinding(ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, NavBackBinding navBackBinding, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.a = constraintLayout;
        this.btnErrorRetry = button;
        this.clError = constraintLayout2;
        this.navBar = navBackBinding;
        this.tabs = tabLayout;
        this.pager = viewPager2;
    }

    public static SystemBookBinding bind(View view) {
        int id = R.id.btn_error_retry;
        Button button = (Button) e_2.g(id, view);
        if (button != null) {
            id = R.id.cl_error_view;
            ConstraintLayout constraintLayout = (ConstraintLayout) e_2.g(id, view);
            if (constraintLayout != null) {
                id = R.id.img_error_icon;
                View navView;
                // img_error_icon is checked but dropped. nav is looked up only when img_error_icon
                // is present, and id is switched to nav inside the condition.
                if (((ImageView) e_2.g(id, view)) != null && (navView = e_2.g(id = R.id.nav, view)) != null) {
                    NavBackBinding navBinding = NavBackBinding.bind(navView);
                    id = R.id.tl_study_machine_book;
                    TabLayout tabLayout = (TabLayout) e_2.g(id, view);
                    if (tabLayout != null) {
                        id = R.id.tv_error_notice;
                        // tv_error_notice is required between the tabs and the pager but not
                        // stored, so removing it from the layout makes bind throw.
                        if (((TextView) e_2.g(id, view)) != null) {
                            id = R.id.vp_study_machine_book;
                            ViewPager2 viewPager2 = (ViewPager2) e_2.g(id, view);
                            if (viewPager2 != null) {
                                // Arguments follow the constructor: the root first, then the
                                // button, then the error container.
                                return new SystemBookBinding((ConstraintLayout) view, button, constraintLayout, navBinding, tabLayout, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SystemBookBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    public static SystemBookBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, adds the root to viewGroup only when z is true, then binds
        // the root either way.
        View root = layoutInflater.inflate(R.layout.act_aicard_system_book, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
