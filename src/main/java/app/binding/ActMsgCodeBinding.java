/*
 * Wraps the act_msg_code layout in typed view references. inflate builds the view tree and passes
 * its root to bind. bind null-checks fifteen child ids in order and returns a binding exposing ten
 * of them plus the root, or throws naming the first missing id. The class implements i2.a_2 and
 * provides getRoot, the two inflate overloads and bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;
import com.dordeza.tuwa.ui.view.CodeView;

public final class ActMsgCodeBinding implements i2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CodeView code1;

  @NonNull
  public final CodeView code2;

  @NonNull
  public final CodeView code3;

  @NonNull
  public final CodeView code4;

  @NonNull
  public final AppCompatEditText etCodeInput;

  @NonNull
  public final LinearLayout llCodeInput;

  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvLoginPhone;

  /**
   * Same-type parameters (four CodeView, two AppCompatTextView) are matched only by position, so
   * swapping arguments compiles without error; the call at the end of bind must keep this order.
   */
  public ActMsgCodeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull CodeView code1, @NonNull CodeView code2, @NonNull CodeView code3,
      @NonNull CodeView code4, @NonNull AppCompatEditText etCodeInput,
      @NonNull LinearLayout llCodeInput, @NonNull NavBackBinding nav,
      @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvLoginPhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.etCodeInput = etCodeInput;
    this.llCodeInput = llCodeInput;
    this.nav = nav;
    this.tvCountDown = tvCountDown;
    this.tvLoginPhone = tvLoginPhone;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMsgCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMsgCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.act_msg_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMsgCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed check breaks out of this block to the throw; all fifteen lookups must succeed to
    // reach the return.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = e_2.g(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      // code_1 to code_4 are checked and passed in ascending order, so code1 holds the view found
      // for code_1, code2 the one for code_2, and so on.
      id = R.id.code_1;
      CodeView code1 = e_2.g(id, rootView);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code_2;
      CodeView code2 = e_2.g(id, rootView);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code_3;
      CodeView code3 = e_2.g(id, rootView);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code_4;
      CodeView code4 = e_2.g(id, rootView);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.et_code_input;
      AppCompatEditText etCodeInput = e_2.g(id, rootView);
      if (etCodeInput == null) {
        break missingId;
      }

      // guideline4, img_logo, sc_container, tv_notice_msg_code and tv_notice_phone have no fields,
      // but a layout missing any of them still makes bind throw.
      id = R.id.guideline4;
      Guideline guideline4 = e_2.g(id, rootView);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = e_2.g(id, rootView);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ll_code_input;
      LinearLayout llCodeInput = e_2.g(id, rootView);
      if (llCodeInput == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // Wrapped only after the null check, so an absent header is reported as the nav id.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.sc_container;
      ScrollView scContainer = e_2.g(id, rootView);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      AppCompatTextView tvCountDown = e_2.g(id, rootView);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_login_phone;
      AppCompatTextView tvLoginPhone = e_2.g(id, rootView);
      if (tvLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_notice_msg_code;
      AppCompatTextView tvNoticeMsgCode = e_2.g(id, rootView);
      if (tvNoticeMsgCode == null) {
        break missingId;
      }

      id = R.id.tv_notice_phone;
      AppCompatTextView tvNoticePhone = e_2.g(id, rootView);
      if (tvNoticePhone == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root element; another type throws
      // ClassCastException rather than the missing-view message.
      return new ActMsgCodeBinding((ConstraintLayout) rootView, btnNext, code1, code2, code3, code4,
          etCodeInput, llCodeInput, binding_nav, tvCountDown, tvLoginPhone);
    }
    // With id left at the failing lookup, a layout lacking et_code_input and img_logo reports
    // et_code_input, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
