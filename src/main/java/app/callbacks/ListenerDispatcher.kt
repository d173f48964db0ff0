package app.callbacks

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Surface
import android.widget.TextView
import androidx.camera.core.impl.y_2
import androidx.camera.lifecycle.ProcessCameraProvider
import camera.CameraRuntime
import camera.MeteringAction
import camera.ZoomValue
import cameraview.SurfaceResultCallback
import cameraview.TexturePreview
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
import completion.CompleterResolver
import completion.ErrorInfo
import compat.ContextColorUtil
import executors.CameraExecutors
import futures.ChainedFuture
import futures.FutureUtils
import kotlin.jvm.internal.Ref
import picker.WheelSelectListener
import planwidget.PickerItem
import planwidget.PickerOption
import support.LogTags
import support.MultiCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.concurrent.Executor

/**
 * Dispatches on kind. data and host hold two captured values whose types depend on kind; a pair
 * that doesn't match the branch fails with ClassCastException.
 */
class ListenerDispatcher(
    val kind: Int,
    val data: Any,
    val host: Any
) : CompleterResolver, WheelSelectListener, TabLayoutMediator.TabConfigurationStrategy,
    OnBannerListener<Any?>, ResultMarker, StatusListener {
    override fun onStatusChanged(completer: ErrorInfo): String {
        return when (kind) {
            0 -> {
                val request = data as StillCaptureRequest
                val builder = host as y_2
                // The completer is finished by the still-capture callback added to the builder.
                builder.b(StillCaptureCallback(request, completer))
                "submitStillCapture"
            }

            1 -> {
                val controller = data as MeteringController
                val action = host as MeteringAction
                // The work runs on the controller's executor, which is handed the completer to
                // finish.
                val task = MultiActionTask(1, controller, completer, action)
                controller.executor.execute(task)
                "startFocusAndMetering"
            }

            2 -> {
                val zoom = data as ZoomController
                val value = host as ZoomValue
                (zoom.executor as Executor).execute(MultiActionTask(2, zoom, completer, value))
                "setZoomRatio"
            }

            4 -> {
                val provider = data as ProcessCameraProvider
                val runtime = host as CameraRuntime
                // The future chain is built under the provider's lock. The transform and the
                // callback both run on the default executor, and the callback receives the
                // completer.
                synchronized(provider.a) {
                    val future = ChainedFuture.from(provider.c)
                    val function = ProductCallbackDispatcher(1, runtime)
                    val executor = CameraExecutors.defaultExecutor()
                    FutureUtils.addCallback(
                        FutureUtils.transform(future, function, executor),
                        MultiCallback(11, provider, completer, runtime),
                        CameraExecutors.defaultExecutor()
                    )
                    "ProcessCameraProvider-initializeCameraX"
                }
            }

            else -> {
                val preview = data as TexturePreview
                val surface = host as Surface
                LogTags.check("TextureViewImpl")
                // The completer is finished by the surface result callback.
                preview.surfaceRequest.provideSurface(
                    surface,
                    CameraExecutors.defaultExecutor(),
                    SurfaceResultCallback(1, completer)
                )
                "provideSurface[request=${preview.surfaceRequest} surface=$surface]"
            }
        }
    }

    override fun OnBannerClick(banner: Any?, position: Int) {
        val banners = data as List<STHomeBannerModel>
        val fragment = host as MainHomeFragment

        // position indexes the list directly. A banner with an empty link does nothing when
        // clicked.
        val item = banners[position]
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

        val item = tempList[position]
        val tabView = TextView(self)
        // The label is 100 × 36 dp, and the 18 radius passed below is half that height.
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
        when (kind) {
            6 -> {
                val self = data as STAICardFunctionArithmeticAct
                val optionsArr = host as Ref.ObjectRef<Array<PickerOption>>
                // Only the first picker column is read.
                val item0 = option1 as PickerOption
                val model =
                    (self.getViewModel() as TemplateListViewModel).shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel?
                model?.arithmeticGrade = optionsArr.element.indexOf(item0)
                val model1 =
                    (self.getViewModel() as TemplateListViewModel).shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel?
                model1?.arithmeticType = "0"
                self.submitSettings()
            }

            else -> {
                val self = data as STAICardFunctionThemeAct
                val optionsArr = host as Ref.ObjectRef<Array<PickerOption>>
                val item0 = option1 as PickerOption
                val model =
                    (self.getViewModel() as TemplateListViewModel).exportState.value as STAICardFunctionThemeSettingModel?
                model?.themeFieldGrade = optionsArr.element.indexOf(item0)
                val model1 =
                    (self.getViewModel() as TemplateListViewModel).exportState.value as STAICardFunctionThemeSettingModel?
                model1?.themeFieldType = "0"
                self.saveThemeSetting()
            }
        }
    }
}
