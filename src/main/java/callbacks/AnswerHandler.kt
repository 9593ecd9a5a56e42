/*
 * Carries out a quiz answer on the owner's activity. Type 0 shows whichever ad is available, then
 * starts the countdown that later runs a QuizAwardAction. The other branch records the attempt and
 * its time, then refreshes the screen for the next question.
 */
package callbacks

import app.common.util.AppHelper
import app.ui.handlers.QuizAnswerAction
import app.ui.handlers.QuizAwardAction

/** Type 0 (right) plays an ad and starts the award timer; type 1 (wrong) counts the attempt. */
class AnswerHandler(private val type: Int, private val owner: QuizAnswerAction) : () -> Unit {

    override fun invoke() {
        owner.activity.run {
            // Any non-zero type takes the attempt branch.
            if (type == 0) {
                if (isRewardedAdLoaded && appLovinRewardedAd.isReady) appLovinRewardedAd.showAd()
                else AppHelper.showInterstitialAd(this)
                startTimer(QuizAwardAction(this))
            } else {
                AppHelper.run {
                    setQuizAttempts(getQuizAttempts() + 1)
                    setLastQuizTime(System.currentTimeMillis())
                }
                // This runs after the save, so the display reads the new count.
                updateAttemptsText()
                resetOptions()
                loadNextQuestion()
            }
        }
    }
}
