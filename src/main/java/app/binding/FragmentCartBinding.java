/*
 * Wraps the fragment_cart layout in typed view references. inflate builds the tree and passes its
 * root to bind. bind null-checks eleven child ids in order and returns a binding exposing the pay
 * button, bottom container, refresh layout, cart list and price text, or throws naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dordeza.tuwa.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPayDesc;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryCart;

  @NonNull
  public final TextView tvPrice;

  public FragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPayDesc, @NonNull LinearLayout llBottomContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryCart,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnPayDesc = btnPayDesc;
    this.llBottomContainer = llBottomContainer;
    this.refreshLayout = refreshLayout;
    this.ryCart = ryCart;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the root only gets layout params from the parent;
    // attachToParent true then adds it via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The lookups here run in alphabetical order of id name; any break skips the return and
    // reaches the throw with id set to the failing child.
    missingId: {
      // btn_error_retry, cl_error_view, img_error_icon, ll_price_container, tv_error_notice and
      // tv_tips are required but not kept in fields, so they must stay in the layout even though
      // callers cannot reach them through this binding.
      id = R.id.btn_error_retry;
      Button btnErrorRetry = e_2.g(id, rootView);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.btn_pay_desc;
      AppCompatButton btnPayDesc = e_2.g(id, rootView);
      if (btnPayDesc == null) {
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

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = e_2.g(id, rootView);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = e_2.g(id, rootView);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = e_2.g(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_cart;
      RecyclerView ryCart = e_2.g(id, rootView);
      if (ryCart == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = e_2.g(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = e_2.g(id, rootView);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element; the five found children are passed in
      // constructor order.
      return new FragmentCartBinding((ConstraintLayout) rootView, btnPayDesc, llBottomContainer,
          refreshLayout, ryCart, tvPrice);
    }
    // For instance, if both ry_cart and tv_price are absent, ry_cart is named because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
