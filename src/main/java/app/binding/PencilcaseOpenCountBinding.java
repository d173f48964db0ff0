/*
 * Exposes the activity_pencilcase_open_count layout: day, week and month text views, a ViewPager2
 * and a nested navigation binding, all under a ConstraintLayout root. inflate creates the layout
 * and passes its root to bind. bind checks six ids in name order and throws a NullPointerException
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import i2.a_2;

import com.dordeza.tuwa.R;

public final class PencilcaseOpenCountBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvWeek;

  @NonNull
  public final ViewPager2 viewPager;

  public PencilcaseOpenCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBackBinding navBar, @NonNull AppCompatTextView dayText,
      @NonNull AppCompatTextView monthText, @NonNull AppCompatTextView weekText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.navBar = navBar;
    // The dayText, monthText and weekText parameters are stored under tv-prefixed names. bind
    // passes them as day, month, week, the same order as its lookups.
    this.tvDay = dayText;
    this.tvMonth = monthText;
    this.tvWeek = weekText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PencilcaseOpenCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PencilcaseOpenCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater for layout params only. addView below attaches the root
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_pencilcase_open_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PencilcaseOpenCountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ll_title_container;
      // ll_title_container is checked first, so if it is missing the error names it even when
      // later ids are also absent.
      LinearLayout llTitleContainer = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      NavBackBinding navBar = NavBackBinding.bind(nav);

      id = R.id.tv_day;
      // The view found at each of these three ids must be an AppCompatTextView, or the cast throws
      // ClassCastException.
      AppCompatTextView dayText = (AppCompatTextView) com.bumptech.glide.e_2.g(id, rootView);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView monthText = (AppCompatTextView) com.bumptech.glide.e_2.g(id, rootView);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView weekText = (AppCompatTextView) com.bumptech.glide.e_2.g(id, rootView);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = (ViewPager2) com.bumptech.glide.e_2.g(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      return new PencilcaseOpenCountBinding((ConstraintLayout) rootView, navBar, dayText,
          monthText, weekText, viewPager);
    }
    // id is the last value assigned before the break; it is R.id.viewpager when only the pager is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
