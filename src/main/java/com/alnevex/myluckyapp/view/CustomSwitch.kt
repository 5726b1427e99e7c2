/*
 * A FrameLayout that creates one SwitchMaterial and adds it to itself. Callers set its state
 * through setChecked and listen through setHapticOnCheckedChangeListener, which plays a key-press
 * haptic before calling their listener on every state change.
 */
package com.alnevex.myluckyapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.google.android.material.switchmaterial.SwitchMaterial

/** A settings-row switch that gives haptic feedback when it changes. */
class CustomSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val switchView: CompoundButton = SwitchMaterial(context).also { addView(it) }

    fun setChecked(checked: Boolean) {
        switchView.isChecked = checked
    }

    fun setHapticOnCheckedChangeListener(listener: (CompoundButton, Boolean) -> Any?) {
        // This replaces any earlier listener, and the listener's return value is ignored.
        switchView.setOnCheckedChangeListener { button, checked ->
            button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            listener(button, checked)
        }
    }
}
