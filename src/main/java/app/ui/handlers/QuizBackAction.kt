/*
 * Zero-argument callback that forwards to the trivia activity's back-press handling.
 */
package app.ui.handlers

import com.earn_enough_money.online_earning.activities.QuizActivity

class QuizBackAction(private val activity: QuizActivity) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }
}
