/*
 * Gives typed access to the layout act_login: a button, an EtView input, an image view, a text
 * view and a nested NavBackBinding for the nav view. inflate inflates the layout and passes the
 * root to bind. bind checks seven children in a fixed order and keeps five of them. It throws
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeza.tuwa.R;
import com.dordeza.tuwa.ui.view.EtView;

import i2.a_2;

public final class LoginBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * EtView comes from the app's own ui.view package; bind casts to it, so a different class under
   * et_phone fails with ClassCastException.
   */
  @NonNull
  public final EtView etPhone;

  @NonNull
  public final AppCompatImageView imgAgreeCheck;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final AppCompatTextView tvAgree;

  /**
   * Stores the arguments as given, with no null checks.
   */
  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull EtView etPhone, @NonNull AppCompatImageView imgAgreeCheck,
      @NonNull NavBackBinding nav, @NonNull AppCompatTextView tvAgree) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.imgAgreeCheck = imgAgreeCheck;
    this.nav = nav;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = (AppCompatButton) com.bumptech.glide.e_2.g(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EtView etPhone = (EtView) com.bumptech.glide.e_2.g(id, rootView);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_agree_check;
      AppCompatImageView imgAgreeCheck = (AppCompatImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgAgreeCheck == null) {
        break missingId;
      }

      // img_logo and img_phone_icon must exist for bind to succeed, though neither is passed to
      // the constructor or kept in a field.
      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_phone_icon;
      AppCompatImageView imgPhoneIcon = (AppCompatImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgPhoneIcon == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // Built right after nav is found, before tv_agree is looked up.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = (AppCompatTextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvAgree == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LoginBinding((ConstraintLayout) rootView, btnNext, etPhone, imgAgreeCheck,
          binding_nav, tvAgree);
    }
    // Gives the failing id as its package:id/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
