/*
 * Maps the fragment_tuwa_main layout to final, typed references for a banner, a refresh layout, a
 * device area, an error panel and a navigation strip. Both inflate overloads converge on bind,
 * which walks twenty-one ids in a fixed order and stops at the first lookup that returns null.
 * Otherwise bind passes the root and fourteen of the found views to the constructor. The other
 * seven ids are checked for presence only. getRoot hands back the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dordeza.tuwa.R;
import com.youth.banner.Banner;

import i2.a_2;

/**
 * Field names mirror their layout ids except errorLayout, which holds the view found under
 * cl_error_view.
 */
public final class MainFragmentBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerMain;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ConstraintLayout clNavBaby;

  @NonNull
  public final ImageView imgAddDeviceBg;

  @NonNull
  public final AppCompatImageView imgBabyHeader;

  @NonNull
  public final AppCompatImageView imgHomeMsg;

  @NonNull
  public final AppCompatImageView imgHomeScan;

  @NonNull
  public final LinearLayoutCompat llDevice;

  @NonNull
  public final LinearLayout llTitleDevice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvBabyName;

  @NonNull
  public final TextView tvMyDevice;

  /**
   * Typed as plain View, so bind accepts any view class under view_status_bar without a cast.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Assigns each argument to its field in parameter order with no checks. clErrorView is the only
   * parameter whose field name differs.
   */
  public MainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerMain,
      @NonNull Button btnErrorRetry, @NonNull ConstraintLayout clErrorView,
      @NonNull ConstraintLayout clNavBaby, @NonNull ImageView imgAddDeviceBg,
      @NonNull AppCompatImageView imgBabyHeader, @NonNull AppCompatImageView imgHomeMsg,
      @NonNull AppCompatImageView imgHomeScan, @NonNull LinearLayoutCompat llDevice,
      @NonNull LinearLayout llTitleDevice, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvBabyName, @NonNull TextView tvMyDevice,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.bannerMain = bannerMain;
    this.btnErrorRetry = btnErrorRetry;
    this.errorLayout = clErrorView;
    this.clNavBaby = clNavBaby;
    this.imgAddDeviceBg = imgAddDeviceBg;
    this.imgBabyHeader = imgBabyHeader;
    this.imgHomeMsg = imgHomeMsg;
    this.imgHomeScan = imgHomeScan;
    this.llDevice = llDevice;
    this.llTitleDevice = llTitleDevice;
    this.refreshLayout = refreshLayout;
    this.tvBabyName = tvBabyName;
    this.tvMyDevice = tvMyDevice;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * The returned view is the rootView given to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here, so adding the root to parent is done only by the explicit
    // addView below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_tuwa_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached. When attachToParent is true, a missing
    // id therefore throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing id is reported.
    int id;
    // Labelled block: every break skips the return and falls through to the throw, carrying the id
    // assigned just before it. If banner_main through cl_nav_baby are all found but
    // cl_nav_container is not, the exception names cl_nav_container and no later id is looked at.
    missingId: {
      id = R.id.banner_main;
      Banner bannerMain = (Banner) com.bumptech.glide.e_2.g(id, rootView);
      if (bannerMain == null) {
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

      id = R.id.cl_nav_baby;
      ConstraintLayout clNavBaby = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clNavBaby == null) {
        break missingId;
      }

      // cl_nav_container and the six other ids without a field are still required. A layout
      // lacking any of them fails to bind.
      id = R.id.cl_nav_container;
      ConstraintLayout clNavContainer = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clNavContainer == null) {
        break missingId;
      }

      id = R.id.frame_device_container;
      FrameLayout frameDeviceContainer = (FrameLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (frameDeviceContainer == null) {
        break missingId;
      }

      id = R.id.img_add_device_bg;
      ImageView imgAddDeviceBg = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgAddDeviceBg == null) {
        break missingId;
      }

      id = R.id.img_arrow_down;
      AppCompatImageView imgArrowDown = (AppCompatImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.img_baby_header;
      AppCompatImageView imgBabyHeader = (AppCompatImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgBabyHeader == null) {
        break missingId;
      }

      id = R.id.img_error_icon;
      ImageView imgErrorIcon = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.img_home_msg;
      AppCompatImageView imgHomeMsg = (AppCompatImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgHomeMsg == null) {
        break missingId;
      }

      id = R.id.img_home_scan;
      AppCompatImageView imgHomeScan = (AppCompatImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgHomeScan == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayoutCompat llDevice = (LinearLayoutCompat) com.bumptech.glide.e_2.g(id, rootView);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_title_device;
      LinearLayout llTitleDevice = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llTitleDevice == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast throws ClassCastException if the layout declares a different widget class under
      // refreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sc_main_container;
      ScrollView scMainContainer = (ScrollView) com.bumptech.glide.e_2.g(id, rootView);
      if (scMainContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      AppCompatTextView tvBabyName = (AppCompatTextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      id = R.id.tv_my_device;
      TextView tvMyDevice = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvMyDevice == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = com.bumptech.glide.e_2.g(id, rootView);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The root cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new MainFragmentBinding((ConstraintLayout) rootView, bannerMain, btnErrorRetry,
          clErrorView, clNavBaby, imgAddDeviceBg, imgBabyHeader, imgHomeMsg, imgHomeScan, llDevice,
          llTitleDevice, refreshLayout, tvBabyName, tvMyDevice, viewStatusBar);
    }
    // The name has the form package:type/entry, so the message reads like "Missing required view
    // with ID: com.dordeza.tuwa:id/banner_main".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
