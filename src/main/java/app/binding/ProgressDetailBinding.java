/*
 * Binds the act_aicard_progress_detail layout, whose views include a BarChart, a
 * CircularPercentageView and several counter and plan texts. Both inflate overloads delegate to
 * bind. bind looks up fifteen ids in a fixed order, builds a NavBackBinding for nav once it is
 * found, and passes the root plus eleven views to the constructor. The ids card_finish_time,
 * ll_study_count, ll_title_time and tv_finish_time must exist but get no field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.dordeza.tuwa.R;
import com.zaaach.circularpercentageview.CircularPercentageView;

import i2.a_2;

/**
 * Four fields are renamed from their ids. progressCircle holds circleProgresss, and
 * curProgressText, studyCountText and totalCountText hold tv_cur_progress, tv_study_count and
 * tv_total_count.
 */
public final class ProgressDetailBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarChart chartStudyLength;

  @NonNull
  public final CircularPercentageView progressCircle;

  @NonNull
  public final ConstraintLayout clBookPlan;

  @NonNull
  public final LinearLayout llTitlePlan;

  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final TextView curProgressText;

  @NonNull
  public final TextView tvCurrentPlan;

  @NonNull
  public final TextView tvEditPlan;

  @NonNull
  public final TextView studyCountText;

  @NonNull
  public final TextView totalCountText;

  /**
   * Plain View type, so bind takes whatever view sits under view_picker_bg without a cast.
   */
  @NonNull
  public final View viewPickerBg;

  /**
   * Performs no checks. bind is the path that guarantees each argument was found before it arrives
   * here.
   */
  public ProgressDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart chartStudyLength, @NonNull CircularPercentageView circleProgresss,
      @NonNull ConstraintLayout clBookPlan, @NonNull LinearLayout llTitlePlan,
      @NonNull NavBackBinding nav, @NonNull TextView tvCurProgress, @NonNull TextView tvCurrentPlan,
      @NonNull TextView tvEditPlan, @NonNull TextView tvStudyCount, @NonNull TextView tvTotalCount,
      @NonNull View viewPickerBg) {
    this.rootView = rootView;
    this.chartStudyLength = chartStudyLength;
    this.progressCircle = circleProgresss;
    this.clBookPlan = clBookPlan;
    this.llTitlePlan = llTitlePlan;
    this.navBar = nav;
    this.curProgressText = tvCurProgress;
    this.tvCurrentPlan = tvCurrentPlan;
    this.tvEditPlan = tvEditPlan;
    this.studyCountText = tvStudyCount;
    this.totalCountText = tvTotalCount;
    this.viewPickerBg = viewPickerBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, and any attach happens below. bind can still throw after the
    // root has been added to parent.
    View root = inflater.inflate(R.layout.act_aicard_progress_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing id is reported.
    int id;
    // The first null result ends the search. With cl_book_plan missing, id stays
    // R.id.cl_book_plan, the eleven later ids are never looked up, and no NavBackBinding is built.
    missingId: {
      id = R.id.card_finish_time;
      CardView cardFinishTime = (CardView) com.bumptech.glide.e_2.g(id, rootView);
      if (cardFinishTime == null) {
        break missingId;
      }

      id = R.id.chart_study_length;
      BarChart chartStudyLength = (BarChart) com.bumptech.glide.e_2.g(id, rootView);
      if (chartStudyLength == null) {
        break missingId;
      }

      id = R.id.circleProgresss;
      // A view of another class under circleProgresss fails this cast with ClassCastException
      // before the null check is reached.
      CircularPercentageView circleProgresss = (CircularPercentageView) com.bumptech.glide.e_2.g(id, rootView);
      if (circleProgresss == null) {
        break missingId;
      }

      id = R.id.cl_book_plan;
      ConstraintLayout clBookPlan = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clBookPlan == null) {
        break missingId;
      }

      id = R.id.ll_study_count;
      LinearLayout llStudyCount = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llStudyCount == null) {
        break missingId;
      }

      id = R.id.ll_title_plan;
      LinearLayout llTitlePlan = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llTitlePlan == null) {
        break missingId;
      }

      id = R.id.ll_title_time;
      LinearLayout llTitleTime = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llTitleTime == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // Built as soon as nav is found, so this nested binding is created before the seven later
      // ids are checked.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.tv_cur_progress;
      TextView tvCurProgress = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvCurProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_plan;
      TextView tvCurrentPlan = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tv_edit_plan;
      TextView tvEditPlan = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvEditPlan == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_study_count;
      TextView tvStudyCount = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvStudyCount == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.view_picker_bg;
      View viewPickerBg = com.bumptech.glide.e_2.g(id, rootView);
      if (viewPickerBg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root must be a ConstraintLayout or
      // this cast throws.
      return new ProgressDetailBinding((ConstraintLayout) rootView, chartStudyLength,
          circleProgresss, clBookPlan, llTitlePlan, binding_nav, tvCurProgress, tvCurrentPlan,
          tvEditPlan, tvStudyCount, tvTotalCount, viewPickerBg);
    }
    // For example, with only tv_total_count absent, the message reads "Missing required view with
    // ID: com.dordeza.tuwa:id/tv_total_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
