/*
 * Countdown that runs after a scratch card is revealed and pays out when it ends. Each tick shows
 * the remaining whole seconds. On finish it stores one more attempt with its time, adds the given
 * points and updates the points text with a toast. It then hides the countdown, refreshes the
 * views, resets the scratch-off controller and clears isTimerRunning last.
 */
package app.ui.handlers

import android.os.CountDownTimer
import android.view.View
import app.common.util.AppHelper
import com.earn_enough_money.online_earning.activities.ScratchActivity

class ScratchTimer(
    private val activity: ScratchActivity,
    private val points: Int,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        with(activity.binding) {
            // The seconds are floored by integer division; for example, 4500 ms left is shown as
            // 4.
            scratchTimerText.text = "Try Again In ${millisUntilFinished / 1000} Seconds"
        }
    }

    override fun onFinish() {
        AppHelper.setScratchAttempts(AppHelper.getScratchAttempts() + 1)
        AppHelper.setLastScratchTime(System.currentTimeMillis())
        AppHelper.run {
            addPoints(points)
            activity.updatePointsText()
            showStatusToast(activity, "$points Points Added", 1)
        }
        with(activity.binding) {
            scratchTimerText.visibility = View.GONE
        }
        activity.refreshViews()
        // Resetting the scratch surface after refreshViews gives a fresh card for the next
        // attempt.
        activity.scratchoffController.reset()
        activity.isTimerRunning = false
    }
}
