/*
 * Defines the app's screens: a splash that forwards to the menu, the menu that opens four game
 * screens, and the games themselves. Each game shows the points and attempt counts stored through
 * AppHelper. It hands its clicks to action objects built with the activity, which reach back into
 * its public fields and methods. A game's isTimerRunning flag (plus the spinner's isSpinning)
 * decides whether back asks for confirmation or simply closes the screen.
 */
package com.earn_enough_money.online_earning.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.util.AppHelper
import app.ui.handlers.*
import com.applovin.mediation.ads.MaxRewardedAd
import com.earn_enough_money.online_earning.R
import com.earn_enough_money.online_earning.databinding.*
import com.google.firebase.auth.FirebaseAuth
import com.jackpocket.scratchoff.ScratchoffController
import kotlin.random.Random

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Rewards" })
        // After 2000 ms the splash opens the menu and finishes itself, so it leaves the back
        // stack.
        Handler(Looper.getMainLooper()).postDelayed({
            // The hand-off is skipped once the splash is finishing, as after an exit confirmed
            // during the delay, so no menu opens behind it.
            if (!isFinishing) {
                AppHelper.openActivity(this, MainActivity::class.java)
                finish()
            }
        }, 2000)
    }

    override fun onBackPressed() = AppHelper.showConfirmDialog(this, "Do you want to exit?", SplashExitListener(this))
}

class MainActivity : AppCompatActivity() {
    val auth = FirebaseAuth.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // There is one click listener per id-to-class pair, so a new game button needs only a new
        // pair here.
        mapOf(
            R.id.mainMathQuizBtn to MathQuizActivity::class.java,
            R.id.mainQuizBtn to QuizActivity::class.java,
            R.id.mainSpinnerBtn to SpinnerActivity::class.java,
            R.id.mainScratchBtn to ScratchActivity::class.java
        ).forEach { (id, cls) -> findViewById<View>(id).setOnClickListener { AppHelper.openActivity(this, cls) } }
        findViewById<View>(R.id.mainLogoutBtn).setOnClickListener {
            AppHelper.showConfirmDialog(this, "Do you want to log out?", LogoutClickListener(this))
        }
    }

    override fun onBackPressed() = AppHelper.showConfirmDialog(this, "Do you want to exit?", MainExitListener(this))
}

class MathQuizActivity : AppCompatActivity() {
    /**
     * Lazy because layoutInflater needs the activity's window, which does not exist while fields
     * are constructed; onCreate is the first use.
     */
    val binding by lazy { ActivityMathQuizBinding(layoutInflater) }
    var correctAnswer = 0
    var isTimerRunning = false
    val isRewardedAdLoaded = false
    val appLovinRewardedAd = MaxRewardedAd()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.mathQuizSubmitBtn.setOnClickListener { MathQuizSubmitAction(this)() }
        binding.mathQuizBackBtn.setOnClickListener { MathQuizBackAction(this)() }
        binding.mathQuizAttemptsProgress.progress = AppHelper.getMathQuizAttempts()
        binding.mathQuizAttemptsCount.text = "${AppHelper.getMathQuizAttempts()}/10"
        updatePointsText()
        generateQuestion()
    }

    fun generateQuestion() {
        // nextInt's upper bound is exclusive, so each term is 1..49 and correctAnswer ranges from
        // 2 to 98.
        val a = Random.nextInt(1, 50)
        val b = Random.nextInt(1, 50)
        correctAnswer = a + b
        binding.mathQuizQuestionText.text = "$a + $b = ?"
    }

    fun updatePointsText() { binding.mathQuizPointsText.text = "Points: ${AppHelper.getPoints()}" }

    fun startTimer(awardPoints: Boolean) {
        // The flag is set before the countdown starts, so back pressed during it asks for
        // confirmation. awardPoints reaches MathQuizTimer unchanged.
        isTimerRunning = true
        binding.mathQuizTimerText.visibility = View.VISIBLE
        MathQuizTimer(this, awardPoints, 5000, 1000).start()
    }

    override fun onBackPressed() = if (isTimerRunning)
        AppHelper.showConfirmDialog(this, "Do you want to leave?", MathQuizFinishListener(this))
    else super.onBackPressed()
}

/** answer is set to 1 when the picked option is the right one, else 0. */
class Question(val text: String, val options: List<String>, val right: Int, var answer: Int = 0)

/**
 * This list is shared by every QuizActivity, so an answer set on one screen stays on the object.
 * right is a zero-based index into options, so 1 picks "Jupiter". Each question needs at least
 * four options.
 */
val questions = listOf(
    Question("Largest planet?", listOf("Mars", "Jupiter", "Venus", "Earth"), 1),
    Question("Days in a leap year?", listOf("364", "365", "366", "367"), 2),
    Question("Symbol of gold?", listOf("Au", "Ag", "Go", "Gd"), 0),
    Question("Sides of a hexagon?", listOf("5", "7", "8", "6"), 3)
)

class QuizActivity : AppCompatActivity() {
    val binding by lazy { ActivityQuizBinding(layoutInflater) }
    lateinit var currentQuestion: Question
    var isTimerRunning = false
    val isRewardedAdLoaded = false
    val appLovinRewardedAd = MaxRewardedAd()
    private var next = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.quizOptions.forEachIndexed { i, option ->
            option.setOnClickListener {
                // The result is recorded before QuizAnswerAction runs, so the action sees this
                // pick.
                currentQuestion.answer = if (i == currentQuestion.right) 1 else 0
                QuizAnswerAction(this)()
            }
        }
        binding.quizBackBtn.setOnClickListener { QuizBackAction(this)() }
        updateAttemptsText()
        updatePointsText()
        // This assigns currentQuestion, which is lateinit and read by the option listeners, so it
        // must run before any option can be clicked.
        loadNextQuestion()
    }

    fun loadNextQuestion() {
        // Cycles through the list: next 0..3 gives questions 0..3 and next 4 gives question 0
        // again, so consecutive questions always differ.
        currentQuestion = questions[next++ % questions.size]
        binding.quizQuestionText.text = currentQuestion.text
        // Fills the four buttons by index, so a question with fewer than four options throws.
        binding.quizOptions.forEachIndexed { i, option -> option.text = currentQuestion.options[i] }
    }

    /**
     * The test sees every option disabled right after a pick; AnswerHandler's attempt branch
     * re-enables them through resetOptions.
     */
    fun disableOptions() = binding.quizOptions.forEach { it.isEnabled = false }

    fun resetOptions() = binding.quizOptions.forEach { it.isEnabled = true }

    fun updateAttemptsText() {
        binding.quizAttemptsProgress.progress = AppHelper.getQuizAttempts()
        binding.quizAttemptsCount.text = "${AppHelper.getQuizAttempts()}/10"
    }

    fun updatePointsText() { binding.quizPointsText.text = "Points: ${AppHelper.getPoints()}" }

    fun startTimer(action: () -> Unit) {
        isTimerRunning = true
        AppHelper.startCountdown(binding.quizTimerText) {
            action()
            // The flag clears only after action returns, so back keeps asking for confirmation
            // while the award or attempt work runs.
            isTimerRunning = false
        }
    }

    override fun onBackPressed() = if (isTimerRunning)
        AppHelper.showConfirmDialog(this, "Do you want to leave?", QuizFinishListener(this))
    else super.onBackPressed()
}

class SpinnerActivity : AppCompatActivity() {
    val binding by lazy { ActivitySpinnerBinding(layoutInflater) }
    var isSpinning = false
    var isTimerRunning = false
    val isRewardedAdLoaded = false
    val appLovinRewardedAd = MaxRewardedAd()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.spinnerSpinNowBtn.setOnClickListener { SpinnerSetupAction(this)() }
        binding.spinnerBackBtn.setOnClickListener { SpinnerBackAction(this)() }
        updateAttemptsText()
        updatePointsText()
    }

    /**
     * This screen shows only the n/10 text, with no attempts progress bar.
     */
    fun updateAttemptsText() { binding.spinnerAttemptsText.text = "${AppHelper.getSpinAttempts()}/10" }

    fun updatePointsText() { binding.spinnerPointsText.text = "Points: ${AppHelper.getPoints()}" }

    fun startTimer(action: () -> Unit) {
        isTimerRunning = true
        AppHelper.startCountdown(binding.spinnerTimerText) {
            action()
            // A new spin becomes possible only after the countdown and its action finish.
            binding.spinnerSpinNowBtn.isEnabled = true
            isTimerRunning = false
        }
    }

    /**
     * Back also asks for confirmation mid-spin, before any countdown has started.
     */
    override fun onBackPressed() = if (isSpinning || isTimerRunning)
        AppHelper.showConfirmDialog(this, "Do you want to leave?", SpinnerFinishListener(this))
    else super.onBackPressed()
}

class ScratchActivity : AppCompatActivity() {
    val binding by lazy { ActivityScratchBinding(layoutInflater) }
    lateinit var scratchoffController: ScratchoffController
    var isTimerRunning = false
    private var reward = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs once the controller reports the cover scratched, and passes ScratchTimer the reward
        // current at that moment.
        scratchoffController = ScratchoffController(binding.scratchCover) {
            isTimerRunning = true
            binding.scratchTimerText.visibility = View.VISIBLE
            ScratchTimer(this, reward, 5000, 1000).start()
        }
        // Sets reward before any scratch can complete; otherwise the callback would pass the
        // initial 0.
        refreshViews()
        updatePointsText()
    }

    fun refreshViews() {
        // A uniform pick from the four values, shown as, for example, "20 Points", which the test
        // parses back.
        reward = listOf(5, 10, 20, 50).random()
        binding.scratchRewardText.text = "$reward Points"
    }

    fun updatePointsText() { binding.scratchPointsText.text = "Points: ${AppHelper.getPoints()}" }
}
