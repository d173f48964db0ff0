/*
 * Holds typed references to the views of the fragment_aicard_report_day layout: two bar charts,
 * two RecyclerViews, an error panel with a retry button, and the text and layout views of the
 * arithmetic block. Both inflate overloads end in bind, which walks twenty required ids in a fixed
 * order and throws on the first one whose lookup returns null. Fourteen of those views are kept as
 * final fields, and the other six only have to exist. Call bind on the layout's own root, because
 * that root is cast to ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.dordeza.tuwa.R;

public final class AicardReportDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnErrorRetry;

  /**
   * BarChart comes from the imported charting library. Both chart fields are filled from the
   * chart_report_day_durtion and chart_report_day_time ids, spelled as they are in the layout.
   */
  @NonNull
  public final BarChart chartReportDayDurtion;

  @NonNull
  public final BarChart chartReportDayTime;

  @NonNull
  public final ConstraintLayout clErrorView;

  @NonNull
  public final LinearLayout llReportDayArithmetic;

  @NonNull
  public final LinearLayout llReportDayArithmeticContainer;

  @NonNull
  public final LinearLayout llReportDayTheme;

  @NonNull
  public final RecyclerView ryReportDayGeneral;

  @NonNull
  public final RecyclerView ryReportDayTheme;

  @NonNull
  public final TextView tvReportArithmeticErr;

  @NonNull
  public final TextView tvReportArithmeticRight;

  @NonNull
  public final TextView tvReportArithmeticSeries;

  @NonNull
  public final TextView tvReportArithmeticTotal;

  @NonNull
  public final TextView tvReportDayGeneralEmpty;

  /**
   * Assigns each argument to the field of the same name. With fifteen views of overlapping types,
   * swapping two TextView arguments would compile and silently mislabel them, so keep bind's call
   * in step with this parameter list.
   */
  public AicardReportDayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnErrorRetry,
      @NonNull BarChart chartReportDayDurtion, @NonNull BarChart chartReportDayTime,
      @NonNull ConstraintLayout clErrorView, @NonNull LinearLayout llReportDayArithmetic,
      @NonNull LinearLayout llReportDayArithmeticContainer, @NonNull LinearLayout llReportDayTheme,
      @NonNull RecyclerView ryReportDayGeneral, @NonNull RecyclerView ryReportDayTheme,
      @NonNull TextView tvReportArithmeticErr, @NonNull TextView tvReportArithmeticRight,
      @NonNull TextView tvReportArithmeticSeries, @NonNull TextView tvReportArithmeticTotal,
      @NonNull TextView tvReportDayGeneralEmpty) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.chartReportDayDurtion = chartReportDayDurtion;
    this.chartReportDayTime = chartReportDayTime;
    this.clErrorView = clErrorView;
    this.llReportDayArithmetic = llReportDayArithmetic;
    this.llReportDayArithmeticContainer = llReportDayArithmeticContainer;
    this.llReportDayTheme = llReportDayTheme;
    this.ryReportDayGeneral = ryReportDayGeneral;
    this.ryReportDayTheme = ryReportDayTheme;
    this.tvReportArithmeticErr = tvReportArithmeticErr;
    this.tvReportArithmeticRight = tvReportArithmeticRight;
    this.tvReportArithmeticSeries = tvReportArithmeticSeries;
    this.tvReportArithmeticTotal = tvReportArithmeticTotal;
    this.tvReportDayGeneralEmpty = tvReportDayGeneralEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AicardReportDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AicardReportDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root, which bind needs. parent is
    // consulted only for layout params, and when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_aicard_report_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AicardReportDayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order and the first null wins. If chart_report_day_time and
    // tv_error_notice were both absent, the exception would name chart_report_day_time because it
    // is checked earlier.
    missingId: {
      id = R.id.btn_error_retry;
      Button btnErrorRetry = (Button) com.bumptech.glide.e_2.g(id, rootView);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.chart_report_day_durtion;
      // A view that exists under the id but has another type fails this cast with
      // ClassCastException, not with the missing-view message below.
      BarChart chartReportDayDurtion = (BarChart) com.bumptech.glide.e_2.g(id, rootView);
      if (chartReportDayDurtion == null) {
        break missingId;
      }

      id = R.id.chart_report_day_time;
      BarChart chartReportDayTime = (BarChart) com.bumptech.glide.e_2.g(id, rootView);
      if (chartReportDayTime == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout clErrorView = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clErrorView == null) {
        break missingId;
      }

      // cl_report_day_general is required here but not stored. Together with img_error_icon,
      // ll_report_day_durtion, ll_report_day_general, ll_report_day_time and tv_error_notice, it
      // is one of six ids that make bind throw when absent without getting a field.
      id = R.id.cl_report_day_general;
      ConstraintLayout clReportDayGeneral = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clReportDayGeneral == null) {
        break missingId;
      }

      id = R.id.img_error_icon;
      ImageView imgErrorIcon = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.ll_report_day_arithmetic;
      LinearLayout llReportDayArithmetic = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportDayArithmetic == null) {
        break missingId;
      }

      id = R.id.ll_report_day_arithmetic_container;
      LinearLayout llReportDayArithmeticContainer = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportDayArithmeticContainer == null) {
        break missingId;
      }

      id = R.id.ll_report_day_durtion;
      LinearLayout llReportDayDurtion = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportDayDurtion == null) {
        break missingId;
      }

      id = R.id.ll_report_day_general;
      LinearLayout llReportDayGeneral = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportDayGeneral == null) {
        break missingId;
      }

      id = R.id.ll_report_day_theme;
      LinearLayout llReportDayTheme = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportDayTheme == null) {
        break missingId;
      }

      id = R.id.ll_report_day_time;
      LinearLayout llReportDayTime = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportDayTime == null) {
        break missingId;
      }

      id = R.id.ry_report_day_general;
      // The RecyclerViews are handed over as found; bind sets no adapter or layout manager on
      // them.
      RecyclerView ryReportDayGeneral = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (ryReportDayGeneral == null) {
        break missingId;
      }

      id = R.id.ry_report_day_theme;
      RecyclerView ryReportDayTheme = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (ryReportDayTheme == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvErrorNotice == null) {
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

      id = R.id.tv_report_day_general_empty;
      TextView tvReportDayGeneralEmpty = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportDayGeneralEmpty == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass. rootView itself is never looked up by id, only
      // cast, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new AicardReportDayBinding((ConstraintLayout) rootView, btnErrorRetry,
          chartReportDayDurtion, chartReportDayTime, clErrorView, llReportDayArithmetic,
          llReportDayArithmeticContainer, llReportDayTheme, ryReportDayGeneral, ryReportDayTheme,
          tvReportArithmeticErr, tvReportArithmeticRight, tvReportArithmeticSeries,
          tvReportArithmeticTotal, tvReportDayGeneralEmpty);
    }
    // id still holds the last id tried, which is the missing one. getResourceName resolves it to
    // the package:type/entry form that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
