/*
 * Inflates or wraps the R.layout.item_switch tree and keeps typed references to its label text and
 * its SwitchMaterial toggle. bind requires three ids in order and throws naming the first one
 * missing, and both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dordeza.tuwa.R;

/**
 * ViewBinding for R.layout.item_switch.
 */
public final class SwitchItemBinding implements i2.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView switchText;

  @NonNull
  public final SwitchMaterial switchToggle;

  public SwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView switchText, @NonNull SwitchMaterial switchToggle) {
    this.rootView = rootView;
    this.switchText = switchText;
    this.switchToggle = switchToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; the addView below attaches only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View view) {
      int id;
      // Each failed check breaks to the shared throw, with id still set to the id just tried.
      missingId: {
        id = R.id.item_bg;
        // item_bg is only checked for null and never cast, so a view of any type under that id
        // lets bind continue; it is not stored.
        if (com.bumptech.glide.e_2.g(id, view) == null) {
          break missingId;
        }

        id = R.id.switch_text;
        AppCompatTextView switchText = (AppCompatTextView) com.bumptech.glide.e_2.g(id, view);
        if (switchText == null) {
          break missingId;
        }

        id = R.id.switch_toggle;
        // A view under switch_toggle that is not a SwitchMaterial throws ClassCastException rather
        // than the missing-view message.
        SwitchMaterial switchToggle = (SwitchMaterial) com.bumptech.glide.e_2.g(id, view);
        if (switchToggle == null) {
          break missingId;
        }

        // The root cast requires the bound view to be a ConstraintLayout.
        return new SwitchItemBinding((ConstraintLayout) view, switchText, switchToggle);
      }
      // For example, a tree without switch_text yields "Missing required view with ID:
      // <package>:id/switch_text".
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
