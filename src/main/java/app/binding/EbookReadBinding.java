/*
 * Gives typed access to the layout act_aicard_custom_ebook_read, made of a nested NavBackBinding
 * for the nav view and a RecyclerView. inflate inflates the layout and calls bind. bind checks nav
 * and ry_txt_container in that order and throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.tuwa.R;

import i2.a_2;

public final class EbookReadBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBackBinding nav;

  /**
   * Filled from ry_txt_container; the field and the id have different names.
   */
  @NonNull
  public final RecyclerView rvContent;

  public EbookReadBinding(@NonNull ConstraintLayout rootView, @NonNull NavBackBinding nav,
      @NonNull RecyclerView ryTxtContainer) {
    this.rootView = rootView;
    this.nav = nav;
    this.rvContent = ryTxtContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EbookReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it is attached below just when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_aicard_custom_ebook_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbookReadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.nav;
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // The nested binding is built from the nav view right away, before ry_txt_container is
      // looked up, so anything NavBackBinding.bind throws surfaces first.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.ry_txt_container;
      RecyclerView ryTxtContainer = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (ryTxtContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new EbookReadBinding((ConstraintLayout) rootView, binding_nav, ryTxtContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
