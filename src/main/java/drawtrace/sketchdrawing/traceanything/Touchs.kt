/*
 * matrix is the picture's live transform, and savedMatrix is a copy taken when a gesture starts.
 * Every move rebuilds matrix from savedMatrix plus the whole gesture so far, so rounding errors
 * from each step do not pile up. mode decides how ACTION_MOVE is read. In DRAG it offsets the
 * picture by the first finger's travel from start. In ZOOM it scales by the current finger spacing
 * over oldDistance, about mid. Every event ends by pushing matrix to the ImageView, and every
 * event is consumed.
 */
package drawtrace.sketchdrawing.traceanything

import android.graphics.Matrix
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import kotlin.math.hypot

/**
 * Places the traced picture at the given scale and offset, then lets one finger drag it and two
 * fingers pinch-zoom it about their midpoint.
 */
class Touchs(
    private val imageView: ImageView,
    scaleX: Float,
    scaleY: Float,
    transX: Float,
    transY: Float
) : View.OnTouchListener {
    private val matrix = Matrix()
    private val savedMatrix = Matrix()
    private val start = PointF()
    private val mid = PointF()
    private var oldDistance = 1f
    private var mode = NONE

    init {
        // Scale is applied before translation, so transX and transY are in screen pixels and are
        // not scaled themselves.
        matrix.setScale(scaleX, scaleY)
        matrix.postTranslate(transX, transY)
        imageView.scaleType = ImageView.ScaleType.MATRIX
        imageView.imageMatrix = matrix
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                savedMatrix.set(matrix)
                start.set(event.x, event.y)
                mode = DRAG
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                oldDistance = spacing(event)
                // Fingers closer than 10 px are taken for one.
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix)
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
                    mode = ZOOM
                }
            }
            // Lifting any finger ends the gesture, so after a pinch the remaining finger does not
            // drag until all fingers are lifted and one touches again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> mode = NONE
            MotionEvent.ACTION_MOVE -> if (mode == DRAG) {
                matrix.set(savedMatrix)
                matrix.postTranslate(event.x - start.x, event.y - start.y)
            } else if (mode == ZOOM && spacing(event) > 10f) {
                matrix.set(savedMatrix)
                // Example: fingers 100 px apart at the start and 150 px apart now give a scale of
                // 1.5 about mid, applied on top of the saved transform.
                val scale = spacing(event) / oldDistance
                matrix.postScale(scale, scale, mid.x, mid.y)
            }
        }
        imageView.imageMatrix = matrix
        return true
    }

    /**
     * Only pointers 0 and 1 are measured; a third finger has no effect.
     */
    private fun spacing(event: MotionEvent): Float =
        if (event.pointerCount < 2) 0f else hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private companion object {
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
    }
}
