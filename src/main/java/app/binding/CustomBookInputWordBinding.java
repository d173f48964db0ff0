/*
 * Gives typed access to a confirm button, a text field and a nav bar from one inflated layout.
 * inflate creates the layout and passes its root to bind. bind requires five child ids, including
 * nav, whose subtree NavBackBinding.bind then checks. getRoot returns the root bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.google.android.material.card.MaterialCardView;
import com.dordeza.tuwa.R;

import i2.a_2;

/**
 * Holds act_aicard_custom_book_input_word. btnConfirm is the confirm button, etContent the word
 * input and navBar the nav binding.
 */
public final class CustomBookInputWordBinding implements a_2 {
    public final ConstraintLayout a;
    public final AppCompatButton btnConfirm;
    public final EditText etContent;
    public final NavBackBinding navBar;

    public CustomBookInputWordBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, EditText editText, NavBackBinding navBackBinding) {
        this.a = constraintLayout;
        this.btnConfirm = appCompatButton;
        this.etContent = editText;
        this.navBar = navBackBinding;
    }

    public static CustomBookInputWordBinding bind(View view) {
        int id = R.id.btn_input_word_confirm;
        AppCompatButton appCompatButton = (AppCompatButton) e_2.g(id, view);
        if (appCompatButton != null) {
            id = R.id.card_custom_book_input_word;
            // card_custom_book_input_word and ll_notice must exist but are not kept in fields.
            if (((MaterialCardView) e_2.g(id, view)) != null) {
                id = R.id.et_input_word_content;
                EditText editText = (EditText) e_2.g(id, view);
                if (editText != null) {
                    id = R.id.ll_notice;
                    View navView;
                    // ll_notice is checked first, and nav is looked up only if it exists. id is
                    // switched to nav inside the condition so the error names the right view.
                    if (((LinearLayout) e_2.g(id, view)) != null && (navView = e_2.g(id = R.id.nav, view)) != null) {
                        // NavBackBinding.bind runs inside the constructor call, so a failure there
                        // surfaces from this line rather than from the throw below.
                        return new CustomBookInputWordBinding((ConstraintLayout) view, appCompatButton, editText, NavBackBinding.bind(navView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CustomBookInputWordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    public static CustomBookInputWordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated against viewGroup without attaching, then added only if z is
        // true, and bound afterwards either way.
        View root = layoutInflater.inflate(R.layout.act_aicard_custom_book_input_word, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
