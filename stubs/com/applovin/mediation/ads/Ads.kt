// Stand-ins for AppLovin's ads (not rebuilt): never ready, showAd() does nothing.
package com.applovin.mediation.ads

class MaxRewardedAd {
    /**
     * Always false here; AppLovin's ad reports true once loaded.
     */
    val isReady = false

    fun showAd() {}
}

class MaxInterstitialAd {
    val isReady = false

    fun showAd() {}
}
