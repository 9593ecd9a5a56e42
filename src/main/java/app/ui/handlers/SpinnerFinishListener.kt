/*
 * Dialog button handler that finishes the spinner activity and ignores which button was pressed.
 */
package app.ui.handlers

import android.content.DialogInterface
import com.earn_enough_money.online_earning.activities.SpinnerActivity

class SpinnerFinishListener(private val activity: SpinnerActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
