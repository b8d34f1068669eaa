/*
 * Stands in for TouchImageView of com.github.MikeOrtiz:TouchImageView (served from JitPack only,
 * not Maven Central): an ImageView that the user can pinch to zoom. The app only inflates it from
 * layout/activity_image.xml and uses it as an ImageView, so that is all this provides, with the
 * pinch scaling the view between 1x and 4x.
 */
package com.ortiz.touchview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val zoom = (scaleX * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = zoom
            scaleY = zoom
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }
}
