/*
 * A base class of overridable defaults plus a companion of static helpers. Most instance methods
 * pass their input through unchanged, return empty or constant results, or do nothing, so a
 * subclass overrides only the behaviour it needs. The companion helpers share no state except the
 * nullable `instance` field. handleDeleteEmoji is the one multi-step path: findEmojiBefore and
 * findEmojiAfter first widen the caret by code points, then the range grows to cover every emoji
 * span it touches, and the range is deleted inside one batch edit. createCameraConfig refuses a
 * config where both of two options are set.
 */
package app.compat

import android.animation.ValueAnimator
import android.app.Activity
import android.app.FragmentManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.method.TransformationMethod
import android.util.Size
import android.view.inputmethod.InputConnection
import androidx.camera.core.impl.e1_2
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.q_2
import androidx.camera.core.impl.x0_2
import androidx.camera.core.impl.z0_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.w_2
import app.callbacks.CompatCallbacks
import app.camera.CameraDetails
import app.camera.CameraDetailsSource
import app.camera.CameraSettings
import app.camera.CaptureOptions
import app.camera.SettingsBuilder
import app.camera.SettingsHolder
import app.concurrent.PendingResult
import app.futures.FutureFactory
import app.listeners.StateListener
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

open class CompatHelper() : CompatCallbacks, q_2, StateListener {

    /**
     * Both secondary constructors ignore their arguments and just delegate to the no-argument
     * constructor.
     */
    constructor(mode: Int) : this()

    constructor(values: IntArray, animator: ValueAnimator) : this()

    companion object {
        // Shared, nullable and mutable; no code in this class assigns it.
        @JvmField
        var instance: CompatHelper? = null

        @JvmStatic
        fun matchesParenthesized(current: String, expected: String?): Boolean {
            if (current == expected) {
                return true
            }
            if (current.isEmpty()) {
                return false
            }
            var i = 0
            var depth = 0
            while (i < current.length) {
                val ch = current[i]
                // The post-increment makes this test apply to the first character only, and leaves
                // i one past the current index for the length check below.
                if (i++ == 0 && ch != '(') {
                    // The expression doesn't start with an opening parenthesis.
                    return false
                }
                if (ch == '(') {
                    depth++
                } else if (ch == ')') {
                    // When the first group closes before the last character, as in "(a)(b)" where
                    // depth reaches 0 at i=3 of 6, the parentheses don't wrap the whole string.
                    if (--depth == 0 && i != current.length) {
                        // The expression's first parenthesis doesn't match with the last position.
                        return false
                    }
                }
            }
            // A nonzero depth means the parentheses are unbalanced, as in "((a)", which is
            // rejected.
            if (depth == 0) {
                val inner = current.substring(1, current.length - 1)
                return inner.trim() == expected
            }
            return false
        }

        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: androidx.lifecycle.o_2) {
            if (activity is w_2) {
                val lifecycle: androidx.lifecycle.q_2 = (activity as w_2).lifecycle
                if (lifecycle is androidx.lifecycle.y_2) {
                    (lifecycle as androidx.lifecycle.y_2).e(event)
                }
            }
        }

        @JvmStatic
        fun createTriggerName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        @JvmStatic
        fun initLifecycleDispatcher(activity: Activity) {
            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29+, we can register for the correct Lifecycle callbacks directly
                activity.registerActivityLifecycleCallbacks(p0_2())
            }
            val manager: FragmentManager = activity.fragmentManager
            val fragmentTag = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"
            // The tag lookup keeps a repeated call from adding a second fragment.
            if (manager.findFragmentByTag(fragmentTag) == null) {
                manager.beginTransaction()
                        .add(q0_2(0), fragmentTag)
                        .commit()
                // Runs the commit at once, so a later call in the same frame already finds the
                // fragment.
                manager.executePendingTransactions()
            }
        }

        @JvmStatic
        fun handleDeleteEmoji(
                inputConnection: InputConnection?,
                editable: Editable?,
                beforeLength: Int,
                afterLength: Int,
                inCodePoints: Boolean
        ): Boolean {
            @Suppress("UNUSED_VARIABLE")
            val emojiState = androidx.emoji2.text.l_2.i
            if (editable != null && inputConnection != null) {
                if (beforeLength < 0 || afterLength < 0) {
                    return false
                }
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart == -1 || selectionEnd == -1) {
                    return false
                }
                if (selectionStart != selectionEnd) {
                    // There is a selection, don't do anything.
                    return false
                }
                // Here the lengths count code points, so a surrogate pair counts as one.
                if (inCodePoints) {
                    selectionStart = findEmojiBefore(editable, selectionStart, beforeLength)
                    selectionEnd = findEmojiAfter(editable, selectionEnd, afterLength)
                    if (selectionStart == -1 || selectionEnd == -1) {
                        return false
                    }
                } else {
                    // Char counts are just clamped to the text bounds.
                    selectionStart = max(0, selectionStart - beforeLength)
                    selectionEnd = min(editable.length, selectionEnd + afterLength)
                }
                val spans = editable.getSpans(selectionStart, selectionEnd, androidx.emoji2.text.z_2::class.java)
                if (spans == null || spans.isEmpty()) {
                    return false // there are no EMOJIS, do nothing.
                }
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    // Grows the range to the union of all overlapping spans, so no emoji is left
                    // half deleted.
                    selectionStart = min(spanStart, selectionStart)
                    selectionEnd = max(spanEnd, selectionEnd)
                }
                selectionStart = max(selectionStart, 0)
                selectionEnd = min(selectionEnd, editable.length)
                // The batch makes the input connection see the deletion as one edit.
                inputConnection.beginBatchEdit()
                editable.delete(selectionStart, selectionEnd)
                inputConnection.endBatchEdit()
                return true // we deleted an emoji
            }
            return false
        }

        // Walks backwards from cursorStart, counting a low-then-high surrogate pair as one code
        // point. It returns -1 for a bad start or a broken pair. Example: text "a" plus a pair at
        // 1..2, cursor 3, max 1 gives 1.
        private fun findEmojiBefore(editable: CharSequence, cursorStart: Int, maxCharacters: Int): Int {
            var maxCharactersVar = max(maxCharacters, 0)
            var currentCursor = cursorStart
            if (currentCursor < 0 || editable.length < currentCursor || maxCharactersVar < 0) {
                return -1
            }
            // true while a trail surrogate waits for its lead surrogate
            var waitingForLead = false
            while (true) {
                if (maxCharactersVar == 0) {
                    return currentCursor
                }
                currentCursor--
                if (currentCursor < 0) {
                    // Running out of text before the count is reached stops at index 0, unless a
                    // pair is left half read.
                    return if (waitingForLead) -1 else 0
                }
                val current: Char = editable.get(currentCursor)
                if (waitingForLead) {
                    if (!Character.isHighSurrogate(current)) {
                        // a trail surrogate without its lead surrogate.
                        return -1
                    }
                    // consumed a surrogate pair
                    maxCharactersVar--
                    waitingForLead = false
                } else if (!Character.isSurrogate(current)) {
                    maxCharactersVar--
                } else if (Character.isHighSurrogate(current)) {
                    // the first surrogate must be a trail.
                    return -1
                } else {
                    waitingForLead = true
                }
            }
        }

        // Mirror of findEmojiBefore going forward: a high surrogate must be followed by a low one.
        // Example: a pair at 0..1, cursor 0, max 1 gives 2.
        private fun findEmojiAfter(editable: CharSequence, cursorEnd: Int, maxCharacters: Int): Int {
            var end = cursorEnd
            var maxRemaining = max(maxCharacters, 0)
            val length = editable.length
            if (end < 0 || length < end || maxRemaining < 0) {
                return -1
            }
            // true while a lead surrogate waits for its trail surrogate
            var waitingForTrail = false
            while (true) {
                if (maxRemaining == 0) {
                    return end
                }
                if (end >= length) {
                    // Reaching the end of the text returns its length, unless a lead surrogate is
                    // still unpaired.
                    return if (waitingForTrail) -1 else length
                }
                val current: Char = editable.get(end)
                if (waitingForTrail) {
                    if (!Character.isLowSurrogate(current)) {
                        // a lead surrogate without its trail surrogate.
                        return -1
                    }
                    maxRemaining--
                    end++
                    waitingForTrail = false
                } else if (!Character.isSurrogate(current)) {
                    maxRemaining--
                    end++
                } else if (Character.isLowSurrogate(current)) {
                    // the first surrogate must be a lead.
                    return -1
                } else {
                    end++
                    waitingForTrail = true
                }
            }
        }
    }

    open fun reset() {}

    /**
     * True also for subclasses of GenericCompatHelper.
     */
    open fun isGenericSubclass(): Boolean {
        return this is GenericCompatHelper
    }

    /**
     * Passes the array through, null included.
     */
    open fun filterInputs(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    /**
     * Passes the method through, null included.
     */
    open fun wrapTransformation(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    open fun setEnabledState(enabled: Boolean) {
        // No-op
    }

    open fun setVisibleState(visible: Boolean) {
        // No-op
    }

    /**
     * Ignores topLeft and topRight and only adds a line to (radius, 0) on the delegate.
     */
    open fun applyRadius(radius: Float, topLeft: Float, topRight: Float, delegate: PathBuilder) {
        delegate.lineTo(radius, 0f)
    }

    open fun isDisabled(): Boolean {
        return false
    }

    open fun clearState() {
        // No-op
    }

    /**
     * Plain delegation to the source's details().
     */
    open fun getCameraInfo(cameraFactory: CameraDetailsSource): CameraDetails {
        return cameraFactory.details()
    }

    /**
     * Reading an option that isn't set throws IllegalArgumentException, which is treated as null.
     * The second option is read only when the first is set, and having both set throws.
     */
    open fun createCameraConfig(useCaseGroup: SettingsBuilder): SettingsHolder {
        val config: x0_2 = useCaseGroup.config
        var firstValue: Any? = null
        try {
            firstValue = config.x(androidx.camera.core.impl.p0_2.g0)
        } catch (e: IllegalArgumentException) {
            // An option that cannot be read counts as not set.
        }
        if (firstValue != null) {
            var secondValue: Any? = null
            try {
                secondValue = config.x(androidx.camera.core.impl.p0_2.j0)
            } catch (e: IllegalArgumentException) {
                // An option that cannot be read counts as not set.
            }
            if (secondValue != null) {
                throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
            }
        }
        return SettingsHolder(l0_2(z0_2.a(config)))
    }

    /**
     * Builds directly, without the conflict check that createCameraConfig does.
     */
    open fun getCameraConfig(useCaseGroup: SettingsBuilder): CameraSettings {
        return useCaseGroup.build()
    }

    /**
     * Ignores both arguments and returns an empty list.
     */
    open fun queryProviders(
        manager: PackageManager?,
        intent: Intent?
    ): List<*> {
        return Collections.emptyList<Any>()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(
        manager: PackageManager,
        packageName: String?
    ): Array<Signature?>? {
        // Throws NameNotFoundException when the package isn't installed.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    open fun getProviderInfo(info: ResolveInfo?): ProviderInfo {
        // Throws on every call.
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }

    override fun a(size: Size, options: e1_2) {
    }

    override fun b(boolean: Boolean) {
    }

    override fun c(int: Int) {
    }

    /**
     * Ignores its arguments and returns an already completed result holding an empty list.
     */
    override fun d(int: Int, int2: Int, list: ArrayList<*>?): PendingResult<*>? {
        return FutureFactory.completed(Collections.emptyList<Any>())
    }

    /**
     * Always false.
     */
    override fun e(request: CaptureOptions): Boolean {
        return false
    }

    /**
     * Always null.
     */
    override fun f(): CaptureOptions? {
        return null
    }

    override fun g() {
    }

    override fun h(int: Int, any: Any?) {
    }
}
