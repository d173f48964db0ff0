/*
 * Wraps the R.layout.layout_nav_back tree, the back, right and title bar that the other bindings
 * nest through their nav field. bind checks four child ids one after another and throws at the
 * first missing one, each check carrying its own throw rather than sharing one exit. The root view
 * is stored twice, as rootView and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeza.tuwa.R;

/**
 * ViewBinding for R.layout.layout_nav_back.
 */
public final class NavBackBinding implements i2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  /**
   * Set to the same object as rootView by bind, so changes made through container also affect the
   * view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor parameter names differ from the field names; back goes to imgBack, right to
   * imgRight, rightText to tvRight and titleText to tvTitle.
   */
  public NavBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView right, @NonNull ConstraintLayout container,
      @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imgBack = back;
    this.imgRight = right;
    this.container = container;
    this.tvRight = rightText;
    this.tvTitle = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed to the inflater only for layout params; the view is attached by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_nav_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBackBinding bind(@NonNull View rootView) {
    // Checks run back, right, right text, then title, so the first missing one in that order is
    // the one reported.
    int id = R.id.img_back;
    ImageView back = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
    if (back == null) {
      // The exception names the id as a resource name, for example "<package>:id/img_back".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.img_right;
    ImageView right = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
    if (right == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root layout itself doubles as the container
    ConstraintLayout container = (ConstraintLayout) rootView;
    // Cast done above, so a root that is not a ConstraintLayout throws ClassCastException before
    // tv_right is checked.
    id = R.id.tv_right;
    TextView rightText = (TextView) com.bumptech.glide.e_2.g(id, rootView);
    if (rightText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.tv_title;
    TextView titleText = (TextView) com.bumptech.glide.e_2.g(id, rootView);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // container is passed both as the root and as the container argument.
    return new NavBackBinding(
        container,
        back,
        right,
        container,
        rightText,
        titleText);
  }
}
