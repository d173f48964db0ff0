/*
 * Builds a bottom-sheet list of tappable text rows from Wrapper records gathered by chained
 * builder calls. setTitle, addItem and setCancel convert heights from dp to pixels and store
 * wrappers in mItems, with titles placed at the front. Nothing is drawn until onViewCreated, so
 * the builder calls must come before the view is created. onCreateView supplies a ScrollView
 * holding a vertical LinearLayout, and the private addItem then fills it: rows are rounded by
 * position with optional separators, and cancel rows are added last with their own margins.
 * Tapping any row dismisses the dialog and then runs that row's listener, if it has one.
 */
package com.dordeza.tuwa.basic.utils.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dp2px
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadius

@Suppress("unused", "MemberVisibilityCanBePrivate")
class NormalSheetDialog : BaseSheetDialog() {
   companion object {
      /**
       * Fixed id given to the inner LinearLayout so onViewCreated can find it again with
       * findViewById.
       */
      private const val LINEAR_ID = 0
   }

   /**
    * Serves only as a holder of constants that tag each Wrapper as title, cancel row or ordinary
    * item, and addWrapper uses the tag to pick its list position.
    */
   annotation class DialogType {
      companion object {
         const val TITLE = 0x01
         const val CANCEL = 0x02
         const val ITEM = 0x03
      }
   }

   /**
    * Constants passed to createItemTextView to choose which corners of a row are rounded; BOTTOM
    * has the same value 0x02 as DialogType.CANCEL, so a filter on one also matches the other.
    */
   annotation class ItemType {
      companion object {
         const val TOP = 0x01
         const val BOTTOM = 0x02
         const val NORMAL = 0x03
         const val SINGLE = 0x04
      }
   }

   /**
    * One row of the sheet; height is already in pixels, because every public builder converts it
    * with dp2px before constructing the wrapper.
    */
   data class Wrapper(
         var info: String,
         var type: Int = DialogType.ITEM,
         var textSize: Float,
         var color: Int,
         var backgroundColor: Int,
         var height: Int,
         var view: View? = null,
         var listener: (() -> Unit)? = null
   )

   /**
    * Created lazily by addWrapper; if no builder method is called it stays null and the sheet is
    * empty.
    */
   private var mItems: MutableList<Wrapper>? = null//item项记录

   private var mTvDefaultColor = Color.BLUE//字体默认颜色

   private var mItemBackGroundColor = Color.parseColor("#FFFFFF")//item背景默认颜色
   private var mTvDefaultTextSize = 16f//字体默认大小
   /**
    * In dp, converted to pixels by the builders.
    */
   private var mTvHeight = 45//字体默认高度
   private var mTvRadius = 25f//边角大小

   /**
    * Used as pixel margins, with no dp conversion, and only around cancel rows.
    */
   private var mMarginTop = 20//距离上方的顶部距离
   private var mMarginBottom = 20//距离底部的距离

   private lateinit var mLinearLayout: LinearLayout

   private var mStyleAnim: Int = R.style.SheetDialogAnimation

   /**
    * When false, no separators are placed between the non-cancel rows.
    */
   private var mShowLine = true//是否显示间隔

   /**
    * Custom separator from setLine; a View can have only one parent, so it fills the first
    * separator slot and later slots fall back to createDefaultLine.
    */
   private var mLine: View? = null

   /**
    * Fills mLinearLayout from mItems in order; it needs mLinearLayout to be assigned, so it runs
    * only from onViewCreated.
    */
   private fun addItem() {
      var dialogCount = 0 //dialog内部的item布局数量
      // Because ItemType.BOTTOM equals DialogType.CANCEL, this counts every wrapper except cancel
      // rows.
      mItems?.filter { it.type != ItemType.BOTTOM }?.let {
         dialogCount = it.size
      }

      // Example: a title plus two items gives 3, so the title is TOP, the first item NORMAL and
      // the last BOTTOM; a lone item gives 1 and is fully rounded; 0 makes the loop below draw
      // nothing.
      when (dialogCount) {
         1 -> {//单个item
            mItems?.filter { it.type != DialogType.CANCEL }?.forEach {
               mLinearLayout.addView(
                     createItemTextView(
                           it,
                           ItemType.SINGLE
                     )
               )
            }
         }
         else -> {//标题 多个item
            mItems?.filter { it.type != ItemType.BOTTOM }
                  ?.forEachIndexed { index, wrapper ->
                     val textView = when (index) {
                        0 -> {//第一个的item特殊处理背景
                           createItemTextView(
                                 wrapper,
                                 ItemType.TOP
                           )
                        }
                        // Reached only for the last index when there are at least two rows, since
                        // index 0 is matched first.
                        dialogCount - 1 -> {//最后一个的bottom也特殊处理背景
                           createItemTextView(
                                 wrapper,
                                 ItemType.BOTTOM
                           )
                        }
                        else -> {
                           createItemTextView(wrapper, ItemType.NORMAL)
                        }
                     }

                     // Inside this loop index is always below dialogCount, so a separator goes
                     // before every row except the first whenever mShowLine is true.
                     if (index != 0 && index < dialogCount && mShowLine) { //index=0无 又因为的最后一个是取消item 不在循环内所以不添加间隔
                        // The parent check keeps the same custom line from being added a second
                        // time.
                        mLinearLayout.addView(mLine?.takeIf { it.parent == null } ?: createDefaultLine())
                     }
                     mLinearLayout.addView(textView)
                  }
         }

      }

      //取消按钮另外添加
      mItems?.filter { it.type == DialogType.CANCEL }?.forEach {
         // Cancel rows come after all other rows no matter when setCancel was called, each fully
         // rounded and spaced by mMarginTop and mMarginBottom.
         mLinearLayout.addView(
               createItemTextView(
                     it,
                     ItemType.SINGLE,
                     mMarginTop,
                     mMarginBottom
               )
         )
      }

   }

   /**
    * Titles are inserted at index 0, so with several setTitle calls the latest appears first; a
    * type other than the three constants adds nothing.
    */
   private fun addWrapper(
         wrapper: Wrapper,
         type: Int = DialogType.ITEM
   ) {
      if (mItems == null) {
         mItems = ArrayList()
      }
      when (type) {
         DialogType.TITLE//标题
                  -> mItems?.add(0, wrapper)
         DialogType.CANCEL//取消
                  -> mItems?.add(wrapper)
         DialogType.ITEM//item
                  -> mItems?.add(wrapper)
      }
   }

   @SuppressLint("ResourceAsColor")
   private fun createDefaultLine(): View {
      val line = View(context)
      line.setBackgroundColor(Color.parseColor("#FFCCCCCC"))//默认线条颜色
      line.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            1
      )
      return line
   }

   private fun createItemTextView(
         wrapper: Wrapper,
         type: Int,
         marginTop: Int = 0,
         marginBottom: Int = 0
   ): TextView {
      val tv = TextView(context)
      tv.text = wrapper.info
      tv.gravity = Gravity.CENTER
      tv.textSize = wrapper.textSize
      tv.setTextColor(wrapper.color)
      // setHeight fixes the row at the wrapper's pixel height, overriding the MATCH_PARENT height
      // in the layout params below.
      tv.height = wrapper.height
      val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
      )
      layoutParams.gravity = Gravity.CENTER
      layoutParams.setMargins(0, marginTop, 0, marginBottom)
      tv.layoutParams = layoutParams
      // Every row, title included, closes the dialog before its listener runs; title and cancel
      // rows carry no listener, so tapping them only dismisses.
      tv.extSetOnClickNoRepeat {
         dismiss()
         wrapper.listener?.invoke()
      }

      //圆角
      when (type) {
         ItemType.TOP//第一个item的背景是上边框圆角
                  -> tv.extSetRadius(
                  wrapper.backgroundColor,
                  mTvRadius, mTvRadius, 0f, 0f
            )
         ItemType.BOTTOM//最后一个item的下边框圆角
                  -> tv.extSetRadius(
                  wrapper.backgroundColor,
                  0f, 0f,
                  mTvRadius, mTvRadius
            )
         ItemType.NORMAL//中间item背景无圆角
                  -> tv.extSetRadius(
                  wrapper.backgroundColor,
                  0f, 0f, 0f, 0f
            )
         ItemType.SINGLE//只有一个item背景圆角
                  -> tv.extSetRadius(
                  wrapper.backgroundColor,
                  mTvRadius
            )
      }
      return tv
   }

   /**
    * Gravity and width scale fall back to bottom and 95% only when not set earlier, while the
    * animation style is applied on every call.
    */
   private fun setSweetDefault() {
      if (getGravity() == null) {
         setGravity(Gravity.BOTTOM)
      }
      if (getWidthScale() == null) {
         setWidthScale(0.95f)
      }
      setWindowAnimations(mStyleAnim)
   }

   override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
   ): View {
      // The ScrollView lets a long list scroll instead of overflowing the window.
      val scrollView = ScrollView(context)
      val linearLayout = LinearLayout(context)
      linearLayout.orientation = LinearLayout.VERTICAL
      linearLayout.id = LINEAR_ID
      scrollView.addView(linearLayout)
      return scrollView
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      setSweetDefault()
      // Assigns the lateinit layout before addItem reads it; swapping these two steps would throw.
      mLinearLayout = view.findViewById(LINEAR_ID)
      addItem()
   }

   /**
    * 设置取消
    */
   fun setCancel(
         title: String,
         textSize: Float = mTvDefaultTextSize,
         color: Int = mTvDefaultColor,
         backgroundColor: Int = mItemBackGroundColor,
         height: Int = mTvHeight
   ): NormalSheetDialog {
      // Converted here so Wrapper.height and createItemTextView work in pixels.
      val h = height.dp2px()
      val w = Wrapper(
            title,
            DialogType.CANCEL,
            textSize,
            color,
            backgroundColor,
            h
      )
      addWrapper(
            w,
            DialogType.CANCEL
      )
      return this
   }

   /**
    * 设置标题
    */
   fun setTitle(
         title: String,
         textSize: Float = 12f,
         color: Int = Color.parseColor("#FF999999"),
         backgroundColor: Int = mItemBackGroundColor,
         height: Int = 40
   ): NormalSheetDialog {
      // A title defaults to 40 dp high with smaller gray text and gets no click listener.
      val h = height.dp2px()
      val w = Wrapper(
            title,
            DialogType.TITLE,
            textSize,
            color,
            backgroundColor,
            h
      )
      addWrapper(
            w,
            DialogType.TITLE
      )
      return this
   }

   /**
    * Public builder overload of the private addItem(); appends a row whose listener runs after the
    * dialog dismisses.
    */
   fun addItem(
         info: String,
         textSize: Float = mTvDefaultTextSize,
         color: Int = mTvDefaultColor,
         backgroundColor: Int = mItemBackGroundColor,
         height: Int = mTvHeight,
         clickListener: (() -> Unit)? = null
   ): NormalSheetDialog {
      val h = height.dp2px()
      val w = Wrapper(
            info,
            DialogType.ITEM,
            textSize,
            color,
            backgroundColor,
            h,
            null,
            clickListener
      )
      addWrapper(w)
      return this
   }

   /**
    * If this view already has a parent when rows are built, it is skipped and default lines are
    * used instead.
    */
   fun setLine(view: View): NormalSheetDialog {
      this.mLine = view
      return this
   }

   /**
    * Takes pixels, since createItemTextView passes the value straight to setMargins.
    */
   fun setMarginBottom(margin: Int): NormalSheetDialog {
      mMarginBottom = margin
      return this
   }

   fun setMarginTop(margin: Int): NormalSheetDialog {
      mMarginTop = margin
      return this
   }


   /**
    * 设置间隔
    */
   fun setShowLine(show: Boolean): NormalSheetDialog {
      this.mShowLine = show
      return this
   }
}
