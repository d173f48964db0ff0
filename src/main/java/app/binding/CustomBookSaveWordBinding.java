/*
 * Gives typed access to the views of the act_aicard_custom_book_save_word layout: a save button, a
 * RecyclerView and the nav include. inflate creates the tree and always hands it to bind. bind
 * checks three ids in turn and throws at the first missing one, so every view it looks up ends up
 * in a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class CustomBookSaveWordBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCustomBookWordSave;

  /**
   * Stores the binding built by NavBackBinding.bind over the nav view, not the view.
   */
  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final RecyclerView ryCustomBookWordSave;

  public CustomBookSaveWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCustomBookWordSave, @NonNull NavBackBinding nav,
      @NonNull RecyclerView ryCustomBookWordSave) {
    this.rootView = rootView;
    this.btnCustomBookWordSave = btnCustomBookWordSave;
    this.navBar = nav;
    this.ryCustomBookWordSave = ryCustomBookWordSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBookSaveWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBookSaveWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachment is done separately, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_aicard_custom_book_save_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBookSaveWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_custom_book_word_save;
      AppCompatButton btnCustomBookWordSave = (AppCompatButton) e_2.g(id, rootView);
      if (btnCustomBookWordSave == null) {
        break missingId;
      }

      // The include is null-checked before NavBackBinding.bind sees it, so its absence is reported
      // with id nav like any other child.
      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.ry_custom_book_word_save;
      RecyclerView ryCustomBookWordSave = (RecyclerView) e_2.g(id, rootView);
      if (ryCustomBookWordSave == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all three children are found.
      return new CustomBookSaveWordBinding((ConstraintLayout) rootView, btnCustomBookWordSave,
          binding_nav, ryCustomBookWordSave);
    }
    // For example, a missing list produces "Missing required view with ID:
    // com.dordeza.tuwa:id/ry_custom_book_word_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
