/*
 * Collects the baby's nickname and school grade after the gender screen, with the gender carried
 * in through intent extras. The nickname field feeds BabyGradeViewModel, and a six-item grade grid
 * records the chosen grade in selectedGrade. Both the back and next buttons delegate to
 * BabyGradeClickListener, which reads the view model and selectedGrade to validate and save.
 */
package com.dordeza.tuwa.ui.babyinfo.act

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.databinding.ActivityBabyGradeBinding
import com.dordeza.tuwa.ui.babyinfo.adapter.GradeAdapter
import com.dordeza.tuwa.ui.babyinfo.filter.CharFilter
import com.dordeza.tuwa.ui.babyinfo.filter.InputFilterHelper
import com.dordeza.tuwa.ui.babyinfo.filter.MaxLengthFilter
import com.dordeza.tuwa.ui.babyinfo.vm.BabyGradeViewModel
import f.w.s

class BabyGradeAct : BaseAct(R.layout.activity_baby_grade) {

    // ****************************************************************************** //
    // *----------------------------------- Companion -----------------------------* //
    // ****************************************************************************** //

    companion object {
        /**
         * Index 0 makes BabyGradeClickListener simply finish the activity, which is what the back
         * button uses.
         */
        private const val DEFAULT_GRADE_REQUEST = 0
    }

    /**
     * -1 means no grade has been chosen yet; the grid callback stores a 1-based grade, which the
     * next button checks before saving.
     */
    var selectedGrade = -1

    // ****************************************************************************** //
    // *----------------------------------- Property -----------------------------* //
    // ****************************************************************************** //

    val binding by lazy {
        ActivityBabyGradeBinding.inflate(layoutInflater).apply {
            setContentView(root)
            val created: ViewBinding = this
            if (created is ViewDataBinding) {
                created.lifecycleOwner = this@BabyGradeAct
            }
        }
    }
    /**
     * The viewModels delegate scopes the model to this activity, so it survives configuration
     * changes.
     */
    val viewModel: BabyGradeViewModel by viewModels()

    override fun onAfterCreate() {
        // 只订阅，不处理数据
        viewModel.nextEnabled.observe(this, Observer<Boolean> { })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside this apply block `this` is the view model, so activity references are written as
        // this@BabyGradeAct.
        viewModel.apply {
            binding.ivBack.setOnClickListener(BabyGradeClickListener(DEFAULT_GRADE_REQUEST, this@BabyGradeAct))
            // When extras exist, gender takes the "gender" int, defaulting to 1 if the key is
            // missing; without extras the view model keeps its own value.
            intent.extras?.run { getInt("gender", 1) }?.run {
                gender = this
            }

            // The 16-character limit is set on the widget here and again through MaxLengthFilter
            // below, and both use 16.
            binding.nicknameInput.setMaxLength(16)
            binding.nicknameInput.setHint(getResString(R.string.baby_et_nickname_hint))
            binding.nicknameInput.setInputType(InputType.TYPE_CLASS_TEXT)

            // Each text change from the input's LiveData is passed to the view model's nickname,
            // which the next button later reads through nickname.value.
            binding.nicknameInput.editText.observe(this@BabyGradeAct, Observer<String> {
                nickname.j(it)
            })

            InputFilterHelper.addFilter(binding.nicknameInput.edit, MaxLengthFilter(binding.nicknameInput.edit, 16))
            InputFilterHelper.addFilter(binding.nicknameInput.edit, CharFilter)

            // Three columns lay the six grades out in two rows.
            binding.ryGrade.layoutManager = GridLayoutManager(this@BabyGradeAct, 3)
            binding.ryGrade.adapter = GradeAdapter(
            arrayListOf<String>().apply {
                add(resources.getString(R.string.baby_grade_1))
                add(resources.getString(R.string.baby_grade_2))
                add(resources.getString(R.string.baby_grade_3))
                add(resources.getString(R.string.baby_grade_4))
                add(resources.getString(R.string.baby_grade_5))
                add(resources.getString(R.string.baby_grade_6))
            }) {
                // The adapter reports a 0-based position, so tapping the third item (position 2)
                // stores grade 3.
                selectedGrade = it + 1
                // 点击年级之后收键盘
                currentFocus?.run {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }

            s.c1(binding.btnNext, 28f, ContextCompat.getColor(this@BabyGradeAct, R.color.purple_200))
            // Index 1 selects the validate-and-save branch of BabyGradeClickListener.
            binding.btnNext.setOnClickListener(BabyGradeClickListener(1, this@BabyGradeAct))
        }
    }
}
