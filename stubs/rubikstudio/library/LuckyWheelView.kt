// Stand-in for the LuckyWheel library's view (not served): a solid circle that turns the given
// rounds, then reports the target slot.
package rubikstudio.library

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class LuckyWheelView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint().apply { color = 0xFFFF9800.toInt() }
    private var rounds = 0
    private lateinit var listener: LuckyRoundItemSelectedListener

    fun setRound(rounds: Int) = run { this.rounds = rounds }

    fun setLuckyRoundItemSelectedListener(listener: LuckyRoundItemSelectedListener) = run { this.listener = listener }

    fun startLuckyWheelWithTargetIndex(index: Int) {
        animate().rotationBy(360f * rounds).setDuration(200L * rounds).withEndAction { listener.LuckyRoundItemSelected(index) }
    }

    override fun onDraw(canvas: Canvas) = canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)

    interface LuckyRoundItemSelectedListener {
        fun LuckyRoundItemSelected(index: Int)
    }
}
