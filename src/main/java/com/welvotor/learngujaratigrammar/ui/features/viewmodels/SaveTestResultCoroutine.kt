/*
 * Builds the finished exam's summary, stores it as a LiveTestResult, and then pushes an EndResult
 * to the screen state on the main thread. The counts and elapsed time are read from the session
 * once for the display text and again for the stored record.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import answer.options.EndResult
import app.common.DurationText
import android.util.Log
import common.BackgroundWork
import helpers.NetworkAndDateHelper
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult

internal suspend fun TestViewModel.saveTestResult() {
    val examMcqs = examState
    /** Update Ui Result **/
    val title = if (subjectName.isEmpty()) "MCQ Exam Page #" else "$subjectName - Exam Page #"
    // pageIndex is zero-based, so index 0 with subject "Verbs" gives "Verbs - Exam Page #1", and
    // an empty subject name gives "MCQ Exam Page #1".
    val customTitle = "$title${pageIndex + 1}"
    val score = DurationText.scoreText(examMcqs.elapsedSeconds)
    val correct = "${examMcqs.countMatched()}/${examMcqs.entries.size}"
    val wrong = "${examMcqs.countMismatched()}/${examMcqs.entries.size}"
    val skipped = "${examMcqs.countOptionE()}/${examMcqs.entries.size}"
    val dateTime = NetworkAndDateHelper.formatDate(System.currentTimeMillis())
    /** Save Test Result **/
    val liveTestResult = LiveTestResult(
        name = subjectCode,
        title = customTitle,
        subTitle = "",
        finishTime = examMcqs.elapsedSeconds,
        totalMcqs = examMcqs.entries.size,
        totalCorrectAttempts = examMcqs.countMatched(),
        totalIncorrectAttempts = examMcqs.countMismatched(),
        totalOptionEAttempts = examMcqs.countOptionE(),
        dateAndTime = System.currentTimeMillis(),
    )
    // A failed save is only logged; the end result is still shown afterwards.
    testResultUseCases.saveLiveTestResult(liveTestResult)
        .onSuccess { Log.d("Save-Test-Result", "Saved Successfully.") }
        .onFailure { Log.e("Save-Test-Result", it.message ?: "ERROR") }
    /** Send Ui Update **/
    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this) {
        _screenState.value = EndResult(
            customTitle,
            subjectName,
            score,
            correct,
            wrong,
            skipped,
            dateTime
        )
    }
}
