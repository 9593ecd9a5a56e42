/*
 * Receives the slot where the wheel stopped. It clears isSpinning and looks up the prize for that
 * slot. A non-zero prize opens a reward dialog whose action shows an ad and then pays out. A zero
 * prize shows an interstitial and a toast, then starts a timer that records the attempt only. The
 * two inner actions read the activity and its state through owner.
 */
package app.ui.handlers

import androidx.appcompat.app.AlertDialog
import app.common.util.AppHelper
import app.ui.SpinnerState
import com.earn_enough_money.online_earning.R
import rubikstudio.library.LuckyWheelView

class SpinnerWheelListener(
    private val owner: SpinnerSetupAction
) : LuckyWheelView.LuckyRoundItemSelectedListener {

    override fun LuckyRoundItemSelected(index: Int) {
        owner.activity.isSpinning = false
        // The index is 1-based, so index 1 reads prizes[0].
        val win = SpinnerState.prizes[index - 1]
        if (win != 0)
            AppHelper.showRewardDialog(owner.activity, "You Have Got $win Points!!", SpinnerPrizeAction(win))
        else {
            AppHelper.showInterstitialAd(owner.activity)
            AppHelper.showToast(owner.activity, "Better Luck Next Time")
            owner.activity.startTimer(SpinnerNoPrizeAction())
        }
    }
    /**
     * Runs when the reward dialog is accepted. It first shows the rewarded ad if it is loaded and
     * ready, otherwise an interstitial, then pays the prize.
     */
    private inner class SpinnerPrizeAction(private val points: Int) : () -> Unit {
        override fun invoke() {
            owner.activity.isRewardedAdLoaded.takeIf { it }?.also {
                owner.activity.appLovinRewardedAd.takeIf { it.isReady }?.also { owner.activity.appLovinRewardedAd.showAd() }
                    ?: AppHelper.showInterstitialAd(owner.activity)
            }
                ?: AppHelper.showInterstitialAd(owner.activity)
            owner.activity.run {
                // With fewer than 9 attempts recorded, the payout waits for the activity timer
                // through SpinnerAwardAction. At 9 this spin becomes the tenth, so
                // onAttemptsExhausted runs and the attempt and points are applied at once. A
                // notice then closes the screen.
                if (AppHelper.getSpinAttempts() < 9)
                    startTimer(SpinnerAwardAction(owner.activity, points))
                else {
                    AppHelper.onAttemptsExhausted(this)
                    AppHelper.setSpinAttempts(AppHelper.getSpinAttempts() + 1)
                    AppHelper.setLastSpinTime(System.currentTimeMillis())
                    updateAttemptsText()
                    AppHelper.addPoints(points)
                    updatePointsText()
                    AppHelper.showStatusToast(owner.activity, "$points Points Added", 1)
                    // The notice cannot be cancelled by back press or by touching outside it, so
                    // OK is the only way out, and OK finishes the activity through
                    // SpinnerFinishListener.
                    AlertDialog.Builder(this, R.style.RoundCornersDialog).apply {
                        setCancelable(false)
                        setTitle("Notice")
                        setMessage("You have consumed all the attempts available for now. Please come back again to test your luck further!!")
                        setPositiveButton("OK", SpinnerFinishListener(this@run))
                        create().apply {
                            setCanceledOnTouchOutside(false)
                            show()
                        }
                    }
                }
            }
        }
    }
    /**
     * Used after a spin with no prize: when the timer ends, it records one more attempt with its
     * time and refreshes the attempts text, with no points.
     */
    private inner class SpinnerNoPrizeAction : () -> Unit {
        override fun invoke() {
            AppHelper.run {
                setSpinAttempts(getSpinAttempts() + 1)
                setLastSpinTime(System.currentTimeMillis())
            }
            owner.activity.updateAttemptsText()
        }
    }
}
