/*
 * Finishes a trivia round. It stores one more attempt with the current time, adds 50 points and
 * refreshes the points text. It then updates the attempt bar and the "n/10" label, and last it
 * resets the options and loads the next question.
 */
package app.ui.handlers

import app.common.util.AppHelper
import com.earn_enough_money.online_earning.activities.QuizActivity

class QuizAwardAction(private val activity: QuizActivity) : () -> Unit {

    override fun invoke() {
        AppHelper.run {
            setQuizAttempts(getQuizAttempts() + 1)
            setLastQuizTime(System.currentTimeMillis())
        }
        AppHelper.run {
            addPoints(50)
            activity.updatePointsText()
            showStatusToast(activity, "50 Points Added", 1)
        }
        with(activity.binding) {
            // The attempt count is read back after saving, so the bar and label show the new
            // value.
            quizAttemptsProgress.setProgress(AppHelper.getQuizAttempts())
            quizAttemptsCount.text = "${AppHelper.getQuizAttempts()}/10"
        }
        activity.resetOptions()
        activity.loadNextQuestion()
    }
}
