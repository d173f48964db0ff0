/*
 * Binds act_aicard_custom_book_word_detail: one word and its symbol row, two RecyclerViews for
 * meanings and sentences, and a navigation bar binding. inflate creates the view tree and hands it
 * to bind. bind checks eight ids in a fixed order and only then calls the constructor, so every
 * stored field is non-null once built. Two title TextViews must be present but are not exposed. A
 * failed lookup raises NullPointerException carrying the resource name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;

public final class AiCardCustomBookWordDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWordSymbol;

  @NonNull
  public final NavBackBinding navBar;

  @NonNull
  public final RecyclerView meanRecycler;

  @NonNull
  public final RecyclerView sentenceRecycler;

  @NonNull
  public final AppCompatTextView tvWord;

  @NonNull
  public final AppCompatTextView tvWordSymbol;

  /**
   * Arguments are matched by position: ryCustomBookWordMean becomes meanRecycler,
   * ryCustomBookWordSentence becomes sentenceRecycler and nav becomes navBar. Swapping the two
   * RecyclerView arguments would still compile.
   */
  public AiCardCustomBookWordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWordSymbol, @NonNull NavBackBinding nav,
      @NonNull RecyclerView ryCustomBookWordMean,
      @NonNull RecyclerView ryCustomBookWordSentence, @NonNull AppCompatTextView tvWord,
      @NonNull AppCompatTextView tvWordSymbol) {
    this.rootView = rootView;
    this.llWordSymbol = llWordSymbol;
    this.navBar = nav;
    this.meanRecycler = ryCustomBookWordMean;
    this.sentenceRecycler = ryCustomBookWordSentence;
    this.tvWord = tvWord;
    this.tvWordSymbol = tvWordSymbol;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCardCustomBookWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no parent to interpret them, and the
    // returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCardCustomBookWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_aicard_custom_book_word_detail, parent, false);
    // Attaching requires a non-null parent; addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCardCustomBookWordDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ll_word_symbol;
      LinearLayout llWordSymbol = (LinearLayout) e_2.g(id, rootView);
      if (llWordSymbol == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = e_2.g(id, rootView);
      if (nav == null) {
        break missingId;
      }
      // The nested binding is built as soon as nav is found, before the remaining lookups. If a
      // later id is missing, it is dropped along with the exception.
      NavBackBinding binding_nav = NavBackBinding.bind(nav);

      id = R.id.ry_custom_book_word_mean;
      RecyclerView ryCustomBookWordMean = (RecyclerView) e_2.g(id, rootView);
      if (ryCustomBookWordMean == null) {
        break missingId;
      }

      id = R.id.ry_custom_book_word_sentence;
      RecyclerView ryCustomBookWordSentence = (RecyclerView) e_2.g(id, rootView);
      if (ryCustomBookWordSentence == null) {
        break missingId;
      }

      // tv_mean_title and tv_sentence_title are checked only for presence, but either one missing
      // still aborts bind.
      id = R.id.tv_mean_title;
      AppCompatTextView tvMeanTitle = (AppCompatTextView) e_2.g(id, rootView);
      if (tvMeanTitle == null) {
        break missingId;
      }

      id = R.id.tv_sentence_title;
      AppCompatTextView tvSentenceTitle = (AppCompatTextView) e_2.g(id, rootView);
      if (tvSentenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AppCompatTextView tvWord = (AppCompatTextView) e_2.g(id, rootView);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_symbol;
      AppCompatTextView tvWordSymbol = (AppCompatTextView) e_2.g(id, rootView);
      if (tvWordSymbol == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout. A different root type fails here even when all
      // children exist.
      return new AiCardCustomBookWordDetailBinding((ConstraintLayout) rootView, llWordSymbol,
          binding_nav, ryCustomBookWordMean, ryCustomBookWordSentence, tvWord, tvWordSymbol);
    }
    // Lookup order decides which id is reported when several are missing. For example, with both
    // ll_word_symbol and tv_word absent, ll_word_symbol is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
