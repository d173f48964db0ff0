/*
 * Gives typed access to the layout act_feedback_reply: a nested NavBackBinding for the nav view, a
 * SmartRefreshLayout and a RecyclerView. bind checks nav, refreshLayout and ry_feedback_reply in
 * that order and keeps all three. It throws NullPointerException naming the first missing id, and
 * inflate inflates the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class FeedbackReplyBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryFeedbackReply;

  public FeedbackReplyBinding(@NonNull ConstraintLayout rootView, @NonNull NavBackBinding nav,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryFeedbackReply) {
    this.rootView = rootView;
    this.nav = nav;
    this.refreshLayout = refreshLayout;
    this.ryFeedbackReply = ryFeedbackReply;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is attached below just when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_feedback_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackReplyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.nav;
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // Built as soon as nav is found, so it exists before refreshLayout is looked up.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      // This id is written in camel case, unlike the other ids, and must match the layout exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_feedback_reply;
      RecyclerView ryFeedbackReply = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (ryFeedbackReply == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout, and the
      // arguments must follow the constructor's order.
      return new FeedbackReplyBinding((ConstraintLayout) rootView, binding_nav, refreshLayout,
          ryFeedbackReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
