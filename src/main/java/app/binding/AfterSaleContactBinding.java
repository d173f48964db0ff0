/*
 * Gives callers typed references to the views of the act_after_sale layout, so they need no
 * per-view lookups. Both inflate overloads inflate that layout and hand the root to bind. bind
 * checks every required child id in the order of the id names and builds the binding from the
 * views it keeps as fields. The one-argument inflate uses no parent and never attaches. If any
 * checked id is absent, bind throws a NullPointerException naming it, so the layout must keep
 * every id bind tests.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import i2.a_2;

import com.google.android.material.card.MaterialCardView;
import com.dordeza.tuwa.R;

public final class AfterSaleContactBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText afterSaleContactContent;

  @NonNull
  public final AppCompatEditText etAfterSaleQuestionDesContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView snipImageList;

  @NonNull
  public final TextView questionDesSize;

  @NonNull
  public final TextView questionImgSize;

  @NonNull
  public final TextView submitButton;

  public AfterSaleContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText afterSaleContactContent, @NonNull AppCompatEditText questionDesContent,
      @NonNull ImageView imgBack, @NonNull RecyclerView snipImageList,
      @NonNull TextView questionDesSize, @NonNull TextView questionImgSize,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.afterSaleContactContent = afterSaleContactContent;
    // The questionDesContent argument is stored as etAfterSaleQuestionDesContent. Arguments are
    // positional, and bind supplies them in this parameter order.
    this.etAfterSaleQuestionDesContent = questionDesContent;
    this.imgBack = imgBack;
    this.snipImageList = snipImageList;
    this.questionDesSize = questionDesSize;
    this.questionImgSize = questionImgSize;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument, that is, the root of the
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static AfterSaleContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater with attachToRoot false lets it build layout params from
    // parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.act_after_sale, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // one-argument overload passes a null parent with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleContactBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.after_sale_contact_content_card;
      // Each id is passed with rootView to e_2.g, and a null result counts as a missing view. id
      // is set before each lookup so the error code knows which lookup failed.
      MaterialCardView afterSaleContactContentCard = (MaterialCardView) com.bumptech.glide.e_2.g(id, rootView);
      if (afterSaleContactContentCard == null) {
        break missingId;
      }

      id = R.id.after_sale_contact_title_view;
      ConstraintLayout afterSaleContactTitleView = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (afterSaleContactTitleView == null) {
        break missingId;
      }

      id = R.id.after_sale_question_des_content_card;
      MaterialCardView afterSaleQuestionDesContentCard = (MaterialCardView) com.bumptech.glide.e_2.g(id, rootView);
      if (afterSaleQuestionDesContentCard == null) {
        break missingId;
      }

      id = R.id.after_sale_question_des_title_view;
      ConstraintLayout afterSaleQuestionDesTitleView = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (afterSaleQuestionDesTitleView == null) {
        break missingId;
      }

      id = R.id.after_sale_snip_content_card;
      MaterialCardView afterSaleSnipContentCard = (MaterialCardView) com.bumptech.glide.e_2.g(id, rootView);
      if (afterSaleSnipContentCard == null) {
        break missingId;
      }

      id = R.id.after_sale_snip_title_view;
      ConstraintLayout afterSaleSnipTitleView = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (afterSaleSnipTitleView == null) {
        break missingId;
      }

      id = R.id.et_after_sale_contact_content;
      EditText afterSaleContactContent = (EditText) com.bumptech.glide.e_2.g(id, rootView);
      if (afterSaleContactContent == null) {
        break missingId;
      }

      id = R.id.et_after_sale_question_des_content;
      AppCompatEditText questionDesContent = (AppCompatEditText) com.bumptech.glide.e_2.g(id, rootView);
      if (questionDesContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.nav_view;
      ConstraintLayout navView = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (navView == null) {
        break missingId;
      }

      id = R.id.ry_after_sale_snip_image;
      RecyclerView snipImageList = (RecyclerView) com.bumptech.glide.e_2.g(id, rootView);
      if (snipImageList == null) {
        break missingId;
      }

      id = R.id.tv_after_sale_question_des_size;
      TextView questionDesSize = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (questionDesSize == null) {
        break missingId;
      }

      id = R.id.tv_after_sale_question_des_title;
      TextView tvAfterSaleQuestionDesTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvAfterSaleQuestionDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_after_sale_question_img_size;
      TextView questionImgSize = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (questionImgSize == null) {
        break missingId;
      }

      id = R.id.tv_after_sale_submit;
      TextView submitButton = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind throws ClassCastException if given a root of
      // another type.
      return new AfterSaleContactBinding((ConstraintLayout) rootView, afterSaleContactContent,
          questionDesContent, imgBack, snipImageList, questionDesSize, questionImgSize,
          submitButton);
    }
    // Reached only through a break, so id still holds the first missing child. For example, if
    // img_back is absent, the lookups after it are skipped, and getResourceName returns its name
    // in package:type/entry form, giving a message ending in id/img_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
