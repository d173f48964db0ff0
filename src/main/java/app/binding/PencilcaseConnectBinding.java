/*
 * Binds the activity_pencilcase_connect layout, exposing only the root and the nav child wrapped
 * in a NavBackBinding. bind also requires frame_pencilcase_connect even though no field holds it,
 * so a layout without that frame cannot be bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeza.tuwa.R;

import i2.a_2;

public final class PencilcaseConnectBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBackBinding navBar;

  public PencilcaseConnectBinding(@NonNull ConstraintLayout rootView, @NonNull NavBackBinding nav) {
    this.rootView = rootView;
    this.navBar = nav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PencilcaseConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PencilcaseConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_pencilcase_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PencilcaseConnectBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing id is reported.
    int id;
    // If frame_pencilcase_connect is missing, the break leaves id set to it and nav is never
    // looked up.
    missingId: {
      id = R.id.frame_pencilcase_connect;
      FrameLayout framePencilcaseConnect = (FrameLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (framePencilcaseConnect == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new PencilcaseConnectBinding((ConstraintLayout) rootView, binding_nav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
