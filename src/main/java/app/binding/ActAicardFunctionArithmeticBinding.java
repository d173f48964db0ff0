/*
 * Binds the views of the act_aicard_function_arithmetic layout into one object that holds typed
 * references, so callers reach each widget without doing their own lookups. Either inflate, which
 * creates the view tree, or bind, which takes an existing tree, produces the object, and both end
 * in the constructor. The constructor is only reached once every required id has been found. The
 * nested nav header is wrapped in its own NavBackBinding. If a tree lacks any required id, bind
 * throws a NullPointerException that names the first missing id, so a partly filled binding is
 * never returned.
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
import com.dordeza.tuwa.ui.view.SwitchView;

public final class ActAicardFunctionArithmeticBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns. bind casts the given view to
   * ConstraintLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnArithmeticGrade;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final ConstraintLayout clArithmeticInterestTest;

  @NonNull
  public final ConstraintLayout clArithmeticInterestTestSet;

  @NonNull
  public final ConstraintLayout clErrorView;

  @NonNull
  public final LinearLayout llArithmeticInterestTestErrCount;

  @NonNull
  public final LinearLayout llArithmeticInterestTestTime;

  @NonNull
  public final LinearLayout llArithmeticSet;

  /**
   * Binding for the included back-navigation header, built from the view with id nav rather than
   * kept as a plain View.
   */
  @NonNull
  public final NavBackBinding nav;

  @NonNull
  public final RecyclerView ryArithmeticType;

  @NonNull
  public final SwitchView switchArithmeticInterestTest;

  @NonNull
  public final SwitchView switchArithmeticStatus;

  @NonNull
  public final TextView tvArithmeticGrade;

  @NonNull
  public final TextView tvArithmeticInterestTestErrCount;

  @NonNull
  public final TextView tvArithmeticInterestTestTime;

  /**
   * Stores the references as given and checks none of them. Only bind guarantees that each one was
   * found in the layout, so a direct caller takes on that duty.
   */
  public ActAicardFunctionArithmeticBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnArithmeticGrade, @NonNull Button btnErrorRetry,
      @NonNull ConstraintLayout clArithmeticInterestTest,
      @NonNull ConstraintLayout clArithmeticInterestTestSet,
      @NonNull ConstraintLayout clErrorView,
      @NonNull LinearLayout llArithmeticInterestTestErrCount,
      @NonNull LinearLayout llArithmeticInterestTestTime,
      @NonNull LinearLayout llArithmeticSet, @NonNull NavBackBinding nav,
      @NonNull RecyclerView ryArithmeticType, @NonNull SwitchView switchArithmeticInterestTest,
      @NonNull SwitchView switchArithmeticStatus, @NonNull TextView tvArithmeticGrade,
      @NonNull TextView tvArithmeticInterestTestErrCount,
      @NonNull TextView tvArithmeticInterestTestTime) {
    this.rootView = rootView;
    this.btnArithmeticGrade = btnArithmeticGrade;
    this.btnErrorRetry = btnErrorRetry;
    this.clArithmeticInterestTest = clArithmeticInterestTest;
    this.clArithmeticInterestTestSet = clArithmeticInterestTestSet;
    this.clErrorView = clErrorView;
    this.llArithmeticInterestTestErrCount = llArithmeticInterestTestErrCount;
    this.llArithmeticInterestTestTime = llArithmeticInterestTestTime;
    this.llArithmeticSet = llArithmeticSet;
    this.nav = nav;
    this.ryArithmeticType = ryArithmeticType;
    this.switchArithmeticInterestTest = switchArithmeticInterestTest;
    this.switchArithmeticStatus = switchArithmeticStatus;
    this.tvArithmeticGrade = tvArithmeticGrade;
    this.tvArithmeticInterestTestErrCount = tvArithmeticInterestTestErrCount;
    this.tvArithmeticInterestTestTime = tvArithmeticInterestTestTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAicardFunctionArithmeticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAicardFunctionArithmeticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attachToParent is true. With true, LayoutInflater
    // returns the parent instead of the new root, and bind would then search from the wrong view.
    // The parent is still passed so the root gets layout params that match it.
    View root = inflater.inflate(R.layout.act_aicard_function_arithmetic, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView is invoked on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAicardFunctionArithmeticBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a check breaks out of the labelled block, it
    // still names the missing view, and the error message reads it.
    int id;
    // Lookups run in a fixed order and the first null wins. If both btn_error_retry and
    // cl_error_view are absent, the exception names only btn_error_retry, because the break
    // happens before id is reassigned.
    missingId: {
      id = R.id.btn_arithmetic_grade;
      AppCompatButton btnArithmeticGrade = (AppCompatButton) e_2.g(id, rootView);
      if (btnArithmeticGrade == null) {
        break missingId;
      }

      id = R.id.btn_error_retry;
      Button btnErrorRetry = (Button) e_2.g(id, rootView);
      if (btnErrorRetry == null) {
        break missingId;
      }

      // cl_arithmetic, img_error_icon, tv_bottom_notice and tv_error_notice are checked like the
      // rest, so the layout must contain them. None of them is passed to the constructor or kept
      // in a field.
      id = R.id.cl_arithmetic;
      ConstraintLayout clArithmetic = (ConstraintLayout) e_2.g(id, rootView);
      if (clArithmetic == null) {
        break missingId;
      }

      id = R.id.cl_arithmetic_interest_test;
      ConstraintLayout clArithmeticInterestTest = (ConstraintLayout) e_2.g(id, rootView);
      if (clArithmeticInterestTest == null) {
        break missingId;
      }

      id = R.id.cl_arithmetic_interest_test_set;
      ConstraintLayout clArithmeticInterestTestSet = (ConstraintLayout) e_2.g(id, rootView);
      if (clArithmeticInterestTestSet == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout clErrorView = (ConstraintLayout) e_2.g(id, rootView);
      if (clErrorView == null) {
        break missingId;
      }

      id = R.id.img_error_icon;
      ImageView imgErrorIcon = (ImageView) e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.ll_arithmetic_interest_test_err_count;
      LinearLayout llArithmeticInterestTestErrCount = (LinearLayout) e_2.g(id, rootView);
      if (llArithmeticInterestTestErrCount == null) {
        break missingId;
      }

      id = R.id.ll_arithmetic_interest_test_time;
      LinearLayout llArithmeticInterestTestTime = (LinearLayout) e_2.g(id, rootView);
      if (llArithmeticInterestTestTime == null) {
        break missingId;
      }

      id = R.id.ll_arithmetic_set;
      LinearLayout llArithmeticSet = (LinearLayout) e_2.g(id, rootView);
      if (llArithmeticSet == null) {
        break missingId;
      }

      id = R.id.nav;
      // Fetched as a plain View with no cast, because it is handed to NavBackBinding.bind, which
      // builds the nested binding from that subtree.
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // The nested binding is created here, before the remaining lookups, so if a later id is
      // missing it is dropped along with the other partial results.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.ry_arithmetic_type;
      RecyclerView ryArithmeticType = (RecyclerView) e_2.g(id, rootView);
      if (ryArithmeticType == null) {
        break missingId;
      }

      id = R.id.switch_arithmetic_interest_test;
      SwitchView switchArithmeticInterestTest = (SwitchView) e_2.g(id, rootView);
      if (switchArithmeticInterestTest == null) {
        break missingId;
      }

      id = R.id.switch_arithmetic_status;
      SwitchView switchArithmeticStatus = (SwitchView) e_2.g(id, rootView);
      if (switchArithmeticStatus == null) {
        break missingId;
      }

      id = R.id.tv_arithmetic_grade;
      TextView tvArithmeticGrade = (TextView) e_2.g(id, rootView);
      if (tvArithmeticGrade == null) {
        break missingId;
      }

      id = R.id.tv_arithmetic_interest_test_err_count;
      TextView tvArithmeticInterestTestErrCount = (TextView) e_2.g(id, rootView);
      if (tvArithmeticInterestTestErrCount == null) {
        break missingId;
      }

      id = R.id.tv_arithmetic_interest_test_time;
      TextView tvArithmeticInterestTestTime = (TextView) e_2.g(id, rootView);
      if (tvArithmeticInterestTestTime == null) {
        break missingId;
      }

      id = R.id.tv_bottom_notice;
      TextView tvBottomNotice = (TextView) e_2.g(id, rootView);
      if (tvBottomNotice == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = (TextView) e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The argument order must match the
      // constructor's parameter order: several parameters share a type, so a swap would compile
      // and bind the wrong widget.
      return new ActAicardFunctionArithmeticBinding((ConstraintLayout) rootView, btnArithmeticGrade,
          btnErrorRetry, clArithmeticInterestTest, clArithmeticInterestTestSet,
          clErrorView, llArithmeticInterestTestErrCount, llArithmeticInterestTestTime,
          llArithmeticSet, binding_nav, ryArithmeticType, switchArithmeticInterestTest,
          switchArithmeticStatus, tvArithmeticGrade, tvArithmeticInterestTestErrCount,
          tvArithmeticInterestTestTime);
    }
    // getResourceName gives the full name in package:type/entry form, so the crash message shows a
    // readable id instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
