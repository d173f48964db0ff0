/*
 * Binds the act_aicard_custom_book_word layout to typed fields: an add-study button, an error
 * panel with a retry button and notice text, a navigation bar binding and a word RecyclerView. A
 * caller can use inflate, which builds the view tree and passes it to bind, or call bind on a root
 * it already has. bind resolves every required id before the constructor runs, so a built instance
 * never holds a missing view. If any child is absent, binding stops with an exception that names
 * its resource.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

public final class AiCardCustomBookWordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCustomBookAddStudy;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final ConstraintLayout layoutError;

  /**
   * This is a nested binding rather than a View, so callers reach the nav bar's own children
   * through it.
   */
  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final RecyclerView wordRecycler;

  @NonNull
  public final TextView tvErrorNotice;

  /**
   * Only stores references. Parameters follow the layout ids, while fields use other names:
   * clErrorView goes into layoutError and ryCustomBookWord into wordRecycler.
   */
  public AiCardCustomBookWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCustomBookAddStudy, @NonNull Button btnErrorRetry,
      @NonNull ConstraintLayout clErrorView, @NonNull NavBackBinding nav,
      @NonNull RecyclerView ryCustomBookWord, @NonNull TextView tvErrorNotice) {
    this.rootView = rootView;
    this.btnCustomBookAddStudy = btnCustomBookAddStudy;
    this.btnErrorRetry = btnErrorRetry;
    this.layoutError = clErrorView;
    this.navBar = nav;
    this.wordRecycler = ryCustomBookWord;
    this.tvErrorNotice = tvErrorNotice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCardCustomBookWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCardCustomBookWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply the root's layout params.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.act_aicard_custom_book_word, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCardCustomBookWordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_custom_book_add_study;
      AppCompatButton btnCustomBookAddStudy = (AppCompatButton) e_2.g(id, rootView);
      if (btnCustomBookAddStudy == null) {
        break missingId;
      }

      id = R.id.btn_error_retry;
      Button btnErrorRetry = (Button) e_2.g(id, rootView);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.cl_error_view;
      ConstraintLayout clErrorView = (ConstraintLayout) e_2.g(id, rootView);
      if (clErrorView == null) {
        break missingId;
      }

      // img_error_icon must exist for bind to succeed, yet no field keeps it.
      id = R.id.img_error_icon;
      ImageView imgErrorIcon = (ImageView) e_2.g(id, rootView);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // The raw nav view is wrapped by NavBackBinding.bind instead of being cast, which is why
      // navBar is typed as a binding.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.ry_custom_book_word;
      RecyclerView ryCustomBookWord = (RecyclerView) e_2.g(id, rootView);
      if (ryCustomBookWord == null) {
        break missingId;
      }

      id = R.id.tv_error_notice;
      TextView tvErrorNotice = (TextView) e_2.g(id, rootView);
      if (tvErrorNotice == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the root to be a
      // ConstraintLayout, otherwise ClassCastException.
      return new AiCardCustomBookWordBinding((ConstraintLayout) rootView, btnCustomBookAddStudy,
          btnErrorRetry, clErrorView, binding_nav, ryCustomBookWord, tvErrorNotice);
    }
    // Reached only through a break, so id still holds the first failing id. getResourceName yields
    // a "package:id/name" string, such as one ending in id/nav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
