/*
 * Sets up the home banner when the banner list arrives, and does nothing when the list is null.
 * The list is copied into a BannerImageAdapter, and the banner is sized and styled with alpha page
 * transitions and a circle indicator. The banner is then started and given a click listener that
 * receives the same list and the fragment.
 */
package com.dordeza.tuwa.ui.main.fragment

import com.dordeza.tuwa.basic.utils.DisplayUtil
import com.dordeza.tuwa.data.bean.STHomeBannerModel
import com.dordeza.tuwa.ui.main.adapter.BannerImageAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.AlphaPageTransformer
import app.callbacks.ListenerDispatcher
import kotlin.math.roundToInt

class BannerListHandler : (List<STHomeBannerModel>?) -> Unit {
    private val fragment: MainHomeFragment

    constructor(fragment: MainHomeFragment) {
        this.fragment = fragment
    }

    override fun invoke(list: List<STHomeBannerModel>?) {
        if (list == null) {
            return
        }
        val adapter = BannerImageAdapter(list.toMutableList())
        // Banner height follows the screen width at a fixed aspect ratio
        fragment.binding.bannerMain.layoutParams.height = (DisplayUtil.getScreenWidth() / 1.99).roundToInt()
        // This ties the banner to the fragment's lifecycle.
        fragment.binding.bannerMain.addBannerLifecycleObserver(fragment)
        fragment.binding.bannerMain.setBannerGalleryEffect(0, 0)
        fragment.binding.bannerMain.setPageTransformer(AlphaPageTransformer())
        fragment.binding.bannerMain.addPageTransformer(AlphaPageTransformer())
        val banner = fragment.binding.bannerMain
        val context = fragment.requireContext()
        banner.setIndicator(CircleIndicator(context))
        fragment.binding.bannerMain.setAdapter(adapter)
        fragment.binding.bannerMain.start()
        val banner1 = fragment.binding.bannerMain
        banner1.setOnBannerListener(ListenerDispatcher(9, list, fragment))
    }
}
