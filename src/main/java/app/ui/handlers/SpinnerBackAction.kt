/*
 * Zero-argument callback that forwards to the spinner activity's back-press handling.
 */
package app.ui.handlers

import com.earn_enough_money.online_earning.activities.SpinnerActivity

class SpinnerBackAction(private val activity: SpinnerActivity) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }
}
