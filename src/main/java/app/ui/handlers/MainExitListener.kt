/*
 * Dialog button handler that closes the main activity together with every activity below it in the
 * same task, using finishAffinity.
 */
package app.ui.handlers

import android.content.DialogInterface
import com.earn_enough_money.online_earning.activities.MainActivity

class MainExitListener(private val activity: MainActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, id: Int) {
        activity.finishAffinity()
    }
}
