/*
 * Shared helpers for the game screens: status-tinted toasts, confirm and reward dialogs, a
 * five-second retry countdown, and the stored counters. Points and each game's attempt count are
 * ints, and each game's last-play time is a long, all kept in AppConfig.pref under fixed keys. An
 * int key that was never written reads as 0. Every counter call goes through that lateinit
 * preference object, so it throws until AppConfig.onCreate has assigned it.
 */
package app.common.util

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.ui.data.AppConfig
import com.applovin.mediation.ads.MaxInterstitialAd
import com.earn_enough_money.online_earning.R

object AppHelper {

    fun openActivity(activity: Activity, cls: Class<*>) = activity.startActivity(Intent(activity, cls))

    fun showToast(activity: Activity, text: String) = showStatusToast(activity, text, 0)

    /** Status 1 shows a success toast, 2 an error toast. */
    fun showStatusToast(activity: Activity, text: String, status: Int) = Toast(activity).run {
        view = TextView(activity).apply {
            this.text = text
            // status indexes the three colours directly, so 0 gives light grey (the value
            // showToast passes). Any value outside 0..2 throws ArrayIndexOutOfBoundsException.
            setBackgroundColor(intArrayOf(Color.LTGRAY, Color.rgb(165, 214, 167), Color.rgb(239, 154, 154))[status])
        }
        show()
    }

    fun showRewardDialog(activity: Activity, text: String, action: () -> Unit) {
        // The dialog cannot be cancelled and has only a Collect button, so the user cannot close
        // it without running action.
        AlertDialog.Builder(activity, R.style.RoundCornersDialog).setCancelable(false).setMessage(text)
            .setPositiveButton("Collect") { _, _ -> action() }.show()
    }

    fun showConfirmDialog(activity: Activity, text: String, listener: DialogInterface.OnClickListener) {
        // No has a null listener and only dismisses the dialog; listener runs for Yes alone.
        AlertDialog.Builder(activity, R.style.RoundCornersDialog).setMessage(text)
            .setPositiveButton("Yes", listener).setNegativeButton("No", null).show()
    }

    fun showInterstitialAd(activity: Activity) = MaxInterstitialAd().run { if (isReady) showAd() }

    /** Counts five seconds down in timerText, then hides it and runs done. */
    fun startCountdown(timerText: TextView, done: () -> Unit) = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates: with 3400 ms left the text reads "Try Again In 3
            // Seconds".
            timerText.text = "Try Again In ${millisUntilFinished / 1000} Seconds"
        }

        override fun onFinish() {
            // The text is hidden before done runs, so anything done makes visible stays visible.
            timerText.visibility = View.GONE
            done()
        }
    }.start().also { timerText.visibility = View.VISIBLE }

    fun onAttemptsExhausted(activity: Activity) = showStatusToast(activity, "No Attempts Left", 2)

    private fun get(key: String) = AppConfig.pref.getInt(key, 0)
    private fun set(key: String, value: Int) = AppConfig.pref.edit().putInt(key, value).apply()
    private fun setTime(key: String, time: Long) = AppConfig.pref.edit().putLong(key, time).apply()

    fun getPoints() = get("Points")
    /**
     * Reads the total, then writes the sum: 30 stored plus 20 stores 50. A negative argument
     * subtracts, and Int arithmetic wraps past Int.MAX_VALUE.
     */
    fun addPoints(points: Int) = set("Points", getPoints() + points)
    fun getMathQuizAttempts() = get("MathQuizAttempts")
    fun setMathQuizAttempts(attempts: Int) = set("MathQuizAttempts", attempts)
    fun setLastMathQuizTime(time: Long) = setTime("LastMathQuizTime", time)
    fun getQuizAttempts() = get("QuizAttempts")
    fun setQuizAttempts(attempts: Int) = set("QuizAttempts", attempts)
    fun setLastQuizTime(time: Long) = setTime("LastQuizTime", time)
    fun getScratchAttempts() = get("ScratchAttempts")
    fun setScratchAttempts(attempts: Int) = set("ScratchAttempts", attempts)
    fun setLastScratchTime(time: Long) = setTime("LastScratchTime", time)
    fun getSpinAttempts() = get("SpinAttempts")
    fun setSpinAttempts(attempts: Int) = set("SpinAttempts", attempts)
    fun setLastSpinTime(time: Long) = setTime("LastSpinTime", time)
}
