package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dordeza.tuwa.R;

/**
 * Binding class for fragment_pencilcase_open_count_month.xml
 * 按月开盖次数统计模块Binding类
 */
public final class OpenCountMonthBinding implements ViewBinding {

    /**
     * This is the view bind received, returned as is by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final BarChart everyMonthBarChart;

    public final SmartRefreshLayout monthChartRefreshLayout;

    public final TextView textCurDate;

    public final TextView titleTotalTimes;

    /**
     * The parameter order differs from the field order. Both TextViews come first and share a
     * type, so swapping them at a call site compiles but binds the wrong views.
     */
    public OpenCountMonthBinding(
        @NonNull TextView textCurDate,
        @NonNull TextView titleTotalTimes,
        @NonNull ConstraintLayout rootView,
        @NonNull BarChart chart,
        @NonNull SmartRefreshLayout monthChartRefreshLayout) {
        this.rootView = rootView;
        this.everyMonthBarChart = chart;
        this.monthChartRefreshLayout = monthChartRefreshLayout;
        this.textCurDate = textCurDate;
        this.titleTotalTimes = titleTotalTimes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this view binding class.
     * @param inflater The layout inflater from which to inflate the view.
     * @return The new instance of this view binding class.
     */
    @NonNull
    public static OpenCountMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this view binding class.
     * @param inflater The layout inflater from which to inflate the view.
     * @param parent The parent view to which the inflated view will be attached.
     * @param attachToParent Whether the inflated view should be attached to the parent.
     * @return The new instance of this view binding class.
     */
    @NonNull
    public static OpenCountMonthBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attachment is done by hand so that bind always gets the inflated root rather than the
        // parent.
        View view = inflater.inflate(R.layout.fragment_pencilcase_open_count_month, parent, false);
        // A true flag with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the given view and returns a binding instance.
     * @param rootView The view to be bound.
     * @return The bound binding instance.
     */
    @NonNull
    public static OpenCountMonthBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the view that was not found and jumps straight to the throw
        // after this block.
        missingId:
        {
            id = R.id.every_month_bar_chart;
            BarChart chart = (BarChart) e_2.g(id, rootView);
            if (chart == null) {
                break missingId;
            }

            id = R.id.monthChartRefreshLayout;
            SmartRefreshLayout monthChartRefreshLayout = (SmartRefreshLayout) e_2.g(id, rootView);
            if (monthChartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.text_cur_date;
            TextView textCurDate = (TextView) e_2.g(id, rootView);
            if (textCurDate == null) {
                break missingId;
            }

            id = R.id.title_total_times;
            TextView titleTotalTimes = (TextView) e_2.g(id, rootView);
            if (titleTotalTimes == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new OpenCountMonthBinding(textCurDate, titleTotalTimes, (ConstraintLayout) rootView, chart,
                    monthChartRefreshLayout);
        }
        // Only a break reaches here, so id always names a real missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
