/*
 * Gives typed access to the layout act_aicard_custom_ebook_upload, exposing four child views and a
 * nested NavBackBinding built from the nav view. inflate inflates the layout and calls bind. bind
 * checks fourteen children in a fixed order and passes five of them, with nav wrapped in
 * NavBackBinding, to the constructor. It throws NullPointerException naming the first id it cannot
 * find, and the other nine children must exist even though they are not kept.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class EbookUploadBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvUpload;

  @NonNull
  public final AppCompatEditText etEbookName;

  @NonNull
  public final AppCompatImageView imgEditEbookName;

  /**
   * Built from the view with id nav by NavBackBinding.bind, not the raw view itself.
   */
  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final TextView tvTips;

  /**
   * Arguments are stored unchanged, without null checks.
   */
  public EbookUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvUpload, @NonNull AppCompatEditText etEbookName,
      @NonNull AppCompatImageView imgEditEbookName, @NonNull NavBackBinding nav,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cvUpload = cvUpload;
    this.etEbookName = etEbookName;
    this.imgEditEbookName = imgEditEbookName;
    this.nav = nav;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EbookUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbookUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent without
    // attaching it; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_aicard_custom_ebook_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbookUploadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // cv_ebook_choose is checked first, so when it and any later child are both absent the
      // message names cv_ebook_choose. It is one of nine required views that no field keeps:
      // cv_ebook_choose, img_choose, img_choose_bg, img_header, img_txt_icon, line, ll_txt_name,
      // tv_ebook_name_title and tv_upload_to.
      id = R.id.cv_ebook_choose;
      MaterialCardView cvEbookChoose = (MaterialCardView) com.bumptech.glide.e_2.g(id, rootView);
      if (cvEbookChoose == null) {
        break missingId;
      }

      id = R.id.cv_upload;
      MaterialCardView cvUpload = (MaterialCardView) com.bumptech.glide.e_2.g(id, rootView);
      if (cvUpload == null) {
        break missingId;
      }

      id = R.id.et_ebook_name;
      AppCompatEditText etEbookName = (AppCompatEditText) com.bumptech.glide.e_2.g(id, rootView);
      if (etEbookName == null) {
        break missingId;
      }

      id = R.id.img_choose;
      AppCompatImageView imgChoose = (AppCompatImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.img_choose_bg;
      ImageView imgChooseBg = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgChooseBg == null) {
        break missingId;
      }

      id = R.id.img_edit_ebook_name;
      AppCompatImageView imgEditEbookName = (AppCompatImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgEditEbookName == null) {
        break missingId;
      }

      id = R.id.img_header;
      AppCompatImageView imgHeader = (AppCompatImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_txt_icon;
      ImageView imgTxtIcon = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgTxtIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, so a view of any class with id line passes as long as it is found.
      View line = com.bumptech.glide.e_2.g(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_txt_name;
      LinearLayout llTxtName = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llTxtName == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // The nested binding is made as soon as nav is found, before tv_ebook_name_title and the
      // remaining lookups.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.tv_ebook_name_title;
      TextView tvEbookNameTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvEbookNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_upload_to;
      TextView tvUploadTo = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvUploadTo == null) {
        break missingId;
      }

      // Only five of the fourteen checked views reach the constructor, and the arguments must
      // follow its parameter order.
      return new EbookUploadBinding((ConstraintLayout) rootView, cvUpload, etEbookName,
          imgEditEbookName, binding_nav, tvTips);
    }
    // Reports the failing id by its resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
