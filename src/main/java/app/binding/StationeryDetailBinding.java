/*
 * Binds a layout holding a nav bar, a list and a count label, keeping typed references to the
 * first two. inflate creates the layout and passes its root to bind. bind checks nav,
 * ry_stationery_detail and tv_detail_count in that order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;

/**
 * Holds activity_pencilcase_stationery_detail. navBar is the nav binding and recyclerView the list.
 */
public final class StationeryDetailBinding implements a_2 {
    public final ConstraintLayout a;
    public final NavBackBinding navBar;
    public final RecyclerView recyclerView;

    public StationeryDetailBinding(ConstraintLayout constraintLayout, NavBackBinding navBackBinding, RecyclerView recyclerView) {
        this.a = constraintLayout;
        this.navBar = navBackBinding;
        this.recyclerView = recyclerView;
    }

    public static StationeryDetailBinding bind(View view) {
        int id = R.id.nav;
        View navView = e_2.g(id, view);
        if (navView != null) {
            // The nav subtree is bound right away, before the list is looked up, so a view missing
            // inside nav fails here first.
            NavBackBinding navBinding = NavBackBinding.bind(navView);
            id = R.id.ry_stationery_detail;
            RecyclerView recyclerView = (RecyclerView) e_2.g(id, view);
            if (recyclerView != null) {
                id = R.id.tv_detail_count;
                // tv_detail_count must exist but is not stored, so callers have no field for it.
                if (((TextView) e_2.g(id, view)) != null) {
                    return new StationeryDetailBinding((ConstraintLayout) view, navBinding, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static StationeryDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    public static StationeryDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z true requires a non-null viewGroup, since addView is called on it directly.
        View root = layoutInflater.inflate(R.layout.activity_pencilcase_stationery_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
