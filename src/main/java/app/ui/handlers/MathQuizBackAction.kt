/*
 * Zero-argument callback that forwards to the math quiz activity's back-press handling.
 */
package app.ui.handlers

import com.earn_enough_money.online_earning.activities.MathQuizActivity

class MathQuizBackAction(private val activity: MathQuizActivity) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }
}
