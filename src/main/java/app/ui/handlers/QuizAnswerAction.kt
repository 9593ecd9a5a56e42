/*
 * Handles a picked trivia option. It shows an interstitial, disables the options, then branches on
 * the current question's answer value.
 */
package app.ui.handlers

import app.common.util.AppHelper
import callbacks.AnswerHandler
import com.earn_enough_money.online_earning.activities.QuizActivity

class QuizAnswerAction(val activity: QuizActivity) : () -> Unit {

    override fun invoke() {
        AppHelper.showInterstitialAd(activity)
        activity.disableOptions()
        // Only an answer value of 1 counts as correct; AnswerHandler gets 0 on the win path and 1
        // on the wrong path, where a timer runs first.
        when (activity.currentQuestion.answer) {
            1 -> AppHelper.showRewardDialog(activity, "You Have Won 50 Points!!", AnswerHandler(0, this))
            else -> {
                AppHelper.showStatusToast(activity, "Wrong Answer", 2)
                activity.startTimer(AnswerHandler(1, this))
            }
        }
    }
}
