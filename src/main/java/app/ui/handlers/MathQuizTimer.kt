/*
 * Countdown that runs between math quiz questions. Each tick writes the remaining whole seconds.
 * On finish it stores one more attempt with the current time, refreshes the attempt bar and label,
 * and adds 50 points when awardPoints is true. It then hides the countdown, asks the activity for
 * a new question and enables submit again. isTimerRunning is cleared last, so it stays true for
 * the whole reset.
 */
package app.ui.handlers

import android.os.CountDownTimer
import android.view.View
import app.common.util.AppHelper
import com.earn_enough_money.online_earning.activities.MathQuizActivity

class MathQuizTimer(
    private val activity: MathQuizActivity,
    private val awardPoints: Boolean,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        with(activity.binding) {
            // Integer division floors the value, so 2999 ms left is shown as 2 seconds.
            mathQuizTimerText.text = "Try Again In ${millisUntilFinished / 1000} Seconds"
        }
    }

    override fun onFinish() {
        AppHelper.setMathQuizAttempts(AppHelper.getMathQuizAttempts() + 1)
        AppHelper.setLastMathQuizTime(System.currentTimeMillis())
        with(activity.binding) {
            mathQuizAttemptsProgress.setProgress(AppHelper.getMathQuizAttempts())
            // The label is shown out of a fixed 10, for example "3/10", and it reads back the
            // count that was just stored.
            mathQuizAttemptsCount.text = "${AppHelper.getMathQuizAttempts()}/10"
        }
        if (awardPoints) {
            AppHelper.run {
                addPoints(50)
                activity.updatePointsText()
                showStatusToast(activity, "50 Points Added", 1)
            }
        }
        with(activity.binding) {
            mathQuizTimerText.visibility = View.GONE
        }
        activity.generateQuestion()
        with(activity.binding) {
            mathQuizSubmitBtn.isEnabled = true
        }
        activity.isTimerRunning = false
    }
}
