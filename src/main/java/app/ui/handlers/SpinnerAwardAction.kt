/*
 * Pays out a spinner prize once the activity's timer ends: it records one more spin attempt with
 * the current time, updates the attempts text, then adds the points, refreshes the points text and
 * shows a toast.
 */
package app.ui.handlers

import app.common.util.AppHelper
import com.earn_enough_money.online_earning.activities.SpinnerActivity

class SpinnerAwardAction(private val activity: SpinnerActivity, private val points: Int) : () -> Unit {

    override fun invoke() {
        AppHelper.run {
            setSpinAttempts(getSpinAttempts() + 1)
            setLastSpinTime(System.currentTimeMillis())
        }
        // The attempts text is refreshed after the count is stored, so it shows the incremented
        // value.
        activity.updateAttemptsText()
        AppHelper.run {
            addPoints(points)
            activity.updatePointsText()
            showStatusToast(activity, "$points Points Added", 1)
        }
    }
}
