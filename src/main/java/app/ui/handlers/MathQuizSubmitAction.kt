/*
 * Handles a math quiz submission. It shows an interstitial first, then checks the typed answer
 * against the activity's correctAnswer. A wrong answer starts the timer with false, and a right
 * one opens the reward dialog whose action starts it with true.
 */
package app.ui.handlers

import app.common.util.AppHelper
import com.earn_enough_money.online_earning.activities.MathQuizActivity

class MathQuizSubmitAction(val activity: MathQuizActivity) : () -> Unit {

    override fun invoke() {
        AppHelper.showInterstitialAd(activity)
        // Null or blank input shows a toast and returns before the button is disabled, so the user
        // can retype; otherwise the text is trimmed.
        val input: String = with(activity.binding) { mathQuizAnswerInput.text }?.takeIf { it.isNotBlank() }?.toString()?.trim() ?: run {
            AppHelper.showToast(activity, "Input Valid Answer")
            return
        }
        // toIntOrNull gives null for non-numeric text, so an entry such as "abc" is always counted
        // as wrong.
        if (input.toIntOrNull() != activity.correctAnswer) {
            AppHelper.showStatusToast(activity, "Wrong Answer", 2)
            activity.startTimer(false)
        } else
            AppHelper.showRewardDialog(activity, "You Have Won 50 Points!!", MathQuizRewardAction(this))
        // Submit stays disabled until MathQuizTimer.onFinish enables it again, which blocks a
        // second submission for the same question.
        with(activity.binding) {
            mathQuizSubmitBtn.isEnabled = false
            mathQuizAnswerInput.text?.clear()
        }
    }
}
