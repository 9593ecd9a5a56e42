/*
 * Dialog button handler for logging out: it removes the stored CurrentUser preference if present,
 * signs out through the activity's auth object, closes every activity in the task and then opens
 * the splash screen.
 */
package app.ui.handlers

import android.content.DialogInterface
import app.common.util.AppHelper
import app.ui.data.AppConfig
import com.earn_enough_money.online_earning.activities.MainActivity
import com.earn_enough_money.online_earning.activities.SplashActivity

class LogoutClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, id: Int) {
        if (AppConfig.pref.contains("CurrentUser")) {
            AppConfig.pref.edit().remove("CurrentUser").apply()
        }
        activity.auth.signOut()
        activity.finishAffinity()
        AppHelper.openActivity(activity, SplashActivity::class.java)
    }
}
