/*
 * Wraps the fragment_device_empty layout, exposing only its root. bind checks that the img_empty
 * child exists and throws naming it if not; inflate builds the tree and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

public final class FragmentDeviceEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds nothing but the root; img_empty is verified in bind yet not stored.
   */
  public FragmentDeviceEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; a true attachToParent adds the root via addView below and so needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img_empty;
      AppCompatImageView imgEmpty = e_2.g(id, rootView);
      if (imgEmpty == null) {
        break missingId;
      }

      // The cast runs only after img_empty is found, so a missing image is reported before a
      // non-ConstraintLayout root could throw ClassCastException.
      return new FragmentDeviceEmptyBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
