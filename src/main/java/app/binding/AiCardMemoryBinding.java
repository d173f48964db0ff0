/*
 * Holds typed references to the views of the act_aicard_function_memory layout. Both inflate
 * overloads inflate that layout and pass the result to bind. bind checks every required id in a
 * fixed order and stops at the first one that is missing, throwing a NullPointerException that
 * names it. The retry button, error container, nested navigation binding and memory switch are
 * kept in fields. The error icon and two notice texts only have to exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;
import com.dordeza.tuwa.ui.view.SwitchView;

import i2.a_2;

public final class AiCardMemoryBinding implements a_2 {
    public final Button btnErrorRetry;
    public final ConstraintLayout errorLayout;
    public final SwitchView memoryStatusSwitch;
    public final NavBackBinding navigation;
    public final ConstraintLayout root;

    public AiCardMemoryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull ConstraintLayout constraintLayout2, @NonNull NavBackBinding navBackBinding, @NonNull SwitchView switchView) {
        this.root = constraintLayout;
        this.btnErrorRetry = button;
        this.errorLayout = constraintLayout2;
        this.navigation = navBackBinding;
        this.memoryStatusSwitch = switchView;
    }

    @NonNull
    public static AiCardMemoryBinding bind(@NonNull View view) {
        // i is set before each lookup, so when a check fails it still holds the id that came back
        // null, and the throw reports that id.
        int i = R.id.btn_error_retry;
        Button button = (Button) e_2.g(i, view);
        if (button != null) {
            i = R.id.cl_error_view;
            ConstraintLayout constraintLayout = (ConstraintLayout) e_2.g(i, view);
            if (constraintLayout != null) {
                i = R.id.img_error_icon;
                // Required but not kept, like the two TextViews checked at the end.
                if (((ImageView) e_2.g(i, view)) != null) {
                    i = R.id.nav;
                    View navView = e_2.g(i, view);
                    if (navView != null) {
                        // The nested binding is built before the switch and text checks run, so it
                        // is discarded if one of them fails.
                        NavBackBinding bind = NavBackBinding.bind(navView);
                        i = R.id.switch_memory_status;
                        SwitchView switchView = (SwitchView) e_2.g(i, view);
                        if (switchView != null) {
                            i = R.id.tv_bottom_notice;
                            if (((TextView) e_2.g(i, view)) != null) {
                                i = R.id.tv_error_notice;
                                if (((TextView) e_2.g(i, view)) != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout; any other root throws ClassCastException
                                    // instead of the missing-id exception.
                                    return new AiCardMemoryBinding((ConstraintLayout) view, button, constraintLayout, bind, switchView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout without cl_error_view leaves i equal to R.id.cl_error_view, so the
        // message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AiCardMemoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static AiCardMemoryBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, viewGroup only supplies layout params. Attaching is done by
        // hand only when z is true, so z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.act_aicard_function_memory, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
