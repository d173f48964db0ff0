/*
 * Gives typed access to the views of the fragment_aicard_custom_book_choose_device layout. inflate
 * builds the view tree and always passes its root to bind. bind checks each required id in a fixed
 * order and throws, naming the first absent id. Only the root and the RecyclerView become fields;
 * the title text view must exist for bind to succeed but is not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class CustomBookChooseDeviceBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ryCustomBookChooseDevice;

  public CustomBookChooseDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ryCustomBookChooseDevice) {
    this.rootView = rootView;
    this.ryCustomBookChooseDevice = ryCustomBookChooseDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBookChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBookChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added to it. The add happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aicard_custom_book_choose_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBookChooseDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id whose result was
      // null, and the exception below names that one.
      id = R.id.ry_custom_book_choose_device;
      RecyclerView ryCustomBookChooseDevice = (RecyclerView) e_2.g(id, rootView);
      if (ryCustomBookChooseDevice == null) {
        break missingId;
      }

      id = R.id.tv_custom_book_choose_device_title;
      AppCompatTextView tvCustomBookChooseDeviceTitle = (AppCompatTextView) e_2.g(id, rootView);
      if (tvCustomBookChooseDeviceTitle == null) {
        break missingId;
      }

      return new CustomBookChooseDeviceBinding((ConstraintLayout) rootView,
          ryCustomBookChooseDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
