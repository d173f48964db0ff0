/*
 * Binds the act_aicard_function layout's retry button, error panel, nav header and one
 * RecyclerView, gathered through inflate or bind and checked before construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

public final class ActAicardFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final ConstraintLayout clErrorView;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final RecyclerView ryFunction;

  public ActAicardFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnErrorRetry, @NonNull ConstraintLayout clErrorView,
      @NonNull NavBackBinding nav, @NonNull RecyclerView ryFunction) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.clErrorView = clErrorView;
    this.nav = nav;
    this.ryFunction = ryFunction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAicardFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAicardFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same inflate pattern: attachToRoot stays false so the returned view is the new
    // root, which bind needs. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.act_aicard_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAicardFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_error_retry;
      Button btnErrorRetry = (Button) e_2.g(id, rootView);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout clErrorView = (ConstraintLayout) e_2.g(id, rootView);
      if (clErrorView == null) {
        break missingId;
      }

      // img_error_icon and tv_error_notice must exist in the layout or bind throws, yet neither is
      // stored. Only the other four looked-up views reach the constructor.
      id = R.id.img_error_icon;
      ImageView imgErrorIcon = (ImageView) e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // nav is wrapped before ry_function is looked up, so a missing ry_function discards the
      // nested binding already built.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.ry_function;
      RecyclerView ryFunction = (RecyclerView) e_2.g(id, rootView);
      if (ryFunction == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = (TextView) e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      return new ActAicardFunctionBinding((ConstraintLayout) rootView, btnErrorRetry, clErrorView,
          binding_nav, ryFunction);
    }
    // id still holds the value set just before the failing check, so the message names the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
