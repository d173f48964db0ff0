/*
 * Binds the act_tuwa_main layout, a ConstraintLayout root holding a BottomNavigationView and a
 * FrameLayout container. The inflate overloads inflate the layout and pass it to bind. bind keeps
 * only the navigation view and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class MainActivityBinding implements a_2 {
    public final BottomNavigationView bottomNavigation;
    public final ConstraintLayout root;

    public MainActivityBinding(@NonNull ConstraintLayout constraintLayout, @NonNull BottomNavigationView bottomNavigationView) {
        this.root = constraintLayout;
        this.bottomNavigation = bottomNavigationView;
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View view) {
        // If bottom_navigation is missing, i still holds its id at the throw, and the container is
        // never checked.
        int i = R.id.bottom_navigation;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) e_2.g(i, view);
        if (bottomNavigationView != null) {
            i = R.id.fl_container;
            // The fl_container FrameLayout must exist but has no field in this binding.
            if (((FrameLayout) e_2.g(i, view)) != null) {
                return new MainActivityBinding((ConstraintLayout) view, bottomNavigationView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false means attaching happens only through addView, and only when z is
        // true; z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.act_tuwa_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
