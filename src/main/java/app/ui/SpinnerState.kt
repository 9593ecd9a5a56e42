/*
 * Keeps the six slots' payouts in a mutable array, which AppTest overwrites.
 */
package app.ui

/** Points paid by each wheel slot: slot k pays prizes[k - 1]. */
object SpinnerState {
    val prizes = intArrayOf(5, 0, 10, 0, 20, 50)
}
