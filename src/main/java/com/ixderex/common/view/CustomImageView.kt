/*
 * Draws the image, then paints white shapes over parts of its edges so the frame looks curved. The
 * set of shapes comes from a mode string, which is read from the cornerMode attribute or set by
 * setImageType. onDraw builds one Path of quarter-circle arcs on every draw, sized from the width
 * only.
 */
package com.ixderex.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ixderex.common_utils.R

/**
 * 커스텀 이미지 뷰(외부보이는 라인테두리는 동그레서 보여 주고, 내부는 각형태로 보이도록한)
 *
 */
@SuppressLint("Recycle", "CustomViewStyleable")
class CustomImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {
    private var mode: String = ""
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomImageView)
        // A missing attribute becomes the string "null", which matches no branch and gives the
        // default shape.
        mode = a.getString(R.styleable.CustomImageView_cornerMode).toString()
        a.recycle()
    }
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val path = Path()
        val w: Float = measuredWidth.toFloat()
        val h: Float = measuredHeight.toFloat()
        // Arc boxes are br-sized squares, so each curve has radius w/6; for example, w=90 and
        // h=120 give br=30, right=60, top=60 and bottom=90.
        val br = w / 3
        val right = w - br
        val top = h / 2
        val bottom = h - br
        val centerX = w / 2
        when(mode) {
            "I" -> {
                // Fills the area between the edge and two arcs that meet br/2 inward at
                // mid-height, on the right side and then on the left.
                path.moveTo(w, top)
                path.arcTo(right, top - br, right + br, top, 0f, 90f, false)
                path.arcTo(right, top, right + br, top + br, 270f, 90f, false)
                path.moveTo(0f, top)
                path.arcTo(0f, top - br, br, top, 90f, 90f, false)
                path.arcTo(0f, top, br, top + br, 180f, 90f, false)
            }
            "O" -> {
                // Fills each corner outside a quarter circle, so all four corners look rounded.
                path.moveTo(w, 0f)
                path.arcTo(right, 0f, w, br, -90f, 90f, false)
                path.moveTo(w, h)
                path.arcTo(right, bottom, w, h, 0f, 90f, false)
                path.moveTo(0f, 0f)
                path.arcTo(0f, 0f, br, br, 180f, 90f, false)
                path.moveTo(0f, h)
                path.arcTo(0f, bottom, br, h, 90f, 90f, false)
            }
            "R" -> {
                // 오른쪽 라인
                path.moveTo(w, 0f)
                path.arcTo(right, 0f, w, br, -90f, 90f, false)
                path.moveTo(w, top)
                path.arcTo(right, top - br, right + br, top, 0f, 90f, false)
                path.arcTo(right, top, right + br, top + br, 270f, 90f, false)
                // Draws the same kind of pointed shape, centered on the bottom edge.
                path.moveTo(centerX, h)
                path.arcTo(centerX - br, bottom, centerX, bottom + br, 0f, 90f, false)
                path.arcTo(centerX, bottom, centerX + br, bottom + br, 90f, 90f, false)
            }
            else -> {
                // Default: rounded top-right and bottom-right corners, plus the point at the
                // middle of the right edge.
                path.moveTo(w, 0f)
                path.arcTo(right, 0f, w, br, -90f, 90f, false)
                path.moveTo(w, top)
                path.arcTo(right, top - br, right + br, top, 0f, 90f, false)
                path.arcTo(right, top, right + br, top + br, 270f, 90f, false)
                path.moveTo(w, h)
                path.arcTo(right, bottom, w, h, 0f, 90f, false)
            }
        }
        path.close()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        canvas.drawPath(path, paint)
    }

    fun setImageType(type: String) {
        // There is no invalidate here, so the new shape shows on the next redraw.
        mode = type
    }
}
