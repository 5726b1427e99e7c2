/*
 * A custom View that draws a pie of text segments with a pointer triangle above the top. Callers
 * set the entries with setSegments and turn the wheel by setting currentRotation, and each setter
 * redraws. setTargetSegment dims all other segments, while forceColor and the alignment choose the
 * colours and the text layout. The spin duration comes from the WheelConfig that the application
 * context returns as a system service.
 */
package com.alnevex.myluckyapp.wheel.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import app.drawable.ColorPalette
import app.ui.getColorFromAttr
import com.alnevex.myluckyapp.R
import com.alnevex.myluckyapp.wheel.config.Alignment
import com.alnevex.myluckyapp.wheel.config.AutoAlignment
import com.alnevex.myluckyapp.wheel.config.RadialAlignment
import com.alnevex.myluckyapp.wheel.config.WheelConfig
import kotlin.random.Random

/**
 * The decision wheel: one segment per entry, drawn clockwise from [currentRotation] (degrees) with
 * the pointer at the top. The spin animator turns it; the landed segment is highlighted.
 */
class SpinWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var segments: List<String> = emptyList()
        private set

    var currentRotation: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var spinAnimator: ValueAnimator? = null

    /** Colours each segment from the palette instead of the theme's two colours. */
    var forceColor: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    val spinSettings: WheelConfig by lazy {
        context.applicationContext.getSystemService(WheelConfig::class.java.name) as WheelConfig
    }

    /** The spin duration of the settings (ms). */
    val animationDuration: Long?
        get() = spinSettings.duration()

    val random: Random = Random.Default

    private var targetSegment: Int? = null
    private var alignment: Alignment = AutoAlignment
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val pointer = Path()
    private val oval = RectF()

    fun setSegments(list: List<String>, animate: Boolean) {
        // toList copies the list, so later changes to the caller's list do not reach the wheel.
        segments = list.toList()
        if (animate) alpha = 0f
        invalidate()
        if (animate) animate().alpha(1f).start()
    }

    fun setTargetSegment(index: Int?) {
        targetSegment = index
        invalidate()
    }

    fun resetTarget() = setTargetSegment(null)

    fun setWheelTextAlignment(alignment: Alignment) {
        this.alignment = alignment
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val count = segments.size
        if (count == 0) return
        // The wheel is a circle fitted to the smaller side of the padded area and centred in it;
        // for example, 300 by 400 after padding gives a radius of 150.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val radius = size / 2f
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        // Canvas angles start at three o'clock and grow clockwise, so segment i begins at
        // currentRotation + i * sweep. With 4 segments and rotation 0, segment 0 covers 0° to 90°.
        val sweep = 360f / count
        val primary = context.getColorFromAttr(R.attr.colorPrimary)
        val secondary = context.getColorFromAttr(R.attr.colorSecondary)
        // Auto alignment turns radial above 8 segments. Radial text uses radius/9 and other text
        // radius/7, about 17 px against 21 px at radius 150.
        val radial = alignment == RadialAlignment || (alignment == AutoAlignment && count > 8)
        textPaint.textSize = radius / if (radial) 9f else 7f
        for (i in 0 until count) {
            // Palette colours are indexed from 1; otherwise even segments use the primary colour
            // and odd segments the secondary colour.
            val color = if (forceColor) ColorPalette.colorFor(i + 1, count) else if (i % 2 == 0) primary else secondary
            val target = targetSegment
            fill.color = color
            // While a target is set, every other segment is drawn at alpha 110 of 255.
            fill.alpha = if (target == null || target == i) 255 else 110
            val start = currentRotation + i * sweep
            canvas.drawArc(oval, start, sweep, true, fill)
            textPaint.color = if (Color.luminance(color) > 0.5f) Color.BLACK else Color.WHITE
            canvas.save()
            // Rotating to the middle of the segment lays its centre line along the positive x
            // axis, so text drawn right of cx falls inside the segment.
            canvas.rotate(start + sweep / 2f, cx, cy)
            val room = if (radial) radius * 0.8f else radius * 0.6f
            val text = TextUtils.ellipsize(segments[i], textPaint, room, TextUtils.TruncateAt.END).toString()
            if (radial) {
                textPaint.textAlign = Paint.Align.RIGHT
                canvas.drawText(text, cx + radius * 0.9f, cy + textPaint.textSize / 3f, textPaint)
            } else {
                textPaint.textAlign = Paint.Align.CENTER
                // Straight text is turned a further 90° about its anchor, at 0.62 of the radius,
                // so it runs across the segment.
                canvas.rotate(90f, cx + radius * 0.62f, cy)
                canvas.drawText(text, cx + radius * 0.62f, cy + textPaint.textSize / 3f, textPaint)
            }
            canvas.restore()
        }
        // The pointer at the top.
        fill.color = context.getColorFromAttr(R.attr.colorOnSurface)
        fill.alpha = 255
        val half = radius / 12f
        pointer.reset()
        // The triangle's base sits radius/12 outside the rim and its tip the same distance inside,
        // pointing down at the segment under the top.
        pointer.moveTo(cx - half, cy - radius - half)
        pointer.lineTo(cx + half, cy - radius - half)
        pointer.lineTo(cx, cy - radius + half)
        pointer.close()
        canvas.drawPath(pointer, fill)
    }
}
