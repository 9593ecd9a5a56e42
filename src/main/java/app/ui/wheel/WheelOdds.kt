/*
 * totalWeight is 3+2+2+1+1+1 = 10, so slot 1 holds 3 of 10.
 */
package app.ui.wheel

/** Weight of each wheel slot, keyed 1..6 in wheel order. */
object WheelOdds {
    val dist = linkedMapOf(1 to 3, 2 to 2, 3 to 2, 4 to 1, 5 to 1, 6 to 1)
    val totalWeight = dist.values.sum()
}
