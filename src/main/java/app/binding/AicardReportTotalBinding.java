/*
 * Collects typed references to the views of the fragment_aicard_report_total layout: an error
 * panel with a retry button, the arithmetic and theme blocks, a theme RecyclerView, and the total,
 * day-count, sum-day and defeat text views. The inflate overloads build the view tree and hand its
 * root to bind. bind tests twenty-one required ids in a fixed order and throws on the first whose
 * lookup returns null. Fifteen views end up as final fields beside rootView, and the six others
 * only have to be present for bind to succeed.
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

import com.dordeza.tuwa.R;

public final class AicardReportTotalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final ConstraintLayout clErrorView;

  @NonNull
  public final LinearLayout llReportTotalArithmetic;

  @NonNull
  public final LinearLayout llReportTotalArithmeticContainer;

  @NonNull
  public final LinearLayout llReportTotalTheme;

  @NonNull
  public final RecyclerView ryReportTotalTheme;

  @NonNull
  public final TextView tvReportArithmeticErr;

  @NonNull
  public final TextView tvReportArithmeticRight;

  @NonNull
  public final TextView tvReportArithmeticSeries;

  @NonNull
  public final TextView tvReportArithmeticTotal;

  @NonNull
  public final TextView tvReportCountDay;

  @NonNull
  public final TextView tvReportDefeat;

  @NonNull
  public final TextView tvReportSumDay;

  @NonNull
  public final TextView tvReportTotal;

  /**
   * Of the title text views, only tv_report_total_title is kept as a field. The count-day, defeat
   * and sum-day titles are checked in bind but not stored.
   */
  @NonNull
  public final TextView tvReportTotalTitle;

  /**
   * Plain field assignment in parameter order, with no checks. Most parameters are TextViews or
   * LinearLayouts, so a reordered call would still compile and wire the wrong views to these
   * fields.
   */
  public AicardReportTotalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnErrorRetry,
      @NonNull ConstraintLayout clErrorView, @NonNull LinearLayout llReportTotalArithmetic,
      @NonNull LinearLayout llReportTotalArithmeticContainer,
      @NonNull LinearLayout llReportTotalTheme, @NonNull RecyclerView ryReportTotalTheme,
      @NonNull TextView tvReportArithmeticErr, @NonNull TextView tvReportArithmeticRight,
      @NonNull TextView tvReportArithmeticSeries, @NonNull TextView tvReportArithmeticTotal,
      @NonNull TextView tvReportCountDay, @NonNull TextView tvReportDefeat,
      @NonNull TextView tvReportSumDay, @NonNull TextView tvReportTotal,
      @NonNull TextView tvReportTotalTitle) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.clErrorView = clErrorView;
    this.llReportTotalArithmetic = llReportTotalArithmetic;
    this.llReportTotalArithmeticContainer = llReportTotalArithmeticContainer;
    this.llReportTotalTheme = llReportTotalTheme;
    this.ryReportTotalTheme = ryReportTotalTheme;
    this.tvReportArithmeticErr = tvReportArithmeticErr;
    this.tvReportArithmeticRight = tvReportArithmeticRight;
    this.tvReportArithmeticSeries = tvReportArithmeticSeries;
    this.tvReportArithmeticTotal = tvReportArithmeticTotal;
    this.tvReportCountDay = tvReportCountDay;
    this.tvReportDefeat = tvReportDefeat;
    this.tvReportSumDay = tvReportSumDay;
    this.tvReportTotal = tvReportTotal;
    this.tvReportTotalTitle = tvReportTotalTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AicardReportTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root comes back detached and with no
    // container to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AicardReportTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the inflated root rather than the parent, so bind
    // receives the layout's own root. The manual addView then honors attachToParent and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_aicard_report_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AicardReportTotalBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the success path returns from inside it, so control reaches the exception
    // code after it only through a break, with id holding the id that failed.
    missingId: {
      id = R.id.btn_error_retry;
      Button btnErrorRetry = (Button) com.bumptech.glide.e_2.g(id, rootView);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout clErrorView = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clErrorView == null) {
        break missingId;
      }

      // img_error_icon is required but not kept. The same holds for ll_report_total,
      // tv_error_notice and the three title views below, six ids in all.
      id = R.id.img_error_icon;
      ImageView imgErrorIcon = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.ll_report_total;
      LinearLayout llReportTotal = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportTotal == null) {
        break missingId;
      }

      id = R.id.ll_report_total_arithmetic;
      // These casts mean that a view found under the id with an unexpected type raises
      // ClassCastException instead of the missing-view message.
      LinearLayout llReportTotalArithmetic = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportTotalArithmetic == null) {
        break missingId;
      }

      id = R.id.ll_report_total_arithmetic_container;
      LinearLayout llReportTotalArithmeticContainer = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportTotalArithmeticContainer == null) {
        break missingId;
      }

      id = R.id.ll_report_total_theme;
      LinearLayout llReportTotalTheme = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llReportTotalTheme == null) {
        break missingId;
      }

      id = R.id.ry_report_total_theme;
      RecyclerView ryReportTotalTheme = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (ryReportTotalTheme == null) {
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

      id = R.id.tv_report_count_day;
      TextView tvReportCountDay = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportCountDay == null) {
        break missingId;
      }

      // The title views are fetched only to prove they exist. Removing one from the layout makes
      // bind throw, even though no field refers to it.
      id = R.id.tv_report_count_day_title;
      TextView tvReportCountDayTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportCountDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_defeat;
      TextView tvReportDefeat = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportDefeat == null) {
        break missingId;
      }

      id = R.id.tv_report_defeat_title;
      TextView tvReportDefeatTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportDefeatTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_sum_day;
      TextView tvReportSumDay = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportSumDay == null) {
        break missingId;
      }

      id = R.id.tv_report_sum_day_title;
      TextView tvReportSumDayTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportSumDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_total;
      TextView tvReportTotal = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportTotal == null) {
        break missingId;
      }

      id = R.id.tv_report_total_title;
      TextView tvReportTotalTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvReportTotalTitle == null) {
        break missingId;
      }

      // Reached after all twenty-one lookups returned non-null. rootView is cast rather than
      // looked up, so it must itself be a ConstraintLayout.
      return new AicardReportTotalBinding((ConstraintLayout) rootView, btnErrorRetry, clErrorView,
          llReportTotalArithmetic, llReportTotalArithmeticContainer, llReportTotalTheme,
          ryReportTotalTheme, tvReportArithmeticErr, tvReportArithmeticRight,
          tvReportArithmeticSeries, tvReportArithmeticTotal, tvReportCountDay, tvReportDefeat,
          tvReportSumDay, tvReportTotal, tvReportTotalTitle);
    }
    // The check order decides which id is reported. With both tv_report_defeat and tv_report_total
    // missing, the message names tv_report_defeat, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
