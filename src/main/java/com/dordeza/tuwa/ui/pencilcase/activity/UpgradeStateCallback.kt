/*
 * Redraws the firmware upgrade screen from a FirmwareState. Each call first makes the nav bar and
 * back button visible and hides the progress bar and its percentage. The status branch then sets
 * the image, headline, version detail visibility and back button label for CHECK, LAST, UPGRADE,
 * UPGRADEING, SUCCESS or FAILED. Only UPGRADEING overrides that reset, and other statuses keep
 * just the reset.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import app.binding.PencilcaseUpgradeBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.ui.pencilcase.viewmodel.FirmwareState
import com.dordeza.tuwa.ui.pencilcase.viewmodel.FirmwareViewModel
import com.dordeza.tuwa.ui.pencilcase.viewmodel.PencilUpgradeState

/**
 * 根据升级状态刷新界面
 */
class UpgradeStateCallback(
    private val activity: PencilcaseUpgradeActivity
) : Function1<FirmwareState?, Unit> {
    override fun invoke(it: FirmwareState?) {
        // A null state leaves the screen exactly as it was, without even the reset.
        if (it == null) {
            return
        }

        // The reset runs before the branch, so leaving UPGRADEING restores navigation and hides
        // the progress views again.
        activity.getBinding<PencilcaseUpgradeBinding>().apply {
            nav.container.visibility = View.VISIBLE
            btnBack.visibility = View.VISIBLE

            upgradeProgressBar.visibility = View.GONE
            tvUpgradeProgress.visibility = View.GONE
        }

        when (it.status) {
            PencilUpgradeState.CHECK -> {
                activity.getBinding<PencilcaseUpgradeBinding>().apply {
                    topCenterImg.setImageResource(R.drawable.setting_upgrade_checking)

                    tvCheckVersion.text = activity.getString(R.string.pencilcase_check_firm_version)

                    // The version detail views stay hidden until UPGRADE shows them.
                    tvNewVersionDetail.visibility = View.GONE
                    tvNewVersionInfo.visibility = View.GONE
                    tvUpdateAttention.visibility = View.GONE

                    btnBack.text = activity.getString(R.string.back)
                }
            }

            PencilUpgradeState.LAST -> {
                activity.getBinding<PencilcaseUpgradeBinding>().apply {
                    topCenterImg.setImageResource(R.drawable.setting_upgrade_newest)

                    tvUpdateAttention.visibility = View.GONE

                    tvCheckVersion.text = activity.getString(R.string.pencilcase_current_last_version)

                    tvNewVersionDetail.visibility = View.GONE
                    tvNewVersionInfo.visibility = View.GONE

                    btnBack.text = activity.getString(R.string.back)
                }
            }

            PencilUpgradeState.UPGRADE -> {
                activity.getBinding<PencilcaseUpgradeBinding>().apply {
                    topCenterImg.setImageResource(R.drawable.setting_upgrade)

                    tvUpdateAttention.visibility = View.GONE

                    tvCheckVersion.text = activity.getString(R.string.pencilcase_upgrade_find_new_firm)

                    tvNewVersionDetail.visibility = View.VISIBLE
                    // The detail and version texts come from the view model's current upgradeState
                    // value, not from the argument, and a null value leaves the TextView empty.
                    tvNewVersionDetail.text = activity.getViewModel<FirmwareViewModel>().upgradeState.value?.firmVDetail

                    tvNewVersionInfo.visibility = View.VISIBLE
                    tvNewVersionInfo.text = activity.getViewModel<FirmwareViewModel>().upgradeState.value?.firmV

                    // The same button that reads back in CHECK and LAST is labelled upgrade here.
                    btnBack.text = activity.getString(R.string.pencilcase_upgrade)
                }
            }

            PencilUpgradeState.UPGRADEING -> {
                activity.getBinding<PencilcaseUpgradeBinding>().apply {
                    topCenterImg.setImageResource(R.drawable.setting_upgrade_checking)

                    tvUpdateAttention.visibility = View.VISIBLE

                    tvCheckVersion.text = activity.getString(R.string.pencilcase_upgrading)

                    tvNewVersionDetail.visibility = View.GONE
                    tvNewVersionInfo.visibility = View.GONE
                    // tvCurrentVersion is hidden here and in SUCCESS and FAILED, and this callback
                    // never makes it visible again.
                    tvCurrentVersion.visibility = View.GONE

                    btnBack.text = activity.getString(R.string.pencilcase_upgrade)

                    tvNewVersionInfo.visibility = View.GONE

                    // INVISIBLE keeps the nav bar's layout space while hiding it, whereas the back
                    // button is removed from the layout entirely.
                    nav.container.visibility = View.INVISIBLE
                    btnBack.visibility = View.GONE

                    upgradeProgressBar.visibility = View.VISIBLE
                    tvUpgradeProgress.visibility = View.VISIBLE

                    // Each UPGRADEING state restarts the bar at 0 and the label at 0%.
                    upgradeProgressBar.progress = 0
                    tvUpgradeProgress.text = "0%"
                }
            }

            PencilUpgradeState.SUCCESS -> {
                activity.getBinding<PencilcaseUpgradeBinding>().apply {
                    tvUpdateAttention.visibility = View.GONE
                    topCenterImg.setImageResource(R.drawable.setting_upgrade_success)
                    tvCheckVersion.text = activity.getString(R.string.pencilcase_upgrade_success)

                    tvNewVersionDetail.visibility = View.GONE
                    tvCurrentVersion.visibility = View.GONE
                    tvNewVersionInfo.visibility = View.GONE

                    btnBack.text = activity.getString(R.string.confirm)
                }
            }

            PencilUpgradeState.FAILED -> {
                activity.getBinding<PencilcaseUpgradeBinding>().apply {
                    tvUpdateAttention.visibility = View.GONE
                    topCenterImg.setImageResource(R.drawable.setting_upgrade_failure)
                    tvCheckVersion.text = activity.getString(R.string.pencilcase_upgrade_failure)

                    tvNewVersionDetail.visibility = View.GONE
                    tvCurrentVersion.visibility = View.GONE
                    tvNewVersionInfo.visibility = View.GONE

                    // After a failure the back button is labelled as a repeat upgrade.
                    btnBack.text = activity.getString(R.string.pencilcase_repeat_upgrade)
                }
            }

            else -> {}
        }
    }
}
