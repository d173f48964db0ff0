/*
 * Exposes the act_aicard_src_category layout: a category RecyclerView, an error panel with its
 * retry button, and a nested navigation binding. inflate builds the layout and passes the root to
 * bind. bind checks six ids in name order and throws a NullPointerException naming the first one
 * missing, so dropping any of them from the layout breaks bind.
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

import i2.a_2;

import com.dordeza.tuwa.R;

public final class AicardSrcCategoryBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final RecyclerView srcCategoryList;

  public AicardSrcCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button retryButton, @NonNull ConstraintLayout errorView,
      @NonNull NavBackBinding navBar, @NonNull RecyclerView srcCategoryList) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.errorView = errorView;
    this.navBar = navBar;
    this.srcCategoryList = srcCategoryList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AicardSrcCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AicardSrcCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only. Attachment happens below, only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.act_aicard_src_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AicardSrcCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to the error below.
    int id;
    missingId: {
      // The error-panel ids are checked before nav and the list, so when several views are missing
      // the error reports btn_error_retry first.
      id = R.id.btn_error_retry;
      Button retryButton = (Button) com.bumptech.glide.e_2.g(id, rootView);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout errorView = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.img_error_icon;
      ImageView imgErrorIcon = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // navBar is built only after nav passes its null check, and it is created before the
      // remaining ids are checked.
      NavBackBinding navBar = NavBackBinding.bind(nav);

      id = R.id.ry_src_category;
      RecyclerView srcCategoryList = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (srcCategoryList == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Arguments are positional, with
      // retryButton before errorView to match the constructor.
      return new AicardSrcCategoryBinding((ConstraintLayout) rootView, retryButton, errorView,
          navBar, srcCategoryList);
    }
    // Turns the failing id into its resource name so the message identifies the view; if only
    // tv_error_notice is absent, the message ends in id/tv_error_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
