/*
 * Binds the fragment_pencilcase_open_count_day layout. It holds two BarCharts, a
 * SmartRefreshLayout and three TextViews for the current date, week and total title. The inflate
 * overloads inflate the layout and hand it to bind. bind keeps all six views it checks and throws
 * a NullPointerException naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class PencilcaseOpenCountDayBinding implements a_2 {
    public final BarChart dayBarChart;
    public final SmartRefreshLayout dayRefreshLayout;
    public final ConstraintLayout root;
    public final TextView textCurDate;
    public final TextView textCurWeek;
    public final TextView titleTotalTimes;
    public final BarChart weekBarChart;

    /**
     * Both charts and the three TextViews are matched by position only. Swapping barChart and
     * barChart2, or any two text arguments, would compile but bind the wrong view.
     */
    public PencilcaseOpenCountDayBinding(@NonNull ConstraintLayout constraintLayout, @NonNull BarChart barChart, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull BarChart barChart2) {
        this.root = constraintLayout;
        this.dayBarChart = barChart;
        this.dayRefreshLayout = smartRefreshLayout;
        this.textCurDate = textView;
        this.textCurWeek = textView2;
        this.titleTotalTimes = textView3;
        this.weekBarChart = barChart2;
    }

    @NonNull
    public static PencilcaseOpenCountDayBinding bind(@NonNull View view) {
        int i = R.id.day_bar_chart;
        BarChart barChart = (BarChart) e_2.g(i, view);
        if (barChart != null) {
            // The refresh layout is looked up right after the day chart, so a missing
            // day_bar_chart stops the chain before this id is checked.
            i = R.id.dayChartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) e_2.g(i, view);
            if (smartRefreshLayout != null) {
                i = R.id.text_cur_date;
                TextView textView = (TextView) e_2.g(i, view);
                if (textView != null) {
                    i = R.id.text_cur_week;
                    TextView textView2 = (TextView) e_2.g(i, view);
                    if (textView2 != null) {
                        i = R.id.title_total_times;
                        TextView textView3 = (TextView) e_2.g(i, view);
                        if (textView3 != null) {
                            i = R.id.week_bar_chart;
                            BarChart barChart2 = (BarChart) e_2.g(i, view);
                            if (barChart2 != null) {
                                // The root must be a ConstraintLayout, otherwise this cast throws
                                // ClassCastException instead of the missing-id exception.
                                return new PencilcaseOpenCountDayBinding((ConstraintLayout) view, barChart, smartRefreshLayout, textView, textView2, textView3, barChart2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if week_bar_chart is absent while the earlier five ids exist, i equals
        // R.id.week_bar_chart and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PencilcaseOpenCountDayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static PencilcaseOpenCountDayBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so attaching happens only through the addView below when z is
        // true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_pencilcase_open_count_day, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
