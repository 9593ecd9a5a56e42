/*
 * Dialog button handler that closes the splash activity and every activity below it in the same
 * task, using finishAffinity.
 */
package app.ui.handlers

import android.content.DialogInterface
import com.earn_enough_money.online_earning.activities.SplashActivity

class SplashExitListener(private val activity: SplashActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finishAffinity()
    }
}
