/*
 * Gives typed access to the layout act_feedback: an EditText, two TextViews and a nested
 * NavBackBinding for the nav view. inflate inflates the layout and calls bind. bind checks five
 * children in order, then either builds the object from four of them or throws
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class FeedbackBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final TextView tvFeedbackSubmit;

  @NonNull
  public final TextView tvFeedbackWordsSize;

  public FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etFeedbackContent,
      @NonNull NavBackBinding nav, @NonNull TextView tvFeedbackSubmit,
      @NonNull TextView tvFeedbackWordsSize) {
    // Stores the arguments as given; nothing is validated here.
    this.rootView = rootView;
    this.etFeedbackContent = etFeedbackContent;
    this.nav = nav;
    this.tvFeedbackSubmit = tvFeedbackSubmit;
    this.tvFeedbackWordsSize = tvFeedbackWordsSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; it is attached afterwards just when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.act_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.et_feedback_content;
      EditText etFeedbackContent = (EditText) com.bumptech.glide.e_2.g(id, rootView);
      if (etFeedbackContent == null) {
        break missingId;
      }

      // feedback_content_card must exist or bind throws, but the constructor does not receive it,
      // so no field exposes it.
      id = R.id.feedback_content_card;
      MaterialCardView feedbackContentCard = (MaterialCardView) com.bumptech.glide.e_2.g(id, rootView);
      if (feedbackContentCard == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // NavBackBinding is built immediately, before tv_feedback_submit is checked.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.tv_feedback_submit;
      TextView tvFeedbackSubmit = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.tv_feedback_words_size;
      TextView tvFeedbackWordsSize = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvFeedbackWordsSize == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FeedbackBinding((ConstraintLayout) rootView, etFeedbackContent, binding_nav,
          tvFeedbackSubmit, tvFeedbackWordsSize);
    }
    // Turns the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
