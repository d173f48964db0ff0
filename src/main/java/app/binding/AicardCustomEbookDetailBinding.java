/*
 * Gives typed access to the views of the act_aicard_custom_ebook_detail layout: two card views, an
 * image, three ebook text views, two preview text views and a nested back-navigation binding.
 * Inflating through either overload or calling bind on an existing root leads to the same checks
 * in bind. bind either returns a fully populated binding or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.dordeza.tuwa.R;

public final class AicardCustomEbookDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvPush;

  @NonNull
  public final MaterialCardView cvRead;

  @NonNull
  public final ImageView imgEbook;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final TextView tvEbookCreateTime;

  @NonNull
  public final TextView tvEbookName;

  @NonNull
  public final TextView tvEbookSize;

  @NonNull
  public final TextView tvPreviewContent;

  @NonNull
  public final TextView tvPreviewTitle;

  /**
   * Stores the views without any checks of its own. bind is the path that verifies each view is
   * present before calling this, so code that calls the constructor directly takes on that duty.
   */
  public AicardCustomEbookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvPush, @NonNull MaterialCardView cvRead,
      @NonNull ImageView imgEbook, @NonNull NavBackBinding nav,
      @NonNull TextView tvEbookCreateTime, @NonNull TextView tvEbookName,
      @NonNull TextView tvEbookSize, @NonNull TextView tvPreviewContent,
      @NonNull TextView tvPreviewTitle) {
    this.rootView = rootView;
    this.cvPush = cvPush;
    this.cvRead = cvRead;
    this.imgEbook = imgEbook;
    this.nav = nav;
    this.tvEbookCreateTime = tvEbookCreateTime;
    this.tvEbookName = tvEbookName;
    this.tvEbookSize = tvEbookSize;
    this.tvPreviewContent = tvPreviewContent;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AicardCustomEbookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no container to supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AicardCustomEbookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is asked not to attach so it returns the new root instead of the parent, and the
    // optional addView does the attaching. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.act_aicard_custom_ebook_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AicardCustomEbookDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, and a null result breaks out of the labeled block
    // with id left on that view. The success path returns from inside the block, so the code after
    // it runs only through a break.
    missingId: {
      // cl_ebook_info and ll_bottom are checked like the others, so bind throws if either is
      // absent from the layout, although the binding keeps no field for them.
      id = R.id.cl_ebook_info;
      ConstraintLayout clEbookInfo = (ConstraintLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (clEbookInfo == null) {
        break missingId;
      }

      id = R.id.cv_push;
      MaterialCardView cvPush = (MaterialCardView) com.bumptech.glide.e_2.g(id, rootView);
      if (cvPush == null) {
        break missingId;
      }

      id = R.id.cv_read;
      MaterialCardView cvRead = (MaterialCardView) com.bumptech.glide.e_2.g(id, rootView);
      if (cvRead == null) {
        break missingId;
      }

      id = R.id.img_ebook;
      ImageView imgEbook = (ImageView) com.bumptech.glide.e_2.g(id, rootView);
      if (imgEbook == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.nav;
      // nav is taken as a plain View and handed to NavBackBinding.bind, so the nav field holds
      // that nested binding rather than the view. Any failure inside that call comes from
      // NavBackBinding.bind, not from this method's message.
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.tv_ebook_create_time;
      TextView tvEbookCreateTime = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvEbookCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_ebook_name;
      TextView tvEbookName = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvEbookName == null) {
        break missingId;
      }

      id = R.id.tv_ebook_size;
      TextView tvEbookSize = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvEbookSize == null) {
        break missingId;
      }

      id = R.id.tv_preview_content;
      TextView tvPreviewContent = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvPreviewContent == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      // All eleven ids have passed at this point. The argument order must match the constructor:
      // several parameters share the TextView type, so a swap would still compile and bind the
      // wrong views.
      return new AicardCustomEbookDetailBinding((ConstraintLayout) rootView, cvPush, cvRead,
          imgEbook, binding_nav, tvEbookCreateTime, tvEbookName, tvEbookSize, tvPreviewContent,
          tvPreviewTitle);
    }
    // For a missing tv_preview_title, for example, id holds R.id.tv_preview_title and the message
    // ends with that id's resource name as getResourceName reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
