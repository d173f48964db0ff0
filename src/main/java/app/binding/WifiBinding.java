/*
 * Gives typed access to the views of the act_aicard_wifi layout. bind keeps two edit fields, a
 * next button and the nav include as fields. inflate creates the tree and always passes it to
 * bind, which checks eight ids in order and stops at the first missing one. Three LinearLayouts
 * and the title text view are required by bind but not stored, so dropping one from the layout
 * still makes binding fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class WifiBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatEditText etWifiName;

  @NonNull
  public final NavBackBinding navBar;

  /**
   * etPwd and etWifiName share a type, so swapping them in a hand-written call would go unnoticed
   * by the compiler.
   */
  public WifiBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatEditText etPwd, @NonNull AppCompatEditText etWifiName,
      @NonNull NavBackBinding nav) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPwd = etPwd;
    this.etWifiName = etWifiName;
    this.navBar = nav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here; a true attachToParent adds the root explicitly and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_aicard_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = (AppCompatButton) e_2.g(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = (AppCompatEditText) e_2.g(id, rootView);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      AppCompatEditText etWifiName = (AppCompatEditText) e_2.g(id, rootView);
      if (etWifiName == null) {
        break missingId;
      }

      // ll_notice, ll_pwd and ll_wifi are fetched only to require them and are not passed on.
      id = R.id.ll_notice;
      LinearLayout llNotice = (LinearLayout) e_2.g(id, rootView);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = (LinearLayout) e_2.g(id, rootView);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = (LinearLayout) e_2.g(id, rootView);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // The raw nav view is replaced by the binding NavBackBinding.bind builds over it; any
      // exception from that call leaves bind directly.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.tv_title;
      TextView tvTitle = (TextView) e_2.g(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new WifiBinding((ConstraintLayout) rootView, btnNext, etPwd, etWifiName, binding_nav);
    }
    // With every view except tv_title present, id still holds tv_title and the message ends with
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
