/*
 * Binds the fragment_mine layout: a ScrollView root holding eight ItemInfoView rows and the
 * tv_user_phone text view. bind checks thirteen ids before building the object. inflate creates
 * the tree and hands it to bind, which fails with a NullPointerException naming the first absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.dordeza.tuwa.R;
import com.dordeza.tuwa.ui.view.ItemInfoView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the ConstraintLayout roots of the other bindings here. bind casts
   * to this type, so changing the layout's root type means changing both this field and the cast.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The eight ItemInfoView fields are all bound the same way and share one type, so only the
   * argument order in bind ties each field to its id.
   */
  @NonNull
  public final ItemInfoView itemBabyInfo;

  @NonNull
  public final ItemInfoView itemCustomer;

  @NonNull
  public final ItemInfoView itemFeedback;

  @NonNull
  public final ItemInfoView itemMyCustomBook;

  @NonNull
  public final ItemInfoView itemMyCustomEbook;

  @NonNull
  public final ItemInfoView itemMyMsg;

  @NonNull
  public final ItemInfoView itemMyOrder;

  @NonNull
  public final ItemInfoView itemSetting;

  @NonNull
  public final AppCompatTextView tvUserPhone;

  /**
   * Assigns without checking; the values are known to be non-null only when bind is the caller.
   */
  public FragmentMineBinding(@NonNull ScrollView rootView, @NonNull ItemInfoView itemBabyInfo,
      @NonNull ItemInfoView itemCustomer, @NonNull ItemInfoView itemFeedback,
      @NonNull ItemInfoView itemMyCustomBook, @NonNull ItemInfoView itemMyCustomEbook,
      @NonNull ItemInfoView itemMyMsg, @NonNull ItemInfoView itemMyOrder,
      @NonNull ItemInfoView itemSetting, @NonNull AppCompatTextView tvUserPhone) {
    this.rootView = rootView;
    this.itemBabyInfo = itemBabyInfo;
    this.itemCustomer = itemCustomer;
    this.itemFeedback = itemFeedback;
    this.itemMyCustomBook = itemMyCustomBook;
    this.itemMyCustomEbook = itemMyCustomEbook;
    this.itemMyMsg = itemMyMsg;
    this.itemMyOrder = itemMyOrder;
    this.itemSetting = itemSetting;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent to get layout params but with attachToRoot false, so inflate
    // returns the ScrollView itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card_baby_info, card_setting, cl_mine_header and img_header are required by the checks
      // below but are not handed to the constructor. Deleting any of them from the layout still
      // breaks binding.
      id = R.id.card_baby_info;
      ConstraintLayout cardBabyInfo = (ConstraintLayout) e_2.g(id, rootView);
      if (cardBabyInfo == null) {
        break missingId;
      }

      id = R.id.card_setting;
      ConstraintLayout cardSetting = (ConstraintLayout) e_2.g(id, rootView);
      if (cardSetting == null) {
        break missingId;
      }

      id = R.id.cl_mine_header;
      ConstraintLayout clMineHeader = (ConstraintLayout) e_2.g(id, rootView);
      if (clMineHeader == null) {
        break missingId;
      }

      id = R.id.img_header;
      AppCompatImageView imgHeader = (AppCompatImageView) e_2.g(id, rootView);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.item_baby_info;
      ItemInfoView itemBabyInfo = (ItemInfoView) e_2.g(id, rootView);
      if (itemBabyInfo == null) {
        break missingId;
      }

      id = R.id.item_customer;
      ItemInfoView itemCustomer = (ItemInfoView) e_2.g(id, rootView);
      if (itemCustomer == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      ItemInfoView itemFeedback = (ItemInfoView) e_2.g(id, rootView);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.item_my_custom_book;
      ItemInfoView itemMyCustomBook = (ItemInfoView) e_2.g(id, rootView);
      if (itemMyCustomBook == null) {
        break missingId;
      }

      id = R.id.item_my_custom_ebook;
      ItemInfoView itemMyCustomEbook = (ItemInfoView) e_2.g(id, rootView);
      if (itemMyCustomEbook == null) {
        break missingId;
      }

      id = R.id.item_my_msg;
      ItemInfoView itemMyMsg = (ItemInfoView) e_2.g(id, rootView);
      if (itemMyMsg == null) {
        break missingId;
      }

      id = R.id.item_my_order;
      ItemInfoView itemMyOrder = (ItemInfoView) e_2.g(id, rootView);
      if (itemMyOrder == null) {
        break missingId;
      }

      id = R.id.item_setting;
      ItemInfoView itemSetting = (ItemInfoView) e_2.g(id, rootView);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      // Cast to AppCompatTextView rather than TextView, so the inflated view must be an
      // AppCompatTextView or the cast throws ClassCastException.
      AppCompatTextView tvUserPhone = (AppCompatTextView) e_2.g(id, rootView);
      if (tvUserPhone == null) {
        break missingId;
      }

      return new FragmentMineBinding((ScrollView) rootView, itemBabyInfo, itemCustomer, itemFeedback,
          itemMyCustomBook, itemMyCustomEbook, itemMyMsg, itemMyOrder, itemSetting, tvUserPhone);
    }
    // Reached only by a break. id is the last one assigned, so if item_my_msg is missing the
    // message names it, even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
