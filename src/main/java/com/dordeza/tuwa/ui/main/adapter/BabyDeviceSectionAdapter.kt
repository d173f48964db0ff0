/*
 * Shows categories as sections of a grouped RecyclerView. Each category becomes a header row with
 * its name and icon, and each product in its list becomes a child row with an image, a name and a
 * button-styled label. categories must be assigned before the adapter is asked for counts, and
 * onProductClick before any row is tapped, because both are lateinit and reading either one
 * earlier throws.
 */
package com.dordeza.tuwa.ui.main.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.data.bean.STTuwaCategoryModel
import com.dordeza.tuwa.data.bean.STTuwaProductModel

import androidx.core.content.ContextCompat
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder

class BabyDeviceSectionAdapter(context: Context) :
    GroupedRecyclerViewAdapter(context) {

    /**
     * Receives the tapped product together with the category that holds it. It is wired to each
     * row's background view in bindChildHolder.
     */
    lateinit var onProductClick: ((STTuwaCategoryModel, STTuwaProductModel) -> Unit)
    lateinit var categories: List<STTuwaCategoryModel>

    // child item layout
    override fun getChildLayoutRes(): Int {
        return R.layout.item_baby_device
    }

    // number of products in a section
    override fun getChildCount(section: Int): Int {
        // Sections map one to one onto categories. For example, list sizes 3, 0 and 2 give three
        // headers, and the middle section shows a header with no rows.
        return categories[section].list.size
    }

    /**
     * These lifecycle hooks are left empty. The adapter keeps no state beyond its two lateinit
     * properties.
     */
    override fun onPrepare() {}
    override fun onAttached() {}

    // number of sections
    override fun getGroupCount(): Int {
        return categories.size
    }

    // section header layout
    override fun getGroupLayoutRes(): Int {
        return R.layout.item_aicard_book_progress_section
    }

    override fun onRelease() {}
    override fun onReset() {}

    override fun bindChildHolder(
        holder: BaseViewHolder?,
        section: Int,
        position: Int
    ) {
        val aiCategoryModel: STTuwaCategoryModel = categories[section]
        val aiBookModel: STTuwaProductModel = aiCategoryModel.list[position]
        // Views are looked up by id on every bind. If the holder is null, the safe calls skip each
        // step instead of throwing.
        val deviceIcon = holder?.getView(R.id.img_baby_device) as ImageView?
        val deviceIconUrl = "http://cdn.example" + aiBookModel.image
        deviceIcon?.extSetImgUrl(deviceIconUrl)
        holder?.setText(R.id.tv_baby_device_name, aiBookModel.name)

        val handleBtn = holder?.getView(R.id.tv_baby_handle_btn) as TextView?
        handleBtn?.extSetRadiusAndColor(20f, ContextCompat.getColor(STUtil.appContext, R.color.black_l2))
        // Every row gets the same label text, and the rounded black styling above is reapplied on
        // each bind.
        val handleStr = STUtil.appContext.getString(R.string.home_add)
        handleBtn?.text = handleStr

        val itemBg = holder?.getView(R.id.view_baby_item_bg)
        val whiteColor = ContextCompat.getColor(STUtil.appContext, R.color.white)
        itemBg?.extSetRadiusAndColor(10f, whiteColor)

        // The listener is replaced on every bind, so a recycled row always reports the category
        // and product it was last bound to.
        itemBg?.apply {
            extSetOnClickNoRepeat{ onProductClick(aiCategoryModel, aiBookModel)}
        }
    }

    /**
     * Header rows show the category name and its icon. The icon path is prefixed in the same way
     * as product images.
     */
    override fun bindGroupHolder(holder: BaseViewHolder?, section: Int) {
        val aiCategoryModel: STTuwaCategoryModel = categories[section]
        holder?.setText(R.id.tv_section_title, aiCategoryModel.name)
        val sectionIcon = holder?.getView(R.id.img_book_category) as ImageView?
        val icon: String = aiCategoryModel.icon
        val sectionIconUrl = "http://cdn.example" + icon
        sectionIcon?.extSetImgUrl(sectionIconUrl)
    }
}
