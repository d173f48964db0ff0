/*
 * Binds the views of the act_baby_list layout: an add button, an error panel with a retry button,
 * a nested back-navigation binding and a RecyclerView. Inflating through either overload or
 * binding an existing root ends in bind, which checks seven required ids in order and throws on
 * the first missing one. Five of them become fields, while img_error_icon and tv_error_notice only
 * have to be present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordeza.tuwa.R;

public final class BabyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBabyAdd;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final ConstraintLayout clErrorView;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final RecyclerView ryBabyInfo;

  /**
   * Stores the views as given without checks; bind is the path that verifies each one before
   * calling this.
   */
  public BabyListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnBabyAdd,
      @NonNull Button btnErrorRetry, @NonNull ConstraintLayout clErrorView,
      @NonNull NavBackBinding nav, @NonNull RecyclerView ryBabyInfo) {
    this.rootView = rootView;
    this.btnBabyAdd = btnBabyAdd;
    this.btnErrorRetry = btnErrorRetry;
    this.clErrorView = clErrorView;
    this.nav = nav;
    this.ryBabyInfo = ryBabyInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflate does not attach, so it returns the layout root for bind. When attachToParent is
    // true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_baby_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_baby_add;
      // The cast requires the view under btn_baby_add to be an AppCompatButton, while
      // btn_error_retry below only needs to be a Button.
      AppCompatButton btnBabyAdd = (AppCompatButton) com.bumptech.glide.e_2.g(id, rootView);
      if (btnBabyAdd == null) {
        break missingId;
      }

      id = R.id.btn_error_retry;
      Button btnErrorRetry = (Button) com.bumptech.glide.e_2.g(id, rootView);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout clErrorView = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clErrorView == null) {
        break missingId;
      }

      id = R.id.img_error_icon;
      ImageView imgErrorIcon = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.nav;
      // nav stays an uncast View because it is wrapped by NavBackBinding.bind, and the nav field
      // keeps that nested binding.
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.ry_baby_info;
      RecyclerView ryBabyInfo = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (ryBabyInfo == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new BabyListBinding((ConstraintLayout) rootView, btnBabyAdd, btnErrorRetry,
          clErrorView, binding_nav, ryBabyInfo);
    }
    // id holds whichever id failed last, so a missing ry_baby_info yields a message ending in that
    // id's resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
