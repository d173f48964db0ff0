/*
 * Inflates or wraps the R.layout.act_aicard_rewards_history tree and keeps typed references to its
 * error view with its retry button, the rewards RecyclerView and ScrollView, and a nested
 * NavBackBinding. bind checks nine ids in a fixed order and throws on the first absent one, so a
 * returned instance is fully set. Four of those ids (error icon, rewards background, history
 * LinearLayout, error notice text) are required but not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dordeza.tuwa.R;

/**
 * ViewBinding for R.layout.act_aicard_rewards_history.
 */
public final class AiCardRewardsHistoryBinding implements i2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button retryButton;

  /**
   * Holds the cl_error_view container; retryButton is looked up separately rather than through
   * this view.
   */
  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final RecyclerView rewardsList;

  @NonNull
  public final ScrollView rewardsScroll;

  /**
   * The argument order here, retry button before error view, must match the call at the end of
   * bind.
   */
  public AiCardRewardsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button retryButton, @NonNull ConstraintLayout errorView,
      @NonNull NavBackBinding nav, @NonNull RecyclerView rewardsList,
      @NonNull ScrollView rewardsScroll) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.errorView = errorView;
    this.nav = nav;
    this.rewardsList = rewardsList;
    this.rewardsScroll = rewardsScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCardRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCardRewardsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching separately keeps a null parent valid
    // whenever attachToParent is false.
    View root = inflater.inflate(R.layout.act_aicard_rewards_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCardRewardsHistoryBinding bind(@NonNull View view) {
      int id;
      missingId: {
        // The first id checked, so a tree missing several views reports btn_error_retry before any
        // other.
        id = R.id.btn_error_retry;
        Button retryButton = (Button) com.bumptech.glide.e_2.g(id, view);
        if (retryButton == null) {
          break missingId;
        }

        id = R.id.cl_error_view;
        ConstraintLayout errorView = (ConstraintLayout) com.bumptech.glide.e_2.g(id, view);
        if (errorView == null) {
          break missingId;
        }

        // Required for bind to succeed, like the background, history LinearLayout and error notice
        // checks after it, yet none of these four is kept in a field.
        id = R.id.img_error_icon;
        ImageView imgErrorIcon = (ImageView) com.bumptech.glide.e_2.g(id, view);
        if (imgErrorIcon == null) {
          break missingId;
        }

        id = R.id.img_study_rewards_bg;
        ImageView imgStudyRewardsBg = (ImageView) com.bumptech.glide.e_2.g(id, view);
        if (imgStudyRewardsBg == null) {
          break missingId;
        }

        id = R.id.ll_rewards_history;
        LinearLayout llRewardsHistory = (LinearLayout) com.bumptech.glide.e_2.g(id, view);
        if (llRewardsHistory == null) {
          break missingId;
        }

        id = R.id.nav;
        View nav = com.bumptech.glide.e_2.g(id, view);
        if (nav == null) {
          break missingId;
        }
        // Any missing view inside nav throws from NavBackBinding.bind, before ry_rewards_history,
        // sc_rewards_history and tv_error_notice are checked.
        NavBackBinding binding_nav = NavBackBinding.bind(nav);

        id = R.id.ry_rewards_history;
        RecyclerView rewardsList = (RecyclerView) com.bumptech.glide.e_2.g(id, view);
        if (rewardsList == null) {
          break missingId;
        }

        id = R.id.sc_rewards_history;
        ScrollView rewardsScroll = (ScrollView) com.bumptech.glide.e_2.g(id, view);
        if (rewardsScroll == null) {
          break missingId;
        }

        // The last check; its failure still reaches the shared throw below with id set to
        // tv_error_notice.
        id = R.id.tv_error_notice;
        TextView errorNotice = (TextView) com.bumptech.glide.e_2.g(id, view);
        if (errorNotice == null) {
          break missingId;
        }

        // Casting view requires the bound root to be a ConstraintLayout.
        return new AiCardRewardsHistoryBinding((ConstraintLayout) view, retryButton, errorView,
            binding_nav, rewardsList, rewardsScroll);
      }
      // Resources.getResourceName itself throws NotFoundException if id is unknown to the
      // resources.
      String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
