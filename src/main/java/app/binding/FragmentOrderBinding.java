/*
 * Binds the fragment_order layout's SmartRefreshLayout and RecyclerView under a ConstraintLayout
 * root. bind finds both or throws a NullPointerException naming the missing id.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dordeza.tuwa.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryOrderPayCompleted;

  public FragmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryOrderPayCompleted) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryOrderPayCompleted = ryOrderPayCompleted;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the new root for bind. The parent is still
    // given so the root gets layout params, and attaching is done afterwards by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent the exception names refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) e_2.g(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_order_pay_completed;
      RecyclerView ryOrderPayCompleted = (RecyclerView) e_2.g(id, rootView);
      if (ryOrderPayCompleted == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups pass.
      return new FragmentOrderBinding((ConstraintLayout) rootView, refreshLayout,
          ryOrderPayCompleted);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
