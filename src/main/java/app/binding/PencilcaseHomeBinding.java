/*
 * Binds the fragment_pencilcase_home layout, a FrameLayout root with cards for a game entry,
 * stationery and open count, today's tasks and a pencil case image. The inflate overloads inflate
 * it and pass it to bind. bind walks thirteen ids in a fixed order. It keeps four images, a
 * RecyclerView and a TextView, and treats the cards and layouts only as required presence. The
 * first missing id raises a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.google.android.material.card.MaterialCardView;
import com.dordeza.tuwa.R;

import i2.a_2;

public final class PencilcaseHomeBinding implements a_2 {
    /**
     * Comes from img_game_enter; the MaterialCardView around it is checked but not stored.
     */
    public final ImageView gameEnterImage;
    /**
     * Uses the AppCompatTextView type, so tv_edit_time must be declared as that class or a
     * subclass for the cast in bind to succeed.
     */
    public final AppCompatTextView editTimeText;
    public final ImageView myStationeryImage;
    public final ImageView openCountImage;
    public final AppCompatImageView pencilcaseImage;
    public final FrameLayout root;
    public final RecyclerView todayCheckList;

    /**
     * The three ImageView parameters are assigned by position to gameEnterImage, myStationeryImage
     * and openCountImage. Because they share a type, swapping two arguments compiles and binds the
     * wrong image.
     */
    public PencilcaseHomeBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView) {
        this.root = frameLayout;
        this.gameEnterImage = imageView;
        this.myStationeryImage = imageView2;
        this.openCountImage = imageView3;
        this.pencilcaseImage = appCompatImageView;
        this.todayCheckList = recyclerView;
        this.editTimeText = appCompatTextView;
    }

    @NonNull
    public static PencilcaseHomeBinding bind(@NonNull View view) {
        // The four cards come first and are only null-checked. If any one is missing, none of the
        // images are looked up.
        int i = R.id.card_game_enter;
        if (((MaterialCardView) e_2.g(i, view)) != null) {
            i = R.id.card_mystationery_opencount;
            if (((MaterialCardView) e_2.g(i, view)) != null) {
                i = R.id.card_today_task;
                if (((MaterialCardView) e_2.g(i, view)) != null) {
                    i = R.id.card_top_pencilcase;
                    if (((MaterialCardView) e_2.g(i, view)) != null) {
                        i = R.id.img_game_enter;
                        ImageView imageView = (ImageView) e_2.g(i, view);
                        if (imageView != null) {
                            i = R.id.img_my_stationery;
                            ImageView imageView2 = (ImageView) e_2.g(i, view);
                            if (imageView2 != null) {
                                i = R.id.img_open_count;
                                ImageView imageView3 = (ImageView) e_2.g(i, view);
                                if (imageView3 != null) {
                                    i = R.id.img_pencilcase;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) e_2.g(i, view);
                                    if (appCompatImageView != null) {
                                        i = R.id.line;
                                        // No cast is applied, so the view under the id line may be
                                        // of any type.
                                        if (e_2.g(i, view) != null) {
                                            i = R.id.ll_today_task;
                                            // ll_today_task and ll_tuwa_game must exist but get no
                                            // field.
                                            if (((LinearLayout) e_2.g(i, view)) != null) {
                                                i = R.id.ll_tuwa_game;
                                                if (((LinearLayout) e_2.g(i, view)) != null) {
                                                    i = R.id.ry_today_check;
                                                    RecyclerView recyclerView = (RecyclerView) e_2.g(i, view);
                                                    if (recyclerView != null) {
                                                        i = R.id.tv_edit_time;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) e_2.g(i, view);
                                                        if (appCompatTextView != null) {
                                                            // The root must be a FrameLayout; any other root
                                                            // type fails this cast with ClassCastException.
                                                            return new PencilcaseHomeBinding((FrameLayout) view, imageView, imageView2, imageView3, appCompatImageView, recyclerView, appCompatTextView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every card present but img_open_count absent, i holds R.id.img_open_count
        // here, so the message names that resource and img_pencilcase is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PencilcaseHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static PencilcaseHomeBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup only supplies layout params because attachToRoot is false. addView runs just
        // when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_pencilcase_home, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
