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
 * Binding class for fragment_pencilcase_open_count_week.xml
 * 按周开盖次数统计模块Binding类
 */
public final class OpenCountWeekBinding implements ViewBinding {

    /**
     * This is the view bind received, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final BarChart everyWeekBarChart;

    public final TextView textCurDate;

    public final TextView titleTotalTimes;

    public final SmartRefreshLayout weekChartRefreshLayout;

    /**
     * The two TextViews lead the parameter list and share a type, so swapping them compiles
     * silently and binds the wrong views.
     */
    public OpenCountWeekBinding(
        @NonNull TextView textCurDate,
        @NonNull TextView titleTotalTimes,
        @NonNull ConstraintLayout rootView,
        @NonNull BarChart weekChart,
        @NonNull SmartRefreshLayout weekChartRefreshLayout) {
        this.rootView = rootView;
        this.everyWeekBarChart = weekChart;
        this.textCurDate = textCurDate;
        this.titleTotalTimes = titleTotalTimes;
        this.weekChartRefreshLayout = weekChartRefreshLayout;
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
    public static OpenCountWeekBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static OpenCountWeekBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attachment is done by hand so that bind always gets the inflated root rather than the
        // parent.
        View view = inflater.inflate(R.layout.fragment_pencilcase_open_count_week, parent, false);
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
    public static OpenCountWeekBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the ID that came back null and jumps to the throw after this block.
        missingId:
        {
            id = R.id.every_week_bar_chart;
            BarChart weekChart = (BarChart) e_2.g(id, rootView);
            if (weekChart == null) {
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

            id = R.id.weekChartRefreshLayout;
            SmartRefreshLayout weekChartRefreshLayout = (SmartRefreshLayout) e_2.g(id, rootView);
            if (weekChartRefreshLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new OpenCountWeekBinding(textCurDate, titleTotalTimes, (ConstraintLayout) rootView, weekChart,
                    weekChartRefreshLayout);
        }
        // Only a break reaches here. The refresh layout is checked last, so it is reported only if
        // every other view was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
