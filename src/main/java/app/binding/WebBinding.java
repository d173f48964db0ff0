/*
 * Gives typed access to the views of the activity_web layout: the nav include and a FrameLayout
 * container. inflate builds the tree and always passes it to bind. bind needs both ids present and
 * throws, naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class WebBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final FrameLayout webParent;

  /**
   * Unlike the other binding constructors shown, the container comes first and the root second, so
   * callers must not assume root-first order.
   */
  public WebBinding(@NonNull FrameLayout webParent, @NonNull ConstraintLayout rootView,
      @NonNull NavBackBinding nav) {
    this.rootView = rootView;
    this.navBar = nav;
    this.webParent = webParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; parent must be non-null if attachToParent is true, since it is
    // added to below.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.web_parent;
      FrameLayout webParent = (FrameLayout) e_2.g(id, rootView);
      if (webParent == null) {
        break missingId;
      }

      return new WebBinding(webParent, (ConstraintLayout) rootView, binding_nav);
    }
    // If nav is present but web_parent is not, id still holds web_parent and the message ends with
    // id/web_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
