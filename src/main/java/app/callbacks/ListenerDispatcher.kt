/*
 * Handles banner clicks, tab setup and wheel-picker selections on one class, casting data and host
 * to whatever each callback needs. A banner click opens a web page for that banner's link, and tab
 * configuration builds a styled label for each category. A picker selection stores the chosen
 * option's position in the settings model held by the view model, resets the type, and saves. For
 * picker callbacks, kind picks the screen, and host must hold the same option array the picker was
 * built from, because the stored grade is an index into that array.
 */
package app.callbacks

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Surface
import android.widget.TextView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.WebActivity
import com.dordeza.tuwa.basic.starotble.ResultMarker
import com.dordeza.tuwa.basic.starotble.StatusListener
import com.dordeza.tuwa.basic.utils.dp2px
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel
import com.dordeza.tuwa.data.bean.STAICardFunctionThemeSettingModel
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel
import com.dordeza.tuwa.data.bean.STHomeBannerModel
import com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionArithmeticAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionThemeAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardSystemBookAct
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import com.dordeza.tuwa.ui.main.fragment.MainHomeFragment
import com.youth.banner.listener.OnBannerListener
import compat.ContextColorUtil
import kotlin.jvm.internal.Ref
import picker.WheelSelectListener
import planwidget.PickerItem
import planwidget.PickerOption
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.concurrent.Executor

/**
 * The roles of data and host swap between callbacks: for banners and tabs, data is the list and
 * host the screen, but for picker selections data is the screen and host the option holder.
 */
class ListenerDispatcher(
    val kind: Int,
    val data: Any,
    val host: Any
) : WheelSelectListener, TabLayoutMediator.TabConfigurationStrategy,
    OnBannerListener<Any?>, ResultMarker, StatusListener {
    override fun OnBannerClick(banner: Any?, position: Int) {
        val banners = data as List<STHomeBannerModel>
        val fragment = host as MainHomeFragment

        val item = banners[position]
        // Banners with an empty link do nothing on click.
        if (item.link.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("tuwa.web.url", item.link)
            bundle.putString("tuwa.web.title", item.title)
            fragment.launchActivity(WebActivity::class.java, bundle)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tempList = data as List<STAICardSrcCategoryModel>
        val self = host as STAICardSystemBookAct

        // position indexes the category list directly, so the list must line up with the tabs the
        // mediator creates.
        val item = tempList[position]
        // Each tab gets a fresh centred 100 by 36 dp label in the theme colour on a white rounded
        // background.
        val tabView = TextView(self)
        tabView.width = dp2px(100)
        tabView.height = dp2px(36)
        tabView.gravity = Gravity.CENTER
        tabView.setTextColor(ContextColorUtil.getColor(self, R.color.theme))
        tabView.extSetRadiusAndColor(
            18F,
            ContextColorUtil.getColor(self, R.color.white)
        )
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        tabView.text = item.name
        tab.customView = tabView
    }

    override fun onOptionSelected(
        option1: PickerItem,
        option2: PickerItem,
        option3: PickerItem,
        option4: PickerItem,
        option5: PickerItem
    ) {
        // kind 6 is the arithmetic practice settings screen; any other kind is the theme settings
        // screen.
        when (kind) {
            6 -> {
                val self = data as STAICardFunctionArithmeticAct
                val optionsArr = host as Ref.ObjectRef<Array<PickerOption>>
                val item0 = option1 as PickerOption
                val model =
                    (self.getViewModel() as TemplateListViewModel).shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel?
                model?.arithmeticGrade = optionsArr.element.indexOf(item0)
                val model1 =
                    (self.getViewModel() as TemplateListViewModel).shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel?
                model1?.arithmeticType = "0"
                // The submit runs even when no model was present to update.
                self.submitSettings()
            }

            else -> {
                val self = data as STAICardFunctionThemeAct
                val optionsArr = host as Ref.ObjectRef<Array<PickerOption>>
                val item0 = option1 as PickerOption
                // This branch reads exportState instead of shareState, storing the theme grade the
                // same way as the arithmetic branch.
                val model =
                    (self.getViewModel() as TemplateListViewModel).exportState.value as STAICardFunctionThemeSettingModel?
                model?.themeFieldGrade = optionsArr.element.indexOf(item0)
                val model1 =
                    (self.getViewModel() as TemplateListViewModel).exportState.value as STAICardFunctionThemeSettingModel?
                model1?.themeFieldType = "0"
                // The save runs after both fields are set, including when the state was null.
                self.saveThemeSetting()
            }
        }
    }
}
