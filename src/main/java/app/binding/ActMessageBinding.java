/*
 * Wraps the act_message layout in typed view references. inflate builds the view tree and hands
 * its root to bind. bind null-checks seven child ids in order and returns a binding exposing the
 * nav header, the refresh layout and the message list, or throws naming the first missing id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dordeza.tuwa.R;

public final class ActMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryMsg;

  public ActMessageBinding(@NonNull ConstraintLayout rootView, @NonNull NavBackBinding nav,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryMsg) {
    this.rootView = rootView;
    this.nav = nav;
    this.refreshLayout = refreshLayout;
    this.ryMsg = ryMsg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root the parent's layout params.
    // Actual attachment is the separate addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed check breaks out of this block to the throw; only a run where all seven lookups
    // succeed reaches the return.
    missingId: {
      // The error views btn_error_retry, cl_error_view, img_error_icon and tv_error_notice are
      // checked for presence but not kept, so the layout must still contain them.
      id = R.id.btn_error_retry;
      Button btnErrorRetry = e_2.g(id, rootView);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout clErrorView = e_2.g(id, rootView);
      if (clErrorView == null) {
        break missingId;
      }

      id = R.id.img_error_icon;
      ImageView imgErrorIcon = e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // Wrapped after the null check, so a missing header surfaces as the nav id rather than
      // inside NavBackBinding.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = e_2.g(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_msg;
      RecyclerView ryMsg = e_2.g(id, rootView);
      if (ryMsg == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      return new ActMessageBinding((ConstraintLayout) rootView, binding_nav, refreshLayout, ryMsg);
    }
    // For example, a layout with every child except ry_msg and tv_error_notice reports ry_msg,
    // since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
