/*
 * Dialog button handler that finishes the trivia activity and ignores which button was pressed.
 */
package app.ui.handlers

import android.content.DialogInterface
import com.earn_enough_money.online_earning.activities.QuizActivity

class QuizFinishListener(private val activity: QuizActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
