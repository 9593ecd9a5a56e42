// Stand-in for the scratchoff library's controller (not served): once touches have crossed half
// the cells of a 4 x 4 grid on the cover, it hides the cover and calls back.
package com.jackpocket.scratchoff

import android.view.MotionEvent
import android.view.View

class ScratchoffController(private val cover: View, private val onScratched: () -> Unit) : View.OnTouchListener {
    private val cells = HashSet<Int>()

    init {
        cover.setOnTouchListener(this)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        cells += (event.y * 4 / view.height).toInt().coerceIn(0, 3) * 4 + (event.x * 4 / view.width).toInt().coerceIn(0, 3)
        if (cells.size >= 8 && cover.visibility == View.VISIBLE) {
            cover.visibility = View.INVISIBLE
            onScratched()
        }
        return true
    }

    /** Shows the cover again and forgets the scratches. */
    fun reset() {
        cells.clear()
        cover.visibility = View.VISIBLE
    }
}
