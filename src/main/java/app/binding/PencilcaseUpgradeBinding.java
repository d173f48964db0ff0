/*
 * Gives typed access to the views of the activity_pencilcase_upgrade layout: several text views, a
 * progress bar, a back button, a top image and the nav include. inflate creates the tree and
 * always ends in bind. bind looks up ten ids in a fixed order and returns only if every one is
 * found; otherwise it throws a NullPointerException naming the first missing id. Every looked-up
 * view is stored. The nested binding is kept in a field named nav rather than navBar as in the
 * other bindings shown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class PencilcaseUpgradeBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  /**
   * Holds what NavBackBinding.bind returns for the nav view, not the view itself.
   */
  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final AppCompatImageView topCenterImg;

  @NonNull
  public final AppCompatTextView tvCheckVersion;

  @NonNull
  public final AppCompatTextView tvCurrentVersion;

  @NonNull
  public final AppCompatTextView tvNewVersionDetail;

  @NonNull
  public final AppCompatTextView tvNewVersionInfo;

  @NonNull
  public final AppCompatTextView tvUpdateAttention;

  @NonNull
  public final AppCompatTextView tvUpgradeProgress;

  /**
   * Declared as the framework ProgressBar, so the cast in bind accepts that class or any subclass.
   */
  @NonNull
  public final ProgressBar upgradeProgressBar;

  /**
   * Parameters follow field order with the root first. Six of them share the type
   * AppCompatTextView, so swapping two in a hand-written call would compile and bind the wrong
   * views.
   */
  public PencilcaseUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull NavBackBinding nav,
      @NonNull AppCompatImageView topCenterImg, @NonNull AppCompatTextView tvCheckVersion,
      @NonNull AppCompatTextView tvCurrentVersion, @NonNull AppCompatTextView tvNewVersionDetail,
      @NonNull AppCompatTextView tvNewVersionInfo, @NonNull AppCompatTextView tvUpdateAttention,
      @NonNull AppCompatTextView tvUpgradeProgress, @NonNull ProgressBar upgradeProgressBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.nav = nav;
    this.topCenterImg = topCenterImg;
    this.tvCheckVersion = tvCheckVersion;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersionDetail = tvNewVersionDetail;
    this.tvNewVersionInfo = tvNewVersionInfo;
    this.tvUpdateAttention = tvUpdateAttention;
    this.tvUpgradeProgress = tvUpgradeProgress;
    this.upgradeProgressBar = upgradeProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PencilcaseUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PencilcaseUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflate call; when attachToParent is true the root is
    // added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pencilcase_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PencilcaseUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id just tried, so the exception below names the first view
    // that was absent in this lookup order.
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = (AppCompatButton) e_2.g(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      // Only a null check happens on the raw view; building the nested binding is left to
      // NavBackBinding.bind, whose exceptions pass straight out of this method.
      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.top_center_img;
      AppCompatImageView topCenterImg = (AppCompatImageView) e_2.g(id, rootView);
      if (topCenterImg == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      AppCompatTextView tvCheckVersion = (AppCompatTextView) e_2.g(id, rootView);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      AppCompatTextView tvCurrentVersion = (AppCompatTextView) e_2.g(id, rootView);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version_detail;
      AppCompatTextView tvNewVersionDetail = (AppCompatTextView) e_2.g(id, rootView);
      if (tvNewVersionDetail == null) {
        break missingId;
      }

      id = R.id.tv_new_version_info;
      AppCompatTextView tvNewVersionInfo = (AppCompatTextView) e_2.g(id, rootView);
      if (tvNewVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_update_attention;
      AppCompatTextView tvUpdateAttention = (AppCompatTextView) e_2.g(id, rootView);
      if (tvUpdateAttention == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_progress;
      AppCompatTextView tvUpgradeProgress = (AppCompatTextView) e_2.g(id, rootView);
      if (tvUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.upgrade_progress_bar;
      // upgrade_progress_bar is the last check, so reaching the return means all ten lookups
      // succeeded.
      ProgressBar upgradeProgressBar = (ProgressBar) e_2.g(id, rootView);
      if (upgradeProgressBar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after every child was found.
      return new PencilcaseUpgradeBinding((ConstraintLayout) rootView, btnBack, binding_nav,
          topCenterImg, tvCheckVersion, tvCurrentVersion, tvNewVersionDetail, tvNewVersionInfo,
          tvUpdateAttention, tvUpgradeProgress, upgradeProgressBar);
    }
    // For example, a missing btn_back produces "Missing required view with ID:
    // com.dordeza.tuwa:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
