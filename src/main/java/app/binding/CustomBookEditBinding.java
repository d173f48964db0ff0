/*
 * Wraps the views of one inflated layout as typed fields. inflate builds the layout and passes its
 * root to bind. bind checks nine child ids in order, keeps four of them and throws if any is
 * absent. getRoot returns that same root, and NavBackBinding.bind checks the nav subtree as part
 * of this bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.google.android.material.card.MaterialCardView;
import com.dordeza.tuwa.R;

import i2.a_2;

/**
 * Holds the views of act_aicard_custom_book_edit. a is the root, btnCustomBookAddConfirm the
 * confirm button, etWordBookDesc the description field, etWordBookName the name field and navBar
 * the nav binding.
 */
public final class CustomBookEditBinding implements a_2 {
    public final ConstraintLayout a;
    public final AppCompatButton btnCustomBookAddConfirm;
    public final EditText etWordBookDesc;
    public final AppCompatEditText etWordBookName;
    public final NavBackBinding navBar;

    public CustomBookEditBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, EditText editText, AppCompatEditText appCompatEditText, NavBackBinding navBackBinding) {
        this.a = constraintLayout;
        this.btnCustomBookAddConfirm = appCompatButton;
        this.etWordBookDesc = editText;
        this.etWordBookName = appCompatEditText;
        this.navBar = navBackBinding;
    }

    public static CustomBookEditBinding bind(View view) {
        int id = R.id.btn_custom_book_add_confirm;
        // id is set before every lookup, so when the chain stops, the message at the end names the
        // view that failed.
        AppCompatButton appCompatButton = (AppCompatButton) e_2.g(id, view);
        if (appCompatButton != null) {
            id = R.id.card_custom_book_input_desc;
            if (((MaterialCardView) e_2.g(id, view)) != null) {
                id = R.id.et_word_book_desc;
                EditText editText = (EditText) e_2.g(id, view);
                if (editText != null) {
                    id = R.id.et_word_book_name;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) e_2.g(id, view);
                    if (appCompatEditText != null) {
                        id = R.id.line;
                        View navView;
                        // Because of the short-circuit, nav is looked up only when line exists,
                        // and id is reassigned inside the condition so a null nav is reported as
                        // nav.
                        if (e_2.g(id, view) != null && (navView = e_2.g(id = R.id.nav, view)) != null) {
                            NavBackBinding navBinding = NavBackBinding.bind(navView);
                            id = R.id.tv_word_book_desc_title;
                            if (((TextView) e_2.g(id, view)) != null) {
                                id = R.id.tv_word_book_name_title;
                                if (((TextView) e_2.g(id, view)) != null) {
                                    // The cast throws ClassCastException if the root passed in is
                                    // not a ConstraintLayout, even when every child was found.
                                    return new CustomBookEditBinding((ConstraintLayout) view, appCompatButton, editText, appCompatEditText, navBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CustomBookEditBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public final View getRoot() {
        return this.a;
    }

    public static CustomBookEditBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false so it can shape the root's layout params,
        // and the root is added by hand only when z is true. z true needs a non-null viewGroup, or
        // addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.act_aicard_custom_book_edit, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
