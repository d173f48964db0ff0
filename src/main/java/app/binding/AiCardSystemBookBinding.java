/*
 * Gives typed access to the single list in the layout fragment_aicard_system_book. The inflate
 * methods inflate that layout and pass the root to bind. bind checks two children in order, then
 * either builds the object or throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class AiCardSystemBookBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ryStudyMachineBook;

  public AiCardSystemBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ryStudyMachineBook) {
    this.rootView = rootView;
    this.ryStudyMachineBook = ryStudyMachineBook;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCardSystemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCardSystemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_aicard_system_book, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCardSystemBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    // sticky_layout is checked second and must exist, yet no field keeps it; a layout without it
    // makes bind throw even though ry_study_machine_book is present.
    missingId: {
      id = R.id.ry_study_machine_book;
      RecyclerView ryStudyMachineBook = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (ryStudyMachineBook == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      StickyHeaderLayout stickyLayout = (StickyHeaderLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (stickyLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AiCardSystemBookBinding((ConstraintLayout) rootView, ryStudyMachineBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
