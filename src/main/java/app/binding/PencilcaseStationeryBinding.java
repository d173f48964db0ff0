/*
 * Exposes the activity_pencilcase_stationery layout: eight StationaryItemView entries, a
 * SmartRefreshLayout, a ScrollView and a nested navigation binding. The eight entries are an
 * eraser, two marker pens, four pencils and a pencil sharpener. inflate creates the layout and
 * passes its root to bind. bind checks thirteen ids in name order and throws a
 * NullPointerException naming the first one absent. The root must be a ConstraintLayout for bind's
 * final cast to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import i2.a_2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dordeza.tuwa.R;
import com.dordeza.tuwa.ui.view.StationaryItemView;

public final class PencilcaseStationeryBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The eight StationaryItemView fields map one-to-one to the ids eraser, marker_pen1,
   * marker_pen2, pencil1 to pencil4, and pencil_sharpener.
   */
  @NonNull
  public final StationaryItemView eraserItem;

  @NonNull
  public final StationaryItemView markerPen1Item;

  @NonNull
  public final StationaryItemView markerPen2Item;

  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final StationaryItemView pencil1Item;

  @NonNull
  public final StationaryItemView pencil2Item;

  @NonNull
  public final StationaryItemView pencil3Item;

  @NonNull
  public final StationaryItemView pencil4Item;

  @NonNull
  public final StationaryItemView pencilSharpenerItem;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView stationeryScrollView;

  /**
   * Twelve parameters, eight of them the same StationaryItemView type, so a call that swaps two of
   * them still compiles. bind passes them in field order.
   */
  public PencilcaseStationeryBinding(@NonNull ConstraintLayout rootView,
      @NonNull StationaryItemView eraserItem, @NonNull StationaryItemView markerPen1Item,
      @NonNull StationaryItemView markerPen2Item, @NonNull NavBackBinding navBar,
      @NonNull StationaryItemView pencil1Item, @NonNull StationaryItemView pencil2Item,
      @NonNull StationaryItemView pencil3Item, @NonNull StationaryItemView pencil4Item,
      @NonNull StationaryItemView pencilSharpenerItem,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollView stationeryScrollView) {
    this.rootView = rootView;
    this.eraserItem = eraserItem;
    this.markerPen1Item = markerPen1Item;
    this.markerPen2Item = markerPen2Item;
    this.navBar = navBar;
    this.pencil1Item = pencil1Item;
    this.pencil2Item = pencil2Item;
    this.pencil3Item = pencil3Item;
    this.pencil4Item = pencil4Item;
    this.pencilSharpenerItem = pencilSharpenerItem;
    this.refreshLayout = refreshLayout;
    this.stationeryScrollView = stationeryScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PencilcaseStationeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PencilcaseStationeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to it below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pencilcase_stationery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PencilcaseStationeryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup skip the return. id is reassigned before each
    // lookup, so it names the one being tested.
    missingId: {
      id = R.id.cl_stationery;
      ConstraintLayout clStationery = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clStationery == null) {
        break missingId;
      }

      id = R.id.eraser;
      StationaryItemView eraserItem = (StationaryItemView) com.bumptech.glide.e_2.g(id, rootView);
      if (eraserItem == null) {
        break missingId;
      }

      // factory_reset must hold an AppCompatTextView at bind time. If it is missing, bind stops
      // before the marker pens are checked.
      id = R.id.factory_reset;
      AppCompatTextView factoryReset = (AppCompatTextView) com.bumptech.glide.e_2.g(id, rootView);
      if (factoryReset == null) {
        break missingId;
      }

      id = R.id.marker_pen1;
      StationaryItemView markerPen1Item = (StationaryItemView) com.bumptech.glide.e_2.g(id, rootView);
      if (markerPen1Item == null) {
        break missingId;
      }

      id = R.id.marker_pen2;
      StationaryItemView markerPen2Item = (StationaryItemView) com.bumptech.glide.e_2.g(id, rootView);
      if (markerPen2Item == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // NavBackBinding.bind receives nav only after its null check, so the nested binding is
      // created midway, before the pencil ids are looked up.
      NavBackBinding navBar = NavBackBinding.bind(nav);

      id = R.id.pencil1;
      StationaryItemView pencil1Item = (StationaryItemView) com.bumptech.glide.e_2.g(id, rootView);
      if (pencil1Item == null) {
        break missingId;
      }

      id = R.id.pencil2;
      StationaryItemView pencil2Item = (StationaryItemView) com.bumptech.glide.e_2.g(id, rootView);
      if (pencil2Item == null) {
        break missingId;
      }

      id = R.id.pencil3;
      StationaryItemView pencil3Item = (StationaryItemView) com.bumptech.glide.e_2.g(id, rootView);
      if (pencil3Item == null) {
        break missingId;
      }

      id = R.id.pencil4;
      StationaryItemView pencil4Item = (StationaryItemView) com.bumptech.glide.e_2.g(id, rootView);
      if (pencil4Item == null) {
        break missingId;
      }

      id = R.id.pencil_sharpener;
      StationaryItemView pencilSharpenerItem = (StationaryItemView) com.bumptech.glide.e_2.g(id, rootView);
      if (pencilSharpenerItem == null) {
        break missingId;
      }

      // refreshLayout and sc_stationery are looked up last; if both are missing, the message names
      // refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sc_stationery;
      ScrollView stationeryScrollView = (ScrollView) com.bumptech.glide.e_2.g(id, rootView);
      if (stationeryScrollView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every lookup has passed, so a wrong root
      // type shows up only once all ids are found.
      return new PencilcaseStationeryBinding((ConstraintLayout) rootView, eraserItem, markerPen1Item,
          markerPen2Item, navBar, pencil1Item, pencil2Item, pencil3Item, pencil4Item,
          pencilSharpenerItem, refreshLayout, stationeryScrollView);
    }
    // Converts the failing id to its resource name; the message ends in id/pencil3 when that item
    // view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
