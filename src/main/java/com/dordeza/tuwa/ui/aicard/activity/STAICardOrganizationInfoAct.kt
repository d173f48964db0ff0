/*
 * Shows one organization binding record from the intent and, by its status, presents it read-only,
 * offers an unbind button, or turns the form into an editable bind or rebind request.
 * onBindListeners reads the record, fills the fields and wires the status button. A press leads to
 * submitInfo, which copies the form text back into the record and launches the view-model request
 * with its success and error lambdas. The outcome comes back through dataState and errorState,
 * observed in observeViewModel. The record is never kept in a field: each use reads it again from
 * the intent extra.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardOrganizationInfoModel
import com.dordeza.tuwa.ui.aicard.viewmodel.CardListViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.OnErrorFalseGLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.SubmitStudentInfoLambda
import app.binding.AicardOrganizationInfoBinding
import edittext.EditTextUtil
import edittext.NameInputFilter
import store.AICardSession

/**
 * 学习机-绑定机构信息
 */
class STAICardOrganizationInfoAct : BaseVmActivity<AicardOrganizationInfoBinding, CardListViewModel>() {
    companion object {
        /**
         * Forwards to the instance submitInfo, so it runs the same validation and request as a
         * press of the status button.
         */
        fun submitInfo(act: STAICardOrganizationInfoAct) = act.submitInfo()
    }

    override fun inflateBinding() = AicardOrganizationInfoBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<CardListViewModel> = CardListViewModel::class.java

    override fun observeViewModel() {
        super.observeViewModel()

        // it == true turns both a null and a false state into false before the callback receives
        // it.
        viewModel.errorState.observe(this) { OrgUnbindResultCallback(this)(it == true) }

        // dataState is true when the submit succeeded.
        viewModel.dataState.observe(this) { OrganizationSubmitObserver(this)(it == true) }
    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat(onClick = ::close)

        binding.navBar.tvTitle.text = "机构信息"

        val emojiFilter = NameInputFilter(1)

        // 学生姓名输入限制
        EditTextUtil.setMaxLength(binding.etStudentName, 16)
        EditTextUtil.addFilter(binding.etStudentName, emojiFilter)

        // With no record in the intent the screen keeps only the title, the back button and the
        // input limits; no field is filled and the status button keeps its layout defaults.
        val model = getOrgInfoFromIntent() ?: return

        binding.tvOrganizationName.text = model.organizationName
        // Cleared here so that only status 2, which sets its own text, shows a review note.
        binding.unpassNoteText.text = ""

        // Disabled first: status 0 leaves it so, while statuses 1 to 4 enable it with their own
        // click action.
        binding.btnStatus.isEnabled = false
        binding.btnStatus.text = getOrgInfoFromIntent()?.bindStatusBtnStr() ?: ""
        // Status picks the mode: 0 is read-only with the note shown, 1 is read-only with the class
        // shown and the button bound to unbind, 2 is editable with the failure note and a
        // resubmit, 3 and 4 give an empty editable form that binds anew, and any other value hides
        // the button.
        when (getOrgInfoFromIntent()?.status) {
            0 -> {
                binding.classLayout.visibility = View.GONE
                binding.etStudentName.isEnabled = false
                binding.etStudentName.setText(getOrgInfoFromIntent()!!.studentName)
                binding.studentPhoneInput.isEnabled = false
                binding.studentPhoneInput.setText(getOrgInfoFromIntent()!!.studentPhone)
                binding.studentNoteLayout.visibility = View.VISIBLE
                binding.studentNoteInput.isEnabled = false
                binding.studentNoteInput.setText(getOrgInfoFromIntent()!!.parentNote)
            }

            1 -> {
                binding.classLayout.visibility = View.VISIBLE
                binding.tvClassName.text = getOrgInfoFromIntent()!!.className
                binding.etStudentName.isEnabled = false
                binding.etStudentName.setText(getOrgInfoFromIntent()!!.studentName)
                binding.studentPhoneInput.isEnabled = false
                binding.studentPhoneInput.setText(getOrgInfoFromIntent()!!.studentPhone)
                binding.studentNoteLayout.visibility = View.GONE

                binding.btnStatus.isEnabled = true
                binding.btnStatus.extSetOnClickNoRepeat(onClick = UnbindConfirmLambda(this))
            }

            2 -> {
                // 审核失败
                binding.classLayout.visibility = View.GONE
                binding.etStudentName.isEnabled = true
                binding.etStudentName.setText(getOrgInfoFromIntent()!!.studentName)
                binding.studentPhoneInput.isEnabled = true
                binding.studentPhoneInput.setText(getOrgInfoFromIntent()!!.studentPhone)
                binding.studentNoteLayout.visibility = View.VISIBLE
                binding.studentNoteInput.isEnabled = true
                binding.studentNoteInput.setText(getOrgInfoFromIntent()!!.parentNote)
                binding.unpassNoteText.text = "*审核失败：${getOrgInfoFromIntent()!!.unpassNote}"
                binding.btnStatus.isEnabled = true
                binding.btnStatus.extSetOnClickNoRepeat(onClick = ::rebindClick)
            }

            3, 4 -> {
                binding.classLayout.visibility = View.GONE
                binding.etStudentName.isEnabled = true
                binding.etStudentName.setText("")
                binding.studentPhoneInput.isEnabled = true
                binding.studentPhoneInput.setText("")
                binding.studentNoteLayout.visibility = View.VISIBLE
                binding.studentNoteInput.isEnabled = true
                binding.studentNoteInput.setText("")
                binding.btnStatus.isEnabled = true
                binding.btnStatus.extSetOnClickNoRepeat(onClick = ::bindOrg)
            }

            else -> binding.btnStatus.visibility = View.GONE
        }
    }

    private fun close(v: View) {
        finish()
    }

    private fun rebindClick(v: View) {
        submitInfo()
    }

    private fun unbindOrgConfirm(v: View) {
        val model = getOrgInfoFromIntent() ?: return
        STHUD.showLoading()
        viewModel.unbindOrg(model)
    }

    private fun unbindOrgResult(result: Boolean?) {
        if (result == true) {
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun bindOrg(v: View) {
        submitInfo()
    }

    fun submitInfo() {
        // Only the student name is required; the phone and note are sent even when they are empty.
        val info = getOrgInfoFromIntent() ?: return
        val studentName: String = binding.etStudentName.text.toString()
        if (studentName.isEmpty()) {
            STHUD.showToast("请输入学生真实姓名")
            return
        }
        // The typed text is written into the record handed to the submit lambda, so the request
        // carries the form values rather than those from the intent.
        info.studentName = studentName
        info.studentPhone = binding.studentPhoneInput.text.toString()
        info.parentNote = binding.studentNoteInput.text.toString()

        // Disabled before the request so that repeated presses cannot start a second submit while
        // one is running.
        binding.btnStatus.isEnabled = false
        STHUD.showLoading()
        // Without a current card no request is made and the loading HUD is closed at once.
        if (AICardSession.currentAICard != null) {
            viewModel.launch(
                SubmitStudentInfoLambda(viewModel, info),
                OnErrorFalseGLambda(viewModel)
            )
        } else STHUD.hideLoading()
    }

    private fun submitResult(info: STAICardOrganizationInfoModel?) {
        binding.btnStatus.isEnabled = true
        if (info == null) return
        setResult(RESULT_OK, intent)
        finish()
    }

    fun getOrgInfoFromIntent(): STAICardOrganizationInfoModel? {
        // The cast gives null when the extra is missing but throws ClassCastException if the key
        // holds an object of another type.
        return intent.extras?.getSerializable("tuwa.study.machine.organization.info") as STAICardOrganizationInfoModel?
    }
}
