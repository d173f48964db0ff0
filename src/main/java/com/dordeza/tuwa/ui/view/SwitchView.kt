/*
 * Compound switch view that inflates its layout into itself and forwards toggle clicks and
 * checked-state changes to two optional callbacks. setSwitch and setText push state into the
 * binding.
 */
package com.dordeza.tuwa.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import app.binding.SwitchItemBinding as ItemSwitchBinding

class SwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // The binding is inflated reflectively through its static inflate method.
    val binding: ItemSwitchBinding = ItemSwitchBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(context), this, true) as ItemSwitchBinding
    /**
     * Called on every checked change, including changes made through setSwitch.
     */
    var iSwitchChange: ((isChecked: Boolean) -> Unit)? = null
    /**
     * Gets the checked state after the click has toggled it.
     */
    var iSwitchClick: ((isClick: Boolean) -> Unit)? = null

    init {

        binding.switchToggle.extSetOnClickNoRepeat {
            iSwitchClick?.invoke(binding.switchToggle.isChecked)
        }
        binding.switchToggle.setOnCheckedChangeListener({ _, isChecked ->
            iSwitchChange?.invoke(isChecked)

        })
    }

    /**
     * Changing the state here also fires iSwitchChange when the value actually changes.
     */
    fun setSwitch(boolean: Boolean) {
        binding.switchToggle.isChecked = boolean
    }

    fun setText(text: String) {
        binding.switchText.text = text
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
