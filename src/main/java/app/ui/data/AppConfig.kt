/*
 * Opens the private AppConfig preferences in the Application's onCreate and shares them through
 * the lateinit pref; reading pref before that throws.
 */
package app.ui.data

import android.app.Application
import android.content.SharedPreferences

/** The application: opens the preferences that hold the points and attempts. */
class AppConfig : Application() {

    override fun onCreate() {
        super.onCreate()
        pref = getSharedPreferences("AppConfig", MODE_PRIVATE)
    }

    companion object {
        lateinit var pref: SharedPreferences
    }
}
