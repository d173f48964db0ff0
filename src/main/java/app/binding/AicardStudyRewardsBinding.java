/*
 * Exposes the act_aicard_study_rewards layout: the score seek bar, the score and save text views,
 * the score result and score setting containers, an error panel with its retry button, and a
 * nested navigation binding. inflate builds the layout and hands the root to bind. bind checks
 * eighteen ids in alphabetical order of their names and throws a NullPointerException naming the
 * first one absent. The root must be a ConstraintLayout for the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import i2.a_2;

import com.dordeza.tuwa.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class AicardStudyRewardsBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button retryButton;

  /**
   * Filled from the btn_score_save id but typed as TextView, so the view found there only needs to
   * be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView saveScoreText;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final ConstraintLayout scoreResultLayout;

  @NonNull
  public final LinearLayoutCompat scoreSetLayout;

  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final IndicatorSeekBar todayScoreSeekBar;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView examScoreText;

  public AicardStudyRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button retryButton, @NonNull TextView saveScoreText,
      @NonNull ConstraintLayout errorView, @NonNull ConstraintLayout scoreResultLayout,
      @NonNull LinearLayoutCompat scoreSetLayout, @NonNull NavBackBinding navBar,
      @NonNull IndicatorSeekBar todayScoreSeekBar, @NonNull TextView scoreText,
      @NonNull TextView examScoreText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.saveScoreText = saveScoreText;
    this.errorView = errorView;
    this.scoreResultLayout = scoreResultLayout;
    this.scoreSetLayout = scoreSetLayout;
    this.navBar = navBar;
    this.todayScoreSeekBar = todayScoreSeekBar;
    this.scoreText = scoreText;
    this.examScoreText = examScoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AicardStudyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AicardStudyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater. The view is added to parent below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_aicard_study_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AicardStudyRewardsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to the error below.
    int id;
    // The label names this block. Each break skips the return and lands on the error code, with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.btn_error_retry;
      Button retryButton = (Button) com.bumptech.glide.e_2.g(id, rootView);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.btn_score_save;
      TextView saveScoreText = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (saveScoreText == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout errorView = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.cl_make_score;
      ConstraintLayout clMakeScore = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clMakeScore == null) {
        break missingId;
      }

      id = R.id.cl_rewards_tips;
      ConstraintLayout clRewardsTips = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clRewardsTips == null) {
        break missingId;
      }

      id = R.id.cl_score_result;
      ConstraintLayout scoreResultLayout = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (scoreResultLayout == null) {
        break missingId;
      }

      id = R.id.img_error_icon;
      ImageView imgErrorIcon = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.img_study_rewards_bg;
      ImageView imgStudyRewardsBg = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgStudyRewardsBg == null) {
        break missingId;
      }

      id = R.id.ll_score_set;
      LinearLayoutCompat scoreSetLayout = (LinearLayoutCompat) com.bumptech.glide.e_2.g(id, rootView);
      if (scoreSetLayout == null) {
        break missingId;
      }

      id = R.id.nav;
      // nav is fetched as a plain View with no cast and is wrapped by NavBackBinding.bind once it
      // is known to exist.
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      NavBackBinding navBar = NavBackBinding.bind(nav);

      id = R.id.sb_today_score;
      IndicatorSeekBar todayScoreSeekBar = (IndicatorSeekBar) com.bumptech.glide.e_2.g(id, rootView);
      if (todayScoreSeekBar == null) {
        break missingId;
      }

      id = R.id.sc_book_detail;
      ScrollView scBookDetail = (ScrollView) com.bumptech.glide.e_2.g(id, rootView);
      if (scBookDetail == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      id = R.id.tv_rewards_tips_content;
      TextView tvRewardsTipsContent = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvRewardsTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_rewards_tips_title;
      TextView tvRewardsTipsTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvRewardsTipsTitle == null) {
        break missingId;
      }

      // scoreText comes from tv_score; tv_score_text below is examScoreText.
      id = R.id.tv_score;
      TextView scoreText = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_score_text;
      TextView tvScoreText = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvScoreText == null) {
        break missingId;
      }

      id = R.id.tv_today_score_notice;
      TextView tvTodayScoreNotice = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvTodayScoreNotice == null) {
        break missingId;
      }

      // Ten arguments in constructor order. scoreText and tvScoreText are both TextViews, so
      // swapping them would still compile and would silently exchange the two fields.
      return new AicardStudyRewardsBinding((ConstraintLayout) rootView, retryButton, saveScoreText,
          errorView, scoreResultLayout, scoreSetLayout, navBar, todayScoreSeekBar, scoreText,
          tvScoreText);
    }
    // For example, if sb_today_score is missing, the ten lookups before it have succeeded, the
    // seven after it never run, and the message names sb_today_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
