/*
 * Drives the app end to end under Robolectric. Each test starts from the launcher's splash and
 * advances the main looper's clock so the hand-off and countdowns fire. It then clicks real views,
 * answers dialogs, and checks the shown text and stored counts. Helpers chain: launch builds the
 * splash, main waits past its delay and builds the menu, and open clicks a menu button and builds
 * the game. Dialogs and toasts are read through shadows, so a step that shows none makes confirm
 * or toast fail.
 */
package com.earn_enough_money.online_earning

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.common.util.AppHelper
import app.ui.SpinnerState
import app.ui.data.AppConfig
import com.earn_enough_money.online_earning.activities.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /** Builds the activity that from (else the launcher) started last, checking that it is cls. */
    private fun <T : Activity> opened(from: Activity?, cls: Class<T>): T {
        // The launcher path builds the splash as the launcher would. nextStartedActivity removes
        // the intent it returns, so each start is checked once.
        val intent = from?.let { shadowOf(it).nextStartedActivity }
            ?: RuntimeEnvironment.getApplication().run { packageManager.getLaunchIntentForPackage(packageName)!! }
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Moves the paused main looper's clock forward, running delayed posts and countdown ticks that
     * fall due.
     */
    private fun idle(seconds: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun launch() = opened(null, SplashActivity::class.java)

    /**
     * Three seconds passes the splash's 2000 ms delay, and the splash must have finished itself.
     */
    private fun main() = launch().let { idle(3); opened(it, MainActivity::class.java).also { _ -> assertTrue(it.isFinishing) } }

    private fun <T : Activity> open(buttonId: Int, cls: Class<T>): T =
        main().run { findViewById<View>(buttonId).performClick(); opened(this, cls) }

    private fun Activity.confirm(): Boolean {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Zero runs the work the click posted without moving the clock, so pending countdowns do
        // not advance.
        idle(0)
        return isFinishing
    }

    /**
     * Works only for toasts from showStatusToast, whose view is a TextView.
     */
    private fun toast() = (ShadowToast.getLatestToast().view as TextView).text.toString()

    private fun texts(vararg views: TextView) = views.joinToString(" ") { it.text }

    @Test
    fun start() {
        main()
    }

    @Test
    fun splashExit() = assertTrue(launch().apply { onBackPressed() }.confirm())

    @Test
    fun mainExit() = assertTrue(main().apply { onBackPressed() }.confirm())

    @Test
    fun logout() = with(main()) {
        AppConfig.pref.edit().putString("CurrentUser", "someone").apply()
        findViewById<View>(R.id.mainLogoutBtn).performClick()
        assertTrue(confirm())
        opened(this, SplashActivity::class.java)
        assertFalse(AppConfig.pref.contains("CurrentUser"))
    }

    private fun MathQuizActivity.submit(answer: String) {
        binding.mathQuizAnswerInput.setText(answer)
        binding.mathQuizSubmitBtn.performClick()
    }

    @Test
    fun mathQuizAnswers() = with(open(R.id.mainMathQuizBtn, MathQuizActivity::class.java)) {
        submit(" ")
        assertEquals("Input Valid Answer", toast())
        submit("${correctAnswer + 1}")
        assertEquals("Wrong Answer", toast())
        idle(1)
        assertTrue(binding.mathQuizTimerText.text.startsWith("Try Again In "))
        idle(5)
        submit("$correctAnswer")
        confirm()
        // Six seconds covers the five-second countdown; the two submits give 2 attempts, and the
        // right one gives 50 points.
        idle(6)
        assertEquals(2, binding.mathQuizAttemptsProgress.progress)
        assertEquals("2/10 Points: 50", binding.run { texts(mathQuizAttemptsCount, mathQuizPointsText) })
        onBackPressed()
        assertTrue(isFinishing)
    }

    @Test
    fun mathQuizLeaveDuringTimer() = with(open(R.id.mainMathQuizBtn, MathQuizActivity::class.java)) {
        // Eleven nines exceed Int's 2147483647, yet the expected toast is Wrong Answer, not Input
        // Valid Answer.
        submit("9".repeat(11))
        assertEquals("Wrong Answer", toast())
        binding.mathQuizBackBtn.performClick()
        assertTrue(confirm())
    }

    private fun QuizActivity.pick(right: Boolean) = currentQuestion.also {
        // A wrong pick takes the next option round, so right 3 gives option 0.
        binding.quizOptions[if (right) it.right else (it.right + 1) % 4].performClick()
        assertEquals(if (right) 1 else 0, it.answer)
    }

    @Test
    fun quizAnswers() = with(open(R.id.mainQuizBtn, QuizActivity::class.java)) {
        for ((right, counts) in listOf(false to "1/10 Points: 0", true to "2/10 Points: 50")) {
            val question = pick(right)
            assertFalse(binding.quizOptions.any(View::isEnabled))
            // A right answer shows a dialog to confirm; a wrong one shows a toast instead.
            if (right) confirm() else assertEquals("Wrong Answer", toast())
            idle(1)
            assertTrue(binding.quizTimerText.text.startsWith("Try Again In "))
            idle(5)
            assertEquals(counts, binding.run { texts(quizAttemptsCount, quizPointsText) })
            assertTrue(binding.quizOptions.all(View::isEnabled))
            assertNotSame(question, currentQuestion)
        }
        assertEquals(2, binding.quizAttemptsProgress.progress)
    }

    @Test
    fun quizLeaveDuringTimer() = with(open(R.id.mainQuizBtn, QuizActivity::class.java)) {
        pick(false)
        binding.quizBackBtn.performClick()
        assertTrue(confirm())
    }

    /** Spins with every slot paying prize; returns the counts after the timer. */
    private fun SpinnerActivity.spin(prize: Int): String {
        // Every slot pays prize, so the result does not depend on where the wheel stops.
        SpinnerState.prizes.fill(prize)
        binding.spinnerSpinNowBtn.performClick()
        idle(6)
        // A zero prize shows a toast rather than a dialog, so there is nothing to confirm.
        if (prize > 0) confirm()
        idle(6)
        return binding.run { texts(spinnerAttemptsText, spinnerPointsText) }
    }

    @Test
    fun spinPrizeZeroAndLastSpin() {
        // Starting at 7, three spins reach the limit: 20, then 0, then 5, totalling 25 points at
        // 10/10.
        AppHelper.setSpinAttempts(7)
        with(open(R.id.mainSpinnerBtn, SpinnerActivity::class.java)) {
            assertEquals("8/10 Points: 20", spin(20))
            assertEquals("9/10 Points: 20", spin(0))
            assertEquals("Better Luck Next Time", toast())
            assertTrue(binding.spinnerSpinNowBtn.isEnabled)
            assertEquals("10/10 Points: 25", spin(5))
            assertTrue(confirm())
        }
    }

    @Test
    fun spinLeaveWhileSpinning() = with(open(R.id.mainSpinnerBtn, SpinnerActivity::class.java)) {
        binding.spinnerSpinNowBtn.performClick()
        // Pressed while the wheel turns, so isSpinning alone makes back ask for confirmation.
        binding.spinnerBackBtn.performClick()
        assertTrue(confirm())
    }

    /** Touches each cell of the cover's top rows. */
    private fun ScratchActivity.scratch(rows: Int) = binding.scratchCover.run {
        // Touches the centre of each cell of a 4 x 4 grid; for example, column 2 sits at x = 2.5 ×
        // width / 4.
        for (row in 0 until rows) for (column in 0 until 4) dispatchTouchEvent(MotionEvent.obtain(0, 0,
            MotionEvent.ACTION_MOVE, (column + 0.5f) * width / 4, (row + 0.5f) * height / 4, 0))
    }

    @Test
    fun scratchRevealsAndCredits() = with(open(R.id.mainScratchBtn, ScratchActivity::class.java)) {
        val reward = binding.scratchRewardText.text.split(" ")[0]
        // Four cells are fewer than the eight the controller needs, so the cover stays.
        scratch(1)
        assertEquals(View.VISIBLE, binding.scratchCover.visibility)
        // Rows 0 and 1 now give eight distinct cells; row 0 repeats and is counted once.
        scratch(2)
        assertEquals(View.INVISIBLE, binding.scratchCover.visibility)
        idle(1)
        assertTrue(binding.scratchTimerText.text.startsWith("Try Again In "))
        idle(5)
        assertEquals("Points: $reward", binding.scratchPointsText.text)
        assertEquals(View.VISIBLE, binding.scratchCover.visibility)
    }
}
