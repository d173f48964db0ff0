/*
 * Binds the act_order layout's nav header, tab strip and ViewPager2 into one object. bind looks
 * the three up in order and throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.e_2;
import com.google.android.material.tabs.TabLayout;
import com.dordeza.tuwa.R;

public final class ActOrderBinding implements i2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final TabLayout tlOrder;

  /**
   * Exposed as viewPager, although the layout id is vp_order and the constructor parameter is
   * vpOrder.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActOrderBinding(@NonNull ConstraintLayout rootView, @NonNull NavBackBinding nav,
      @NonNull TabLayout tlOrder, @NonNull ViewPager2 vpOrder) {
    this.rootView = rootView;
    this.nav = nav;
    this.tlOrder = tlOrder;
    this.viewPager = vpOrder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent to get layout params, but the inflater never
    // attaches it. Attachment, when asked for, is done by addView so that bind receives the new
    // root.
    View root = inflater.inflate(R.layout.act_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.tl_order;
      TabLayout tlOrder = (TabLayout) e_2.g(id, rootView);
      if (tlOrder == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager2 vpOrder = (ViewPager2) e_2.g(id, rootView);
      if (vpOrder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with ClassCastException, even after all three lookups succeeded.
      return new ActOrderBinding((ConstraintLayout) rootView, binding_nav, tlOrder, vpOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
