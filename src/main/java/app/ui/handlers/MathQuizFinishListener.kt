/*
 * Dialog button handler that finishes the math quiz activity and ignores which button was pressed.
 */
package app.ui.handlers

import android.content.DialogInterface
import com.earn_enough_money.online_earning.activities.MathQuizActivity

class MathQuizFinishListener(private val activity: MathQuizActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
