/*
 * Starts one wheel spin. It disables the spin button, marks the activity as spinning and sets a
 * random number of rounds. It then picks a target slot by weight from WheelOdds and starts the
 * wheel toward it. A SpinnerWheelListener is attached to receive the slot where the wheel stops.
 */
package app.ui.handlers

import app.ui.wheel.WheelOdds
import com.earn_enough_money.online_earning.activities.SpinnerActivity
import kotlin.random.Random

class SpinnerSetupAction(val activity: SpinnerActivity) : () -> Unit {

    override fun invoke() {
        with(activity.binding) {
            spinnerSpinNowBtn.isEnabled = false
        }
        activity.isSpinning = true
        with(activity.binding) {
            spinnerLuckyWheel.apply {
                // The number of rounds is chosen at random from six fixed values, from 9 to 24.
                setRound(listOf(9, 12, 15, 18, 21, 24).random())
                val roll = Random.nextDouble()
                // step is 1/totalWeight, so roll/step scales the [0,1) roll to [0,totalWeight);
                // the division is done in Float and then widened.
                val step = (1.0f / WheelOdds.totalWeight).toDouble()
                var cumulative = 0.0
                var targetIndex = -1
                // weighted pick: first slot whose running weight reaches the scaled roll
                for (key in WheelOdds.dist.keys) {
                    cumulative += WheelOdds.dist[key]!!
                    // Keys are tried in the map's iteration order. For weights 5, 3 and 2 (total
                    // 10), a roll of 0.65 gives 6.5, which passes 5 and stops at 8, so the second
                    // key is picked. If no running weight reaches the roll, targetIndex stays -1.
                    if (roll / step <= cumulative) {
                        targetIndex = key
                        break
                    }
                }
                startLuckyWheelWithTargetIndex(
                    targetIndex
                )
                setLuckyRoundItemSelectedListener(SpinnerWheelListener(this@SpinnerSetupAction))
            }
        }
    }
}
