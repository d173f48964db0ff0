/*
 * Binds fragment_aicard_home, a screen with six menu-entry LinearLayouts, a study-progress
 * RecyclerView, a hint TextView and a rewards TextView. inflate builds the tree, then bind
 * resolves fifteen ids in order. Only after all fifteen are found does the constructor store the
 * nine exposed children plus the root. ll_menu, ll_study_game_setting, ll_study_menu1,
 * ll_study_menu2, ll_study_plan_title and tv_study_plan_title are required but not kept. Any
 * missing id stops binding with a NullPointerException naming it.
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

public final class AiCardHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llStudyCustomEbook;

  @NonNull
  public final LinearLayout llStudyCustomWord;

  @NonNull
  public final LinearLayout llStudyDevice;

  @NonNull
  public final LinearLayout llStudyFunction;

  @NonNull
  public final LinearLayout llStudyReport;

  @NonNull
  public final LinearLayout llStudyRes;

  @NonNull
  public final RecyclerView ryStudyProgress;

  /**
   * Holds the view found under tv_empty_info; no id of its own name is looked up.
   */
  @NonNull
  public final TextView tvProgressHint;

  @NonNull
  public final TextView tvStudyRewards;

  /**
   * Six LinearLayout parameters sit side by side and are assigned purely by position. Passing them
   * in a different order compiles but sends each view to the wrong field.
   */
  public AiCardHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llStudyCustomEbook, @NonNull LinearLayout llStudyCustomWord,
      @NonNull LinearLayout llStudyDevice, @NonNull LinearLayout llStudyFunction,
      @NonNull LinearLayout llStudyReport, @NonNull LinearLayout llStudyRes,
      @NonNull RecyclerView ryStudyProgress, @NonNull TextView tvEmptyInfo,
      @NonNull TextView tvStudyRewards) {
    this.rootView = rootView;
    this.llStudyCustomEbook = llStudyCustomEbook;
    this.llStudyCustomWord = llStudyCustomWord;
    this.llStudyDevice = llStudyDevice;
    this.llStudyFunction = llStudyFunction;
    this.llStudyReport = llStudyReport;
    this.llStudyRes = llStudyRes;
    this.ryStudyProgress = ryStudyProgress;
    this.tvProgressHint = tvEmptyInfo;
    this.tvStudyRewards = tvStudyRewards;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, happens separately below so
    // that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_aicard_home, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCardHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // ll_menu is checked first, so it is the id reported whenever it is among several missing
      // ones.
      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) e_2.g(id, rootView);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_study_custom_ebook;
      LinearLayout llStudyCustomEbook = (LinearLayout) e_2.g(id, rootView);
      if (llStudyCustomEbook == null) {
        break missingId;
      }

      id = R.id.ll_study_custom_word;
      LinearLayout llStudyCustomWord = (LinearLayout) e_2.g(id, rootView);
      if (llStudyCustomWord == null) {
        break missingId;
      }

      id = R.id.ll_study_device;
      LinearLayout llStudyDevice = (LinearLayout) e_2.g(id, rootView);
      if (llStudyDevice == null) {
        break missingId;
      }

      id = R.id.ll_study_function;
      LinearLayout llStudyFunction = (LinearLayout) e_2.g(id, rootView);
      if (llStudyFunction == null) {
        break missingId;
      }

      // This id and the next three (menu1, menu2, plan title) are required for bind to succeed,
      // yet none of them is stored.
      id = R.id.ll_study_game_setting;
      LinearLayout llStudyGameSetting = (LinearLayout) e_2.g(id, rootView);
      if (llStudyGameSetting == null) {
        break missingId;
      }

      id = R.id.ll_study_menu1;
      LinearLayout llStudyMenu1 = (LinearLayout) e_2.g(id, rootView);
      if (llStudyMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_study_menu2;
      LinearLayout llStudyMenu2 = (LinearLayout) e_2.g(id, rootView);
      if (llStudyMenu2 == null) {
        break missingId;
      }

      id = R.id.ll_study_plan_title;
      LinearLayout llStudyPlanTitle = (LinearLayout) e_2.g(id, rootView);
      if (llStudyPlanTitle == null) {
        break missingId;
      }

      id = R.id.ll_study_report;
      LinearLayout llStudyReport = (LinearLayout) e_2.g(id, rootView);
      if (llStudyReport == null) {
        break missingId;
      }

      id = R.id.ll_study_res;
      LinearLayout llStudyRes = (LinearLayout) e_2.g(id, rootView);
      if (llStudyRes == null) {
        break missingId;
      }

      id = R.id.ry_study_progress;
      RecyclerView ryStudyProgress = (RecyclerView) e_2.g(id, rootView);
      if (ryStudyProgress == null) {
        break missingId;
      }

      // Found under tv_empty_info and passed on as the value for tvProgressHint.
      id = R.id.tv_empty_info;
      TextView tvEmptyInfo = (TextView) e_2.g(id, rootView);
      if (tvEmptyInfo == null) {
        break missingId;
      }

      // Presence-only check: tv_study_plan_title must exist but is not exposed.
      id = R.id.tv_study_plan_title;
      TextView tvStudyPlanTitle = (TextView) e_2.g(id, rootView);
      if (tvStudyPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_rewards;
      TextView tvStudyRewards = (TextView) e_2.g(id, rootView);
      if (tvStudyRewards == null) {
        break missingId;
      }

      // The nine exposed views are passed in the constructor's parameter order. The root must be a
      // ConstraintLayout for this cast to succeed.
      return new AiCardHomeBinding((ConstraintLayout) rootView, llStudyCustomEbook,
          llStudyCustomWord, llStudyDevice, llStudyFunction, llStudyReport, llStudyRes,
          ryStudyProgress, tvEmptyInfo, tvStudyRewards);
    }
    // id still holds the failing id from the last assignment before the break. If that id has no
    // resource name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
