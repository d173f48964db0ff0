/*
 * Binds the fragment_youzan_shop_web layout, holding a container frame, a back image, a title text
 * and a status-bar view as final fields next to the root. Both inflate overloads end in bind,
 * which requires five ids in order and reports the first absent one by name. cl_nav_container is
 * among those five, though no field keeps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeza.tuwa.R;

import i2.a_2;

public final class YouzanShopWebBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragYouzanWeb;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type, so no cast is applied to the view under view_status_bar.
   */
  @NonNull
  public final View viewStatusBar;

  public YouzanShopWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragYouzanWeb, @NonNull ImageView imgBack, @NonNull TextView tvTitle,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.fragYouzanWeb = fragYouzanWeb;
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YouzanShopWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouzanShopWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then attached below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_youzan_shop_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouzanShopWebBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing id is reported.
    int id;
    // cl_nav_container is checked first, so when it is absent the message names it even if the
    // other four ids are missing too.
    missingId: {
      id = R.id.cl_nav_container;
      ConstraintLayout clNavContainer = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clNavContainer == null) {
        break missingId;
      }

      id = R.id.frag_youzan_web;
      FrameLayout fragYouzanWeb = (FrameLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (fragYouzanWeb == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = com.bumptech.glide.e_2.g(id, rootView);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout for this cast to pass.
      return new YouzanShopWebBinding((ConstraintLayout) rootView, fragYouzanWeb, imgBack, tvTitle,
          viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
