/*
 * Gives typed access to the views of the act_aicard_wifi_sound layout, keeping two buttons and the
 * nav include. inflate creates the tree and always hands it to bind. bind checks six ids in order
 * and throws, naming the first absent one. The centre image, the notice layout and the title text
 * must exist but are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class WifiSoundBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfigSuccess;

  @NonNull
  public final AppCompatButton btnPlaySound;

  @NonNull
  public final NavBackBinding navBar;

  /**
   * Both buttons share the type AppCompatButton; the order is btnConfigSuccess, then btnPlaySound,
   * and a swap would still compile.
   */
  public WifiSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfigSuccess, @NonNull AppCompatButton btnPlaySound,
      @NonNull NavBackBinding nav) {
    this.rootView = rootView;
    this.btnConfigSuccess = btnConfigSuccess;
    this.btnPlaySound = btnPlaySound;
    this.navBar = nav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; if attachToParent is true it must be non-null for the
    // explicit add below.
    View root = inflater.inflate(R.layout.act_aicard_wifi_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_config_success;
      AppCompatButton btnConfigSuccess = (AppCompatButton) e_2.g(id, rootView);
      if (btnConfigSuccess == null) {
        break missingId;
      }

      id = R.id.btn_play_sound;
      AppCompatButton btnPlaySound = (AppCompatButton) e_2.g(id, rootView);
      if (btnPlaySound == null) {
        break missingId;
      }

      // img_center_bg, ll_notice and tv_title are looked up only so that their absence fails
      // binding.
      id = R.id.img_center_bg;
      ImageView imgCenterBg = (ImageView) e_2.g(id, rootView);
      if (imgCenterBg == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = (LinearLayout) e_2.g(id, rootView);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // NavBackBinding.bind runs only after the nav view passed its null check, so a missing
      // include is reported with id nav.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.tv_title;
      TextView tvTitle = (TextView) e_2.g(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens after all six checks, so a differently typed
      // root fails here with a ClassCastException.
      return new WifiSoundBinding((ConstraintLayout) rootView, btnConfigSuccess, btnPlaySound,
          binding_nav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
