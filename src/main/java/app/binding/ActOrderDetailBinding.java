/*
 * Binds the act_order_detail layout: an order-info panel, the nav header, a RecyclerView and five
 * text views. bind checks twelve ids in a fixed order. It either returns a complete binding or
 * throws a NullPointerException that names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

public final class ActOrderDetailBinding implements i2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final RecyclerView ryOrderDetail;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  /**
   * Takes nine references, root first. The order here must match the call in bind, because five of
   * them are TextViews and a swap among them would still compile.
   */
  public ActOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderInfo, @NonNull NavBackBinding nav,
      @NonNull RecyclerView ryOrderDetail, @NonNull TextView tvCreateTime,
      @NonNull TextView tvOrderSn, @NonNull TextView tvPayPrice, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayWay) {
    this.rootView = rootView;
    this.clOrderInfo = clOrderInfo;
    this.nav = nav;
    this.ryOrderDetail = ryOrderDetail;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderSn = tvOrderSn;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_order_info;
      ConstraintLayout clOrderInfo = (ConstraintLayout) e_2.g(id, rootView);
      if (clOrderInfo == null) {
        break missingId;
      }

      // The four ll_*_item_container ids are required, so removing one from the layout makes bind
      // throw. None of the four is stored or passed to the constructor.
      id = R.id.ll_create_time_item_container;
      LinearLayout llCreateTimeItemContainer = (LinearLayout) e_2.g(id, rootView);
      if (llCreateTimeItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_sn_item_container;
      LinearLayout llOrderSnItemContainer = (LinearLayout) e_2.g(id, rootView);
      if (llOrderSnItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_pay_time_item_container;
      LinearLayout llPayTimeItemContainer = (LinearLayout) e_2.g(id, rootView);
      if (llPayTimeItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_pay_way_item_container;
      LinearLayout llPayWayItemContainer = (LinearLayout) e_2.g(id, rootView);
      if (llPayWayItemContainer == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // The nested binding is built as soon as nav is found; a later missing id discards it with
      // the rest.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.ry_order_detail;
      RecyclerView ryOrderDetail = (RecyclerView) e_2.g(id, rootView);
      if (ryOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) e_2.g(id, rootView);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = (TextView) e_2.g(id, rootView);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = (TextView) e_2.g(id, rootView);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = (TextView) e_2.g(id, rootView);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = (TextView) e_2.g(id, rootView);
      if (tvPayWay == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast of the root to ConstraintLayout
      // throws ClassCastException if the layout's root has another type.
      return new ActOrderDetailBinding((ConstraintLayout) rootView, clOrderInfo, binding_nav,
          ryOrderDetail, tvCreateTime, tvOrderSn, tvPayPrice, tvPayTime, tvPayWay);
    }
    // id holds the value from the failing step. For example, if every view up to tv_order_sn was
    // found but tv_pay_price was not, the message carries the full resource name of tv_pay_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
