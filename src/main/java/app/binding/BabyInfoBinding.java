/*
 * Binds act_baby_info, a form with a name EditText and birth, gender and grade rows, each paired
 * with a value TextView. It also binds a container and image found under cl_covid_container and
 * img_code_covid, a save button and a navigation bar binding. inflate creates the tree and passes
 * it to bind, which checks eighteen ids in order and only then builds the object, so every exposed
 * field refers to a found view. ll_baby_name, tv_covid_add and five tv_title_* texts are required
 * but not exposed. The first absent id is named in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

public final class BabyInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBabySave;

  @NonNull
  public final ConstraintLayout clCovidContainer;

  @NonNull
  public final AppCompatEditText etBabyName;

  @NonNull
  public final ImageView covidCodeImage;

  @NonNull
  public final LinearLayout llBabyBirth;

  @NonNull
  public final LinearLayout llBabyGender;

  @NonNull
  public final LinearLayout llBabyGrade;

  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final TextView tvBabyBirth;

  @NonNull
  public final TextView tvBabyGender;

  @NonNull
  public final TextView tvBabyGrade;

  /**
   * imgCodeCovid is stored as covidCodeImage. The three LinearLayouts and the three TextViews
   * arrive as runs of the same type, so argument order alone ties, for example, tvBabyGender to
   * its field.
   */
  public BabyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnBabySave,
      @NonNull ConstraintLayout clCovidContainer, @NonNull AppCompatEditText etBabyName,
      @NonNull ImageView imgCodeCovid, @NonNull LinearLayout llBabyBirth,
      @NonNull LinearLayout llBabyGender, @NonNull LinearLayout llBabyGrade,
      @NonNull NavBackBinding nav, @NonNull TextView tvBabyBirth, @NonNull TextView tvBabyGender,
      @NonNull TextView tvBabyGrade) {
    this.rootView = rootView;
    this.btnBabySave = btnBabySave;
    this.clCovidContainer = clCovidContainer;
    this.etBabyName = etBabyName;
    this.covidCodeImage = imgCodeCovid;
    this.llBabyBirth = llBabyBirth;
    this.llBabyGender = llBabyGender;
    this.llBabyGrade = llBabyGrade;
    this.navBar = nav;
    this.tvBabyBirth = tvBabyBirth;
    this.tvBabyGender = tvBabyGender;
    this.tvBabyGrade = tvBabyGrade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, is used only to resolve the root's layout params. Nothing is attached
    // during inflation.
    View root = inflater.inflate(R.layout.act_baby_info, parent, false);
    // Needs a non-null parent when attaching; addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_baby_save;
      AppCompatButton btnBabySave = (AppCompatButton) e_2.g(id, rootView);
      if (btnBabySave == null) {
        break missingId;
      }

      id = R.id.cl_covid_container;
      ConstraintLayout clCovidContainer = (ConstraintLayout) e_2.g(id, rootView);
      if (clCovidContainer == null) {
        break missingId;
      }

      id = R.id.et_baby_name;
      AppCompatEditText etBabyName = (AppCompatEditText) e_2.g(id, rootView);
      if (etBabyName == null) {
        break missingId;
      }

      // The image under img_code_covid is stored later in the covidCodeImage field.
      id = R.id.img_code_covid;
      ImageView imgCodeCovid = (ImageView) e_2.g(id, rootView);
      if (imgCodeCovid == null) {
        break missingId;
      }

      id = R.id.ll_baby_birth;
      LinearLayout llBabyBirth = (LinearLayout) e_2.g(id, rootView);
      if (llBabyBirth == null) {
        break missingId;
      }

      id = R.id.ll_baby_gender;
      LinearLayout llBabyGender = (LinearLayout) e_2.g(id, rootView);
      if (llBabyGender == null) {
        break missingId;
      }

      id = R.id.ll_baby_grade;
      LinearLayout llBabyGrade = (LinearLayout) e_2.g(id, rootView);
      if (llBabyGrade == null) {
        break missingId;
      }

      // ll_baby_name must be present even though only etBabyName, not this row, is exposed.
      id = R.id.ll_baby_name;
      LinearLayout llBabyName = (LinearLayout) e_2.g(id, rootView);
      if (llBabyName == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // The nested binding is made at this point. Any of the nine lookups that follow can still
      // abort bind and discard it.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.tv_baby_birth;
      TextView tvBabyBirth = (TextView) e_2.g(id, rootView);
      if (tvBabyBirth == null) {
        break missingId;
      }

      id = R.id.tv_baby_gender;
      TextView tvBabyGender = (TextView) e_2.g(id, rootView);
      if (tvBabyGender == null) {
        break missingId;
      }

      id = R.id.tv_baby_grade;
      TextView tvBabyGrade = (TextView) e_2.g(id, rootView);
      if (tvBabyGrade == null) {
        break missingId;
      }

      // tv_covid_add and the five tv_title_* views that follow are presence-only checks. Removing
      // any one of them from the layout makes bind throw.
      id = R.id.tv_covid_add;
      TextView tvCovidAdd = (TextView) e_2.g(id, rootView);
      if (tvCovidAdd == null) {
        break missingId;
      }

      id = R.id.tv_title_birth;
      TextView tvTitleBirth = (TextView) e_2.g(id, rootView);
      if (tvTitleBirth == null) {
        break missingId;
      }

      id = R.id.tv_title_covid;
      TextView tvTitleCovid = (TextView) e_2.g(id, rootView);
      if (tvTitleCovid == null) {
        break missingId;
      }

      id = R.id.tv_title_gender;
      TextView tvTitleGender = (TextView) e_2.g(id, rootView);
      if (tvTitleGender == null) {
        break missingId;
      }

      id = R.id.tv_title_grade;
      TextView tvTitleGrade = (TextView) e_2.g(id, rootView);
      if (tvTitleGrade == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = (TextView) e_2.g(id, rootView);
      if (tvTitleName == null) {
        break missingId;
      }

      // Twelve arguments in constructor order. The root must be a ConstraintLayout for the cast to
      // succeed.
      return new BabyInfoBinding((ConstraintLayout) rootView, btnBabySave, clCovidContainer,
          etBabyName, imgCodeCovid, llBabyBirth, llBabyGender, llBabyGrade, binding_nav,
          tvBabyBirth, tvBabyGender, tvBabyGrade);
    }
    // id names the first missing child. For example, if tv_title_grade is the only absent view,
    // every earlier check passes and the message names tv_title_grade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
