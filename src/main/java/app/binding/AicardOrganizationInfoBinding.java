/*
 * Turns the act_aicard_organization_info layout into typed view references that callers use
 * instead of their own id lookups. Both inflate overloads end in bind, and callers may also call
 * bind directly on a view they already have. bind finds each required child by id in a fixed order
 * and wraps the nav child in a NavBackBinding. It then hands the root and ten child references to
 * the constructor. All fields are final, so a binding never points at other views later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeza.tuwa.R;

import i2.a_2;

/**
 * Holds the root and ten child references. Several views that bind insists on, such as
 * ll_organization and the title text views, have no field here.
 */
public final class AicardOrganizationInfoBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStatus;

  @NonNull
  public final AppCompatEditText etStudentName;

  @NonNull
  public final AppCompatEditText studentNoteInput;

  @NonNull
  public final AppCompatEditText studentPhoneInput;

  @NonNull
  public final LinearLayout classLayout;

  @NonNull
  public final LinearLayout studentNoteLayout;

  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView unpassNoteText;

  /**
   * Stores the given views without checking them. Some fields are renamed from their parameters:
   * etStudentNote lands in studentNoteInput, llClass in classLayout, nav in navBar and
   * tvUnpassNote in unpassNoteText. When called from bind, every argument has already passed a
   * null check.
   */
  public AicardOrganizationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStatus, @NonNull AppCompatEditText etStudentName,
      @NonNull AppCompatEditText etStudentNote, @NonNull AppCompatEditText etStudentPhone,
      @NonNull LinearLayout llClass, @NonNull LinearLayout llStudentNote, @NonNull NavBackBinding nav,
      @NonNull TextView tvClassName, @NonNull TextView tvOrganizationName,
      @NonNull TextView tvUnpassNote) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.etStudentName = etStudentName;
    this.studentNoteInput = etStudentNote;
    this.studentPhoneInput = etStudentPhone;
    this.classLayout = llClass;
    this.studentNoteLayout = llStudentNote;
    this.navBar = nav;
    this.tvClassName = tvClassName;
    this.tvOrganizationName = tvOrganizationName;
    this.unpassNoteText = tvUnpassNote;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, which is the view bind was given.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static AicardOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AicardOrganizationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent, while the attach step is left to the code below. A null parent generates no params.
    View root = inflater.inflate(R.layout.act_aicard_organization_info, parent, false);
    // When attachToParent is true, parent is dereferenced here, so it must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static AicardOrganizationInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing id is reported.
    int id;
    // Each break leaves this block with id still holding the id just tried. For example, if
    // btn_status is found but et_student_name is not, control jumps to the throw below with id
    // equal to R.id.et_student_name.
    missingId: {
      id = R.id.btn_status;
      // A view of the wrong class under this id fails the cast with ClassCastException rather than
      // reaching the null check.
      AppCompatButton btnStatus = (AppCompatButton) com.bumptech.glide.e_2.g(id, rootView);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.et_student_name;
      AppCompatEditText etStudentName = (AppCompatEditText) com.bumptech.glide.e_2.g(id, rootView);
      if (etStudentName == null) {
        break missingId;
      }

      id = R.id.et_student_note;
      AppCompatEditText etStudentNote = (AppCompatEditText) com.bumptech.glide.e_2.g(id, rootView);
      if (etStudentNote == null) {
        break missingId;
      }

      id = R.id.et_student_phone;
      AppCompatEditText etStudentPhone = (AppCompatEditText) com.bumptech.glide.e_2.g(id, rootView);
      if (etStudentPhone == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llClass == null) {
        break missingId;
      }

      // ll_organization, ll_student_name and ll_student_phone must exist for bind to succeed, but
      // they are not passed to the constructor.
      id = R.id.ll_organization;
      LinearLayout llOrganization = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llOrganization == null) {
        break missingId;
      }

      id = R.id.ll_student_name;
      LinearLayout llStudentName = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llStudentName == null) {
        break missingId;
      }

      id = R.id.ll_student_note;
      LinearLayout llStudentNote = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llStudentNote == null) {
        break missingId;
      }

      id = R.id.ll_student_phone;
      LinearLayout llStudentPhone = (LinearLayout) com.bumptech.glide.e_2.g(id, rootView);
      if (llStudentPhone == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = com.bumptech.glide.e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // The nested binding is built as soon as nav is found, before the remaining ids are checked.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_title;
      TextView tvClassTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_organization_name;
      TextView tvOrganizationName = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tv_organization_title;
      TextView tvOrganizationTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvOrganizationTitle == null) {
        break missingId;
      }

      id = R.id.tv_student_name_title;
      TextView tvStudentNameTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvStudentNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_student_phone_title;
      TextView tvStudentPhoneTitle = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvStudentPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_unpass_note;
      TextView tvUnpassNote = (TextView) com.bumptech.glide.e_2.g(id, rootView);
      if (tvUnpassNote == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a ConstraintLayout fails only after
      // every child was found.
      return new AicardOrganizationInfoBinding((ConstraintLayout) rootView, btnStatus, etStudentName,
          etStudentNote, etStudentPhone, llClass, llStudentNote, binding_nav, tvClassName,
          tvOrganizationName, tvUnpassNote);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource entry, and that
    // exception then replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
