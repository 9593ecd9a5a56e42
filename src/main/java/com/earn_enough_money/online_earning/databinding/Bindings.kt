/*
 * Hand-written view bindings for the four game layouts. Each subclass inflates its layout through
 * Binding and looks up its views in property initializers. The view type comes from the declared
 * property type, so a view of another type makes the constructor throw ClassCastException. The
 * activities create these lazily, so such a failure surfaces on first access in onCreate.
 */
package com.earn_enough_money.online_earning.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.earn_enough_money.online_earning.R
import rubikstudio.library.LuckyWheelView

/** The views of each game screen's layout that the code uses. */
open class Binding(inflater: LayoutInflater, layout: Int) {
    /**
     * Inflated with no parent, so the root's own layout_ attributes are not applied by this call;
     * setContentView attaches it later.
     */
    val root: View = inflater.inflate(layout, null)

    /**
     * T is inferred from the receiving property, such as Button for mathQuizSubmitBtn.
     */
    fun <T : View> find(id: Int): T = root.findViewById(id)
}

class ActivityMathQuizBinding(inflater: LayoutInflater) : Binding(inflater, R.layout.activity_math_quiz) {
    val mathQuizBackBtn: Button = find(R.id.mathQuizBackBtn)
    val mathQuizPointsText: TextView = find(R.id.mathQuizPointsText)
    val mathQuizAttemptsProgress: ProgressBar = find(R.id.mathQuizAttemptsProgress)
    val mathQuizAttemptsCount: TextView = find(R.id.mathQuizAttemptsCount)
    val mathQuizQuestionText: TextView = find(R.id.mathQuizQuestionText)
    val mathQuizAnswerInput: EditText = find(R.id.mathQuizAnswerInput)
    val mathQuizSubmitBtn: Button = find(R.id.mathQuizSubmitBtn)
    val mathQuizTimerText: TextView = find(R.id.mathQuizTimerText)
}

class ActivityQuizBinding(inflater: LayoutInflater) : Binding(inflater, R.layout.activity_quiz) {
    val quizBackBtn: Button = find(R.id.quizBackBtn)
    val quizPointsText: TextView = find(R.id.quizPointsText)
    val quizAttemptsProgress: ProgressBar = find(R.id.quizAttemptsProgress)
    val quizAttemptsCount: TextView = find(R.id.quizAttemptsCount)
    val quizQuestionText: TextView = find(R.id.quizQuestionText)
    /**
     * Kept in option order 1..4, so the list index matches Question.options and Question.right.
     */
    val quizOptions: List<Button> = listOf(R.id.quizOption1, R.id.quizOption2, R.id.quizOption3, R.id.quizOption4).map(::find)
    val quizTimerText: TextView = find(R.id.quizTimerText)
}

class ActivitySpinnerBinding(inflater: LayoutInflater) : Binding(inflater, R.layout.activity_spinner) {
    val spinnerBackBtn: Button = find(R.id.spinnerBackBtn)
    val spinnerPointsText: TextView = find(R.id.spinnerPointsText)
    val spinnerAttemptsText: TextView = find(R.id.spinnerAttemptsText)
    val spinnerLuckyWheel: LuckyWheelView = find(R.id.spinnerLuckyWheel)
    val spinnerSpinNowBtn: Button = find(R.id.spinnerSpinNowBtn)
    val spinnerTimerText: TextView = find(R.id.spinnerTimerText)
}

class ActivityScratchBinding(inflater: LayoutInflater) : Binding(inflater, R.layout.activity_scratch) {
    val scratchPointsText: TextView = find(R.id.scratchPointsText)
    val scratchRewardText: TextView = find(R.id.scratchRewardText)
    /**
     * A plain View, which ScratchActivity hands to ScratchoffController as the surface to scratch.
     */
    val scratchCover: View = find(R.id.scratchCover)
    val scratchTimerText: TextView = find(R.id.scratchTimerText)
}
