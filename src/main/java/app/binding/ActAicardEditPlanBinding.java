/*
 * Wraps the act_aicard_edit_plan layout in typed view references. inflate builds the view tree and
 * hands its root to bind. bind null-checks each required child id in a fixed order, then either
 * returns a binding holding the exposed children or throws naming the first missing id. The nav
 * header is exposed as a nested NavBackBinding rather than a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import jsc.kit.wheel.base.WheelItemView;

public final class ActAicardEditPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditPlan;

  @NonNull
  public final ImageView imgBook;

  /**
   * Built by NavBackBinding.bind from the nav child found in bind, so callers reach the header's
   * own views through this object.
   */
  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final View viewPickerBg;

  @NonNull
  public final WheelItemView wvBookPlan;

  public ActAicardEditPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditPlan, @NonNull ImageView imgBook, @NonNull NavBackBinding nav,
      @NonNull TextView tvBookName, @NonNull TextView tvContentCount,
      @NonNull TextView tvFinishTime, @NonNull View viewPickerBg,
      @NonNull WheelItemView wvBookPlan) {
    this.rootView = rootView;
    this.btnEditPlan = btnEditPlan;
    this.imgBook = imgBook;
    this.nav = nav;
    this.tvBookName = tvBookName;
    this.tvContentCount = tvContentCount;
    this.tvFinishTime = tvFinishTime;
    this.viewPickerBg = viewPickerBg;
    this.wvBookPlan = wvBookPlan;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAicardEditPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAicardEditPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attach is always false
    // here; attaching happens separately below, so the root is never added twice.
    View root = inflater.inflate(R.layout.act_aicard_edit_plan, parent, false);
    // Callers passing attachToParent true must also pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAicardEditPlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every successful lookup falls through to the return at the end of this labeled block; any
    // break skips that return and reaches the throw with id still holding the failing id.
    missingId: {
      id = R.id.btn_edit_plan;
      AppCompatButton btnEditPlan = e_2.g(id, rootView);
      if (btnEditPlan == null) {
        break missingId;
      }

      // card_finish_time, cl_book_info, imageView2 and tv_book_desc get no field, yet bind still
      // throws if any of them is absent from the layout.
      id = R.id.card_finish_time;
      CardView cardFinishTime = e_2.g(id, rootView);
      if (cardFinishTime == null) {
        break missingId;
      }

      id = R.id.cl_book_info;
      ConstraintLayout clBookInfo = e_2.g(id, rootView);
      if (clBookInfo == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = e_2.g(id, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_book;
      ImageView imgBook = e_2.g(id, rootView);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing nav header is reported under the nav id here
      // rather than inside the nested bind.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.tv_book_desc;
      TextView tvBookDesc = e_2.g(id, rootView);
      if (tvBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = e_2.g(id, rootView);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = e_2.g(id, rootView);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = e_2.g(id, rootView);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.view_picker_bg;
      View viewPickerBg = e_2.g(id, rootView);
      if (viewPickerBg == null) {
        break missingId;
      }

      id = R.id.wv_book_plan;
      WheelItemView wvBookPlan = e_2.g(id, rootView);
      if (wvBookPlan == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // with ClassCastException, not the missing-view message.
      return new ActAicardEditPlanBinding((ConstraintLayout) rootView, btnEditPlan, imgBook,
          binding_nav, tvBookName, tvContentCount, tvFinishTime, viewPickerBg, wvBookPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
