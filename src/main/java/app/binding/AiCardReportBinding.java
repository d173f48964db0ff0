/*
 * Inflates or wraps the R.layout.act_aicard_report tree and keeps typed references to its three
 * report text views, its ViewPager2 and a nested NavBackBinding. bind checks six ids in a fixed
 * order, nests the nav binding as it goes, and throws naming the first id it cannot find. Both
 * inflate overloads finish in bind, and getRoot returns the ConstraintLayout that bind received.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dordeza.tuwa.R;

/**
 * ViewBinding for R.layout.act_aicard_report.
 */
public final class AiCardReportBinding implements i2.a_2 {
@NonNull
public final ConstraintLayout root;
@NonNull
public final TextView tvStudyReportDay; // R.id.tv_study_report_day
@NonNull
public final TextView tvStudyReportTotal; // R.id.tv_study_report_total
@NonNull
public final TextView tvStudyReportWeek; // R.id.tv_study_report_week
@NonNull
public final ViewPager2 vpStudyReport; // R.id.vp_study_report
/**
 * Parameters are ordered root, nav, then the text views and pager, which is not the order the
 * fields are declared in; bind passes them in this order.
 */
public AiCardReportBinding(@NonNull ConstraintLayout root, @NonNull NavBackBinding nav, @NonNull TextView tvStudyReportDay, @NonNull TextView tvStudyReportTotal, @NonNull TextView tvStudyReportWeek, @NonNull ViewPager2 vpStudyReport) {
    this.root = root;
    this.nav = nav;
    this.tvStudyReportDay = tvStudyReportDay;
    this.tvStudyReportTotal = tvStudyReportTotal;
    this.tvStudyReportWeek = tvStudyReportWeek;
    this.vpStudyReport = vpStudyReport;
}
@NonNull
@Override
public View getRoot() {
    return root;
}
@NonNull
public static AiCardReportBinding bind(@NonNull View view) {
      // id is updated before every lookup so that, on failure, the throw below reports exactly the
      // id whose check failed.
      int id;
      missingId: {
        id = R.id.ll_study_report;
        // ll_study_report must exist for bind to succeed, but only its presence matters here; no
        // field keeps it.
        LinearLayout llStudyReport = (LinearLayout) com.bumptech.glide.e_2.g(id, view);
        if (llStudyReport == null) {
          break missingId;
        }

        id = R.id.nav;
        View nav = com.bumptech.glide.e_2.g(id, view);
        if (nav == null) {
          break missingId;
        }
        // A missing back, right, right-text or title view inside nav throws from
        // NavBackBinding.bind before the three report text views are checked.
        NavBackBinding binding_nav = NavBackBinding.bind(nav);

        id = R.id.tv_study_report_day;
        TextView tvStudyReportDay = (TextView) com.bumptech.glide.e_2.g(id, view);
        if (tvStudyReportDay == null) {
          break missingId;
        }

        id = R.id.tv_study_report_total;
        TextView tvStudyReportTotal = (TextView) com.bumptech.glide.e_2.g(id, view);
        if (tvStudyReportTotal == null) {
          break missingId;
        }

        id = R.id.tv_study_report_week;
        TextView tvStudyReportWeek = (TextView) com.bumptech.glide.e_2.g(id, view);
        if (tvStudyReportWeek == null) {
          break missingId;
        }

        id = R.id.vp_study_report;
        ViewPager2 vpStudyReport = (ViewPager2) com.bumptech.glide.e_2.g(id, view);
        if (vpStudyReport == null) {
          break missingId;
        }

        // Casting view requires the root of the bound tree to be a ConstraintLayout; any other
        // type throws ClassCastException instead of the missing-view error.
        return new AiCardReportBinding((ConstraintLayout) view, binding_nav, tvStudyReportDay,
            tvStudyReportTotal, tvStudyReportWeek, vpStudyReport);
      }
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
@NonNull
public static AiCardReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}
@NonNull
public static AiCardReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches itself; attaching happens only
    // through the addView call below.
    View root = inflater.inflate(R.layout.act_aicard_report, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
/**
 * Declared after the methods yet final, so it is still assigned once in the constructor like the
 * other fields.
 */
@NonNull
public final NavBackBinding nav;
}
