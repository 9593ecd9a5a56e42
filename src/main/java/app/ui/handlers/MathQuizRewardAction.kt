/*
 * Runs after the math quiz reward dialog: it shows an ad and then starts the activity's timer with
 * true.
 */
package app.ui.handlers

import app.common.util.AppHelper

class MathQuizRewardAction(private val owner: MathQuizSubmitAction) : () -> Unit {

    override fun invoke() {
        owner.activity.run {
            // The rewarded ad is shown only when the loaded flag is true and the ad reports ready;
            // each failing branch falls back to an interstitial.
            isRewardedAdLoaded.takeIf { it }?.also {
                appLovinRewardedAd.takeIf { it.isReady }?.also { appLovinRewardedAd.showAd() }
                    ?: AppHelper.showInterstitialAd(this)
            }
                ?: AppHelper.showInterstitialAd(this)
            startTimer(true)
        }
    }

}
