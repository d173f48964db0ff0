/*
 * Binds the act_splash layout, keeping only its ConstraintLayout root. bind still requires a
 * Guideline and a splash image to exist, and the inflate overloads inflate the layout before
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class SplashBinding implements a_2 {
    public final ConstraintLayout root;

    public SplashBinding(@NonNull ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @NonNull
    public static SplashBinding bind(@NonNull View view) {
        // guideline2 is checked first, so if it is missing the image id is never looked up.
        int i = R.id.guideline2;
        if (((Guideline) e_2.g(i, view)) != null) {
            i = R.id.img_splash_icon;
            if (((ImageView) e_2.g(i, view)) != null) {
                // Neither checked child is stored; a missing one ends in the NullPointerException
                // below instead.
                return new SplashBinding((ConstraintLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.act_splash, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
