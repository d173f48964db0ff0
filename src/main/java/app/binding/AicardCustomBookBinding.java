/*
 * Exposes the act_aicard_custom_book layout as a nested navigation binding, a SmartRefreshLayout
 * and a RecyclerView under a ConstraintLayout root. inflate creates the layout without attaching
 * it unless asked, then passes the root to bind. bind checks nav, refreshLayout and
 * ry_study_machine_custom_book in that order and throws a NullPointerException naming the first
 * one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import i2.a_2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dordeza.tuwa.R;

public final class AicardCustomBookBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView customBookList;

  public AicardCustomBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBackBinding navBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView customBookList) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.refreshLayout = refreshLayout;
    this.customBookList = customBookList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AicardCustomBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AicardCustomBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is added to only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.act_aicard_custom_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AicardCustomBookBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.nav;
      // nav is fetched as a plain View and handed to NavBackBinding.bind only after its null
      // check, so a missing nav is reported by this class.
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      NavBackBinding navBar = NavBackBinding.bind(nav);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_study_machine_custom_book;
      RecyclerView customBookList = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (customBookList == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new AicardCustomBookBinding((ConstraintLayout) rootView, navBar, refreshLayout,
          customBookList);
    }
    // id holds whichever lookup broke out; for example, it is refreshLayout if nav was found but
    // the refresh layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
