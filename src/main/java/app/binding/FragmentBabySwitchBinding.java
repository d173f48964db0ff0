/*
 * Wraps the fragment_baby_switch layout, whose only required child is a RecyclerView. inflate
 * builds the tree and hands its root to bind, which returns a binding holding that list or throws
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

public final class FragmentBabySwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the id ry_baby_switch; the field name does not match the id.
   */
  @NonNull
  public final RecyclerView babySwitchList;

  public FragmentBabySwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView babySwitchList) {
    this.rootView = rootView;
    this.babySwitchList = babySwitchList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; a true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_baby_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabySwitchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // With a single lookup, the only possible missing-view message names ry_baby_switch.
    missingId: {
      id = R.id.ry_baby_switch;
      RecyclerView babySwitchList = e_2.g(id, rootView);
      if (babySwitchList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element and runs only after the list check, so a
      // missing list is reported before any ClassCastException.
      ConstraintLayout _rootView = (ConstraintLayout) rootView;

      return new FragmentBabySwitchBinding(_rootView, babySwitchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
