/*
 * Wraps the views of the act_aicard_custom_ebook layout in one object, so callers reach them as
 * typed final fields instead of looking each one up. Callers either inflate the layout through one
 * of the inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * checks the three required ids and either builds the binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dordeza.tuwa.R;

public final class AicardCustomEbookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryAicardCustomEbook;

  public AicardCustomEbookBinding(@NonNull ConstraintLayout rootView, @NonNull NavBackBinding nav,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryAicardCustomEbook) {
    this.rootView = rootView;
    this.nav = nav;
    this.refreshLayout = refreshLayout;
    this.ryAicardCustomEbook = ryAicardCustomEbook;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AicardCustomEbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to resolve against
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AicardCustomEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told not to attach so that it returns the new root rather than the parent, which
    // bind needs. The parent is still passed so its layout params apply. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_aicard_custom_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AicardCustomEbookBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. When g returns null and the break leaves the
    // block, id still names the view that was not found.
    missingId: {
      id = R.id.nav;
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_aicard_custom_ebook;
      RecyclerView ryAicardCustomEbook = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (ryAicardCustomEbook == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new AicardCustomEbookBinding((ConstraintLayout) rootView, binding_nav, refreshLayout,
          ryAicardCustomEbook);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. A missing
    // refreshLayout, for example, gives a message ending in id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
