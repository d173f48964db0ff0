/*
 * Gives typed access to the children of the weekly report card layout, so calling code reads views
 * from final fields instead of searching the tree. Callers either use an inflate method, which
 * inflates fragment_aicard_report_week and passes the root to bind, or call bind on a root they
 * already hold. bind checks thirty-two children in a fixed order and hands twenty-five of them,
 * plus the root, to the constructor. If a child is absent it throws NullPointerException naming
 * the first id it cannot find. Once built, the object only holds references and changes nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.dordeza.tuwa.R;

import i2.a_2;

/**
 * bind verifies the required children before construction, but the public constructor itself
 * performs none of those checks.
 */
public final class AiCardReportWeekBinding implements a_2 {
  /**
   * The layout root after the cast in bind; getRoot hands out this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final BarChart chartReportWeekTime;

  @NonNull
  public final ConstraintLayout clErrorView;

  @NonNull
  public final ImageView imgLongestBook;

  @NonNull
  public final LinearLayout llReportWeekArithmetic;

  @NonNull
  public final LinearLayout llReportWeekArithmeticContainer;

  @NonNull
  public final LinearLayout llReportWeekTheme;

  /**
   * Holds the view with id ry_report_week_general, so the field name and the layout id differ;
   * match them through the bind code, not by name.
   */
  @NonNull
  public final RecyclerView rvStudyGeneral;

  @NonNull
  public final RecyclerView ryReportWeekTheme;

  @NonNull
  public final TextView tvLongestBookCount;

  @NonNull
  public final TextView tvLongestBookName;

  @NonNull
  public final TextView tvLongestStudyCount;

  /**
   * Holds the tv_longest_study_time view, not a view with a book-named id.
   */
  @NonNull
  public final TextView tvLongestBookTime;

  /**
   * Holds the tv_longest_study_time_title view.
   */
  @NonNull
  public final TextView tvLongestBookTimeUnit;

  @NonNull
  public final TextView tvReportArithmeticErr;

  @NonNull
  public final TextView tvReportArithmeticRight;

  @NonNull
  public final TextView tvReportArithmeticSeries;

  @NonNull
  public final TextView tvReportArithmeticTotal;

  /**
   * Holds the tv_report_week_general_empty view.
   */
  @NonNull
  public final TextView tvStudyGeneralEmpty;

  /**
   * Holds the tv_report_week_longest_empty view.
   */
  @NonNull
  public final TextView tvLongestBookEmpty;

  @NonNull
  public final TextView tvReportWeekTime;

  @NonNull
  public final TextView tvReportWeekRank;

  @NonNull
  public final TextView tvReportWeekRight;

  @NonNull
  public final TextView tvReportWeekSubject;

  @NonNull
  public final TextView weekTimeEmptyView;

  public AiCardReportWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnErrorRetry, @NonNull BarChart chartReportWeekTime,
      @NonNull ConstraintLayout clErrorView, @NonNull ImageView imgLongestBook,
      @NonNull LinearLayout llReportWeekArithmetic,
      @NonNull LinearLayout llReportWeekArithmeticContainer,
      @NonNull LinearLayout llReportWeekTheme, @NonNull RecyclerView ryReportWeekGeneral,
      @NonNull RecyclerView ryReportWeekTheme, @NonNull TextView tvLongestBookCount,
      @NonNull TextView tvLongestBookName, @NonNull TextView tvLongestStudyCount,
      @NonNull TextView tvLongestStudyTime, @NonNull TextView tvLongestStudyTimeTitle,
      @NonNull TextView tvReportArithmeticErr, @NonNull TextView tvReportArithmeticRight,
      @NonNull TextView tvReportArithmeticSeries, @NonNull TextView tvReportArithmeticTotal,
      @NonNull TextView tvReportWeekGeneralEmpty, @NonNull TextView tvReportWeekLongestEmpty,
      @NonNull TextView tvReportWeekTime, @NonNull TextView tvReportWeekRank,
      @NonNull TextView tvReportWeekRight, @NonNull TextView tvReportWeekSubject,
      @NonNull TextView weekTimeEmptyView) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.chartReportWeekTime = chartReportWeekTime;
    this.clErrorView = clErrorView;
    this.imgLongestBook = imgLongestBook;
    this.llReportWeekArithmetic = llReportWeekArithmetic;
    this.llReportWeekArithmeticContainer = llReportWeekArithmeticContainer;
    this.llReportWeekTheme = llReportWeekTheme;
    // Parameter and field names differ here and in four assignments below, and the parameter name
    // is the one that matches the layout id.
    this.rvStudyGeneral = ryReportWeekGeneral;
    this.ryReportWeekTheme = ryReportWeekTheme;
    this.tvLongestBookCount = tvLongestBookCount;
    this.tvLongestBookName = tvLongestBookName;
    this.tvLongestStudyCount = tvLongestStudyCount;
    this.tvLongestBookTime = tvLongestStudyTime;
    this.tvLongestBookTimeUnit = tvLongestStudyTimeTitle;
    this.tvReportArithmeticErr = tvReportArithmeticErr;
    this.tvReportArithmeticRight = tvReportArithmeticRight;
    this.tvReportArithmeticSeries = tvReportArithmeticSeries;
    this.tvReportArithmeticTotal = tvReportArithmeticTotal;
    this.tvStudyGeneralEmpty = tvReportWeekGeneralEmpty;
    this.tvLongestBookEmpty = tvReportWeekLongestEmpty;
    this.tvReportWeekTime = tvReportWeekTime;
    this.tvReportWeekRank = tvReportWeekRank;
    this.tvReportWeekRight = tvReportWeekRight;
    this.tvReportWeekSubject = tvReportWeekSubject;
    this.weekTimeEmptyView = weekTimeEmptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object bind received as its root, after the ConstraintLayout cast.
    return rootView;
  }

  @NonNull
  public static AiCardReportWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated standalone and the caller must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCardReportWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can create layout params that
    // fit that parent without attaching the view; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_aicard_report_week, parent, false);
    // With attachToParent true and parent null, parent.addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind throws on any missing child, inflate can fail after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout; all lookups happen here once, and the resulting
   * fields are final.
   */
  @NonNull
  public static AiCardReportWeekBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    // A break leaves this labeled block with id still set to the id that failed, skips the return
    // and lands on the throw below. Lookups run top to bottom, so if btn_error_retry and
    // week_time_empty_view were both missing, the message would name btn_error_retry.
    missingId: {
      id = R.id.btn_error_retry;
      // The cast checks the class: a view that exists with this id but is not a Button throws
      // ClassCastException instead of reaching the null check.
      Button btnErrorRetry = (Button) com.bumptech.glide.e_2.g(id, rootView);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.chart_report_week_time;
      BarChart chartReportWeekTime = (BarChart) com.bumptech.glide.e_2.g(id, rootView);
      if (chartReportWeekTime == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout clErrorView = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clErrorView == null) {
        break missingId;
      }

      // This view and six others (cl_report_week_longest, img_error_icon, ll_report_week_general,
      // ll_report_week_longest, ll_report_week_time, tv_error_notice) are required for bind to
      // succeed but are not passed to the constructor, so removing any of them from the layout
      // breaks binding even though no field refers to it.
      id = R.id.cl_report_week_general;
      ConstraintLayout clReportWeekGeneral = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clReportWeekGeneral == null) {
        break missingId;
      }

      id = R.id.cl_report_week_longest;
      ConstraintLayout clReportWeekLongest = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clReportWeekLongest == null) {
        break missingId;
      }

      id = R.id.img_error_icon;
      ImageView imgErrorIcon = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.img_longest_book;
      ImageView imgLongestBook = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgLongestBook == null) {
        break missingId;
      }

      id = R.id.ll_report_week_arithmetic;
      LinearLayout llReportWeekArithmetic = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportWeekArithmetic == null) {
        break missingId;
      }

      id = R.id.ll_report_week_arithmetic_container;
      LinearLayout llReportWeekArithmeticContainer = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportWeekArithmeticContainer == null) {
        break missingId;
      }

      id = R.id.ll_report_week_general;
      LinearLayout llReportWeekGeneral = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportWeekGeneral == null) {
        break missingId;
      }

      id = R.id.ll_report_week_longest;
      LinearLayout llReportWeekLongest = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportWeekLongest == null) {
        break missingId;
      }

      id = R.id.ll_report_week_theme;
      LinearLayout llReportWeekTheme = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportWeekTheme == null) {
        break missingId;
      }

      id = R.id.ll_report_week_time;
      LinearLayout llReportWeekTime = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportWeekTime == null) {
        break missingId;
      }

      // Becomes the rvStudyGeneral field.
      id = R.id.ry_report_week_general;
      RecyclerView ryReportWeekGeneral = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (ryReportWeekGeneral == null) {
        break missingId;
      }

      id = R.id.ry_report_week_theme;
      RecyclerView ryReportWeekTheme = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (ryReportWeekTheme == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      id = R.id.tv_longest_book_count;
      TextView tvLongestBookCount = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvLongestBookCount == null) {
        break missingId;
      }

      id = R.id.tv_longest_book_name;
      TextView tvLongestBookName = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvLongestBookName == null) {
        break missingId;
      }

      id = R.id.tv_longest_study_count;
      TextView tvLongestStudyCount = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvLongestStudyCount == null) {
        break missingId;
      }

      // This view and tv_longest_study_time_title become tvLongestBookTime and
      // tvLongestBookTimeUnit.
      id = R.id.tv_longest_study_time;
      TextView tvLongestStudyTime = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvLongestStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_longest_study_time_title;
      TextView tvLongestStudyTimeTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvLongestStudyTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_arithmetic_err;
      TextView tvReportArithmeticErr = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportArithmeticErr == null) {
        break missingId;
      }

      id = R.id.tv_report_arithmetic_right;
      TextView tvReportArithmeticRight = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportArithmeticRight == null) {
        break missingId;
      }

      id = R.id.tv_report_arithmetic_series;
      TextView tvReportArithmeticSeries = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportArithmeticSeries == null) {
        break missingId;
      }

      id = R.id.tv_report_arithmetic_total;
      TextView tvReportArithmeticTotal = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportArithmeticTotal == null) {
        break missingId;
      }

      // The two empty-state texts checked here and next become tvStudyGeneralEmpty and
      // tvLongestBookEmpty.
      id = R.id.tv_report_week_general_empty;
      TextView tvReportWeekGeneralEmpty = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportWeekGeneralEmpty == null) {
        break missingId;
      }

      id = R.id.tv_report_week_longest_empty;
      TextView tvReportWeekLongestEmpty = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportWeekLongestEmpty == null) {
        break missingId;
      }

      id = R.id.tv_report_week_time;
      TextView tvReportWeekTime = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportWeekTime == null) {
        break missingId;
      }

      id = R.id.tv_report_week_rank;
      TextView tvReportWeekRank = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportWeekRank == null) {
        break missingId;
      }

      id = R.id.tv_report_week_right;
      TextView tvReportWeekRight = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportWeekRight == null) {
        break missingId;
      }

      id = R.id.tv_report_week_subject;
      TextView tvReportWeekSubject = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportWeekSubject == null) {
        break missingId;
      }

      // Last check; past it, all thirty-two looked-up views are known to be non-null.
      id = R.id.week_time_empty_view;
      TextView weekTimeEmptyView = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (weekTimeEmptyView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Sixteen of them are TextViews, so
      // swapping two of those would still compile but put the wrong view in a field. The root cast
      // also throws if the root is not a ConstraintLayout.
      return new AiCardReportWeekBinding((ConstraintLayout) rootView, btnErrorRetry,
          chartReportWeekTime, clErrorView, imgLongestBook, llReportWeekArithmetic,
          llReportWeekArithmeticContainer, llReportWeekTheme, ryReportWeekGeneral, ryReportWeekTheme,
          tvLongestBookCount, tvLongestBookName, tvLongestStudyCount, tvLongestStudyTime,
          tvLongestStudyTimeTitle, tvReportArithmeticErr, tvReportArithmeticRight,
          tvReportArithmeticSeries, tvReportArithmeticTotal, tvReportWeekGeneralEmpty,
          tvReportWeekLongestEmpty, tvReportWeekTime, tvReportWeekRank, tvReportWeekRight,
          tvReportWeekSubject, weekTimeEmptyView);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, for a
    // readable message; it throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException, so a caller catching it cannot tell it
    // apart by type from an ordinary null dereference; only the message text differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
