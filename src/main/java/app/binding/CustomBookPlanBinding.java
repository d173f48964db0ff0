/*
 * Gives typed access to the views of the act_aicard_custom_book_plan layout. inflate creates the
 * tree and always ends in bind, which tries twenty-five ids one after another and stops at the
 * first whose lookup returns null. Seventeen of them are passed to the constructor. The view under
 * nav is turned into a nested binding through NavBackBinding.bind. The other eight are only
 * checked for presence, so removing any of them from the layout still makes binding fail even
 * though no field refers to it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;
import jsc.kit.wheel.base.WheelItemView;

public final class CustomBookPlanBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAbhsMode;

  @NonNull
  public final AppCompatButton btnBookPush;

  @NonNull
  public final AppCompatButton btnCutMode;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final ConstraintLayout clBookStudyMode;

  @NonNull
  public final ConstraintLayout clErrorView;

  @NonNull
  public final ConstraintLayout clPlanPicker;

  @NonNull
  public final ImageView imgBook;

  /**
   * Holds the result of NavBackBinding.bind on the view found under id nav, not that view itself.
   */
  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final ScrollView scBookDetail;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvCutModeTips;

  @NonNull
  public final TextView tvFinishTime;

  /**
   * Typed as plain View because bind does no cast on it, so any widget class under view_picker_bg
   * is accepted.
   */
  @NonNull
  public final View viewPickerBg;

  @NonNull
  public final WheelItemView wvBookPlan;

  /**
   * Parameters arrive in field order with the root first. The nested binding comes in as nav and
   * is stored as navBar. Many parameters share a type, so a swapped argument in a hand-written
   * call would still compile.
   */
  public CustomBookPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAbhsMode, @NonNull AppCompatButton btnBookPush,
      @NonNull AppCompatButton btnCutMode, @NonNull Button btnErrorRetry,
      @NonNull ConstraintLayout clBookStudyMode, @NonNull ConstraintLayout clErrorView,
      @NonNull ConstraintLayout clPlanPicker, @NonNull ImageView imgBook,
      @NonNull NavBackBinding nav, @NonNull ScrollView scBookDetail,
      @NonNull TextView tvBookDesc, @NonNull TextView tvBookName,
      @NonNull TextView tvContentCount, @NonNull TextView tvCutModeTips,
      @NonNull TextView tvFinishTime, @NonNull View viewPickerBg,
      @NonNull WheelItemView wvBookPlan) {
    this.rootView = rootView;
    this.btnAbhsMode = btnAbhsMode;
    this.btnBookPush = btnBookPush;
    this.btnCutMode = btnCutMode;
    this.btnErrorRetry = btnErrorRetry;
    this.clBookStudyMode = clBookStudyMode;
    this.clErrorView = clErrorView;
    this.clPlanPicker = clPlanPicker;
    this.imgBook = imgBook;
    this.navBar = nav;
    this.scBookDetail = scBookDetail;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
    this.tvContentCount = tvContentCount;
    this.tvCutModeTips = tvCutModeTips;
    this.tvFinishTime = tvFinishTime;
    this.viewPickerBg = viewPickerBg;
    this.wvBookPlan = wvBookPlan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBookPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBookPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and the explicit add
    // below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_aicard_custom_book_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBookPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labelled block by break with id still set to the id just
    // tried; only a run that passes all twenty-five checks reaches the return.
    missingId: {
      id = R.id.btn_abhs_mode;
      AppCompatButton btnAbhsMode = (AppCompatButton) e_2.g(id, rootView);
      if (btnAbhsMode == null) {
        break missingId;
      }

      id = R.id.btn_book_push;
      AppCompatButton btnBookPush = (AppCompatButton) e_2.g(id, rootView);
      if (btnBookPush == null) {
        break missingId;
      }

      id = R.id.btn_cut_mode;
      AppCompatButton btnCutMode = (AppCompatButton) e_2.g(id, rootView);
      if (btnCutMode == null) {
        break missingId;
      }

      id = R.id.btn_error_retry;
      Button btnErrorRetry = (Button) e_2.g(id, rootView);
      if (btnErrorRetry == null) {
        break missingId;
      }

      // card_finish_time and cl_book_info are fetched only to prove they exist and are not handed
      // to the constructor.
      id = R.id.card_finish_time;
      CardView cardFinishTime = (CardView) e_2.g(id, rootView);
      if (cardFinishTime == null) {
        break missingId;
      }

      id = R.id.cl_book_info;
      ConstraintLayout clBookInfo = (ConstraintLayout) e_2.g(id, rootView);
      if (clBookInfo == null) {
        break missingId;
      }

      id = R.id.cl_book_study_mode;
      ConstraintLayout clBookStudyMode = (ConstraintLayout) e_2.g(id, rootView);
      if (clBookStudyMode == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout clErrorView = (ConstraintLayout) e_2.g(id, rootView);
      if (clErrorView == null) {
        break missingId;
      }

      id = R.id.cl_plan_picker;
      ConstraintLayout clPlanPicker = (ConstraintLayout) e_2.g(id, rootView);
      if (clPlanPicker == null) {
        break missingId;
      }

      // In this method the ids run in alphabetical order of their names, so with both imageView2
      // and img_book absent the error names imageView2.
      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) e_2.g(id, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_book;
      ImageView imgBook = (ImageView) e_2.g(id, rootView);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.img_error_icon;
      ImageView imgErrorIcon = (ImageView) e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.ll_book_push;
      LinearLayout llBookPush = (LinearLayout) e_2.g(id, rootView);
      if (llBookPush == null) {
        break missingId;
      }

      id = R.id.ll_study_mode;
      LinearLayout llStudyMode = (LinearLayout) e_2.g(id, rootView);
      if (llStudyMode == null) {
        break missingId;
      }

      // The nav view is null-checked first so a missing include is reported through the message
      // below. An exception raised inside NavBackBinding.bind instead leaves this method directly,
      // bypassing that message.
      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.sc_book_detail;
      ScrollView scBookDetail = (ScrollView) e_2.g(id, rootView);
      if (scBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView tvBookDesc = (TextView) e_2.g(id, rootView);
      if (tvBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) e_2.g(id, rootView);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = (TextView) e_2.g(id, rootView);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_cut_mode_tips;
      TextView tvCutModeTips = (TextView) e_2.g(id, rootView);
      if (tvCutModeTips == null) {
        break missingId;
      }

      // tv_error_notice and tv_mode_title, like img_error_icon and both LinearLayouts, are
      // required here but dropped after the check.
      id = R.id.tv_error_notice;
      TextView tvErrorNotice = (TextView) e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = (TextView) e_2.g(id, rootView);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_mode_title;
      TextView tvModeTitle = (TextView) e_2.g(id, rootView);
      if (tvModeTitle == null) {
        break missingId;
      }

      id = R.id.view_picker_bg;
      View viewPickerBg = e_2.g(id, rootView);
      if (viewPickerBg == null) {
        break missingId;
      }

      id = R.id.wv_book_plan;
      // Each cast is checked at run time, so a view under the right id but of another class ends
      // bind with a ClassCastException rather than the missing-view message.
      WheelItemView wvBookPlan = (WheelItemView) e_2.g(id, rootView);
      if (wvBookPlan == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child check has passed, so a layout
      // whose top element is another type fails at this point.
      return new CustomBookPlanBinding((ConstraintLayout) rootView, btnAbhsMode, btnBookPush,
          btnCutMode, btnErrorRetry, clBookStudyMode, clErrorView, clPlanPicker, imgBook,
          binding_nav, scBookDetail, tvBookDesc, tvBookName, tvContentCount, tvCutModeTips,
          tvFinishTime, viewPickerBg, wvBookPlan);
    }
    // The message gives the full resource name of the id left by the last step, for example
    // "com.dordeza.tuwa:id/tv_mode_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
