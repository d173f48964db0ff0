/*
 * Wraps the act_aicard_function_ai layout in typed view references. inflate builds the view tree
 * and passes its root to bind. bind null-checks seven child ids in order and returns a binding
 * exposing four of them plus the root, or throws naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;
import com.dordeza.tuwa.ui.view.SwitchView;

public final class ActAicardFunctionAiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final ConstraintLayout clErrorView;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final SwitchView switchAi;

  public ActAicardFunctionAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnErrorRetry, @NonNull ConstraintLayout clErrorView,
      @NonNull NavBackBinding nav, @NonNull SwitchView switchAi) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.clErrorView = clErrorView;
    this.nav = nav;
    this.switchAi = switchAi;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAicardFunctionAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAicardFunctionAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the root is added to the
    // parent explicitly below, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.act_aicard_function_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAicardFunctionAiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break from any check jumps past the return to the throw after the block, leaving id set to
    // the child that failed.
    missingId: {
      id = R.id.btn_error_retry;
      Button btnErrorRetry = e_2.g(id, rootView);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout clErrorView = e_2.g(id, rootView);
      if (clErrorView == null) {
        break missingId;
      }

      // img_error_icon, tv_bottom_notice and tv_error_notice have no fields but are still
      // required, so a layout without them makes bind throw.
      id = R.id.img_error_icon;
      ImageView imgErrorIcon = e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // The header view is wrapped only after its own null check, so the nav id is what gets
      // reported if the header is absent.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.switch_ai;
      SwitchView switchAi = e_2.g(id, rootView);
      if (switchAi == null) {
        break missingId;
      }

      id = R.id.tv_bottom_notice;
      TextView tvBottomNotice = e_2.g(id, rootView);
      if (tvBottomNotice == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root element; a different root type throws
      // ClassCastException.
      return new ActAicardFunctionAiBinding((ConstraintLayout) rootView, btnErrorRetry, clErrorView,
          binding_nav, switchAi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
