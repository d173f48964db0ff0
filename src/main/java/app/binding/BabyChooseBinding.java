/*
 * Binds act_baby_choose, which holds three ConstraintLayout panels (empty, list and error), a
 * baby-list RecyclerView with a next button, a retry button, two add LinearLayouts and a
 * navigation bar binding. inflate produces the view tree and calls bind. bind walks thirteen ids
 * in order, builds the nested NavBackBinding partway through, and constructs the binding only when
 * every id is present. img_error_icon, tv_bind_tips, tv_bind_title and tv_error_notice must exist
 * but are not stored. The first missing id is reported through a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

public final class BabyChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final AppCompatButton btnListBabyNext;

  @NonNull
  public final ConstraintLayout emptyBabyLayout;

  @NonNull
  public final ConstraintLayout listBabyLayout;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final LinearLayout llEmptyBabyAdd;

  @NonNull
  public final LinearLayout llListBabyAdd;

  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final RecyclerView babyChooseRecycler;

  /**
   * Fields are named differently from the parameters: clBabyEmpty becomes emptyBabyLayout,
   * clBabyList becomes listBabyLayout, clErrorView becomes errorLayout and ryListBabyChoose
   * becomes babyChooseRecycler. The three ConstraintLayout arguments are told apart only by
   * position.
   */
  public BabyChooseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnErrorRetry,
      @NonNull AppCompatButton btnListBabyNext, @NonNull ConstraintLayout clBabyEmpty,
      @NonNull ConstraintLayout clBabyList, @NonNull ConstraintLayout clErrorView,
      @NonNull LinearLayout llEmptyBabyAdd, @NonNull LinearLayout llListBabyAdd,
      @NonNull NavBackBinding nav, @NonNull RecyclerView ryListBabyChoose) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.btnListBabyNext = btnListBabyNext;
    this.emptyBabyLayout = clBabyEmpty;
    this.listBabyLayout = clBabyList;
    this.errorLayout = clErrorView;
    this.llEmptyBabyAdd = llEmptyBabyAdd;
    this.llListBabyAdd = llListBabyAdd;
    this.navBar = nav;
    this.babyChooseRecycler = ryListBabyChoose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, while
    // bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.act_baby_choose, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_error_retry;
      Button btnErrorRetry = (Button) e_2.g(id, rootView);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.btn_list_baby_next;
      AppCompatButton btnListBabyNext = (AppCompatButton) e_2.g(id, rootView);
      if (btnListBabyNext == null) {
        break missingId;
      }

      id = R.id.cl_baby_empty;
      ConstraintLayout clBabyEmpty = (ConstraintLayout) e_2.g(id, rootView);
      if (clBabyEmpty == null) {
        break missingId;
      }

      id = R.id.cl_baby_list;
      ConstraintLayout clBabyList = (ConstraintLayout) e_2.g(id, rootView);
      if (clBabyList == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout clErrorView = (ConstraintLayout) e_2.g(id, rootView);
      if (clErrorView == null) {
        break missingId;
      }

      // img_error_icon is a required child: its absence makes bind throw, though no field holds
      // it.
      id = R.id.img_error_icon;
      ImageView imgErrorIcon = (ImageView) e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty_baby_add;
      LinearLayout llEmptyBabyAdd = (LinearLayout) e_2.g(id, rootView);
      if (llEmptyBabyAdd == null) {
        break missingId;
      }

      id = R.id.ll_list_baby_add;
      LinearLayout llListBabyAdd = (LinearLayout) e_2.g(id, rootView);
      if (llListBabyAdd == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // nav is wrapped rather than cast, so navBar is a NavBackBinding. This happens before
      // ry_list_baby_choose and the later ids are checked.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.ry_list_baby_choose;
      RecyclerView ryListBabyChoose = (RecyclerView) e_2.g(id, rootView);
      if (ryListBabyChoose == null) {
        break missingId;
      }

      // tv_bind_tips, tv_bind_title and tv_error_notice are checked for presence only; any one
      // missing still ends in the exception below.
      id = R.id.tv_bind_tips;
      TextView tvBindTips = (TextView) e_2.g(id, rootView);
      if (tvBindTips == null) {
        break missingId;
      }

      id = R.id.tv_bind_title;
      TextView tvBindTitle = (TextView) e_2.g(id, rootView);
      if (tvBindTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = (TextView) e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Arguments follow the constructor's
      // order, not the lookup order.
      return new BabyChooseBinding((ConstraintLayout) rootView, btnErrorRetry, btnListBabyNext,
          clBabyEmpty, clBabyList, clErrorView, llEmptyBabyAdd, llListBabyAdd, binding_nav,
          ryListBabyChoose);
    }
    // Because the labeled block exits only through break or return, this line runs solely when a
    // lookup returned null. The label and this local share a name, which Java allows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
