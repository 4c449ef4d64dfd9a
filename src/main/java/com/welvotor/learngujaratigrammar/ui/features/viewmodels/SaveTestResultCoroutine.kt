package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import answer.options.ExamStateResult
import app.common.UiEvent
import app.exam.ExamUiHelper
import app.util.ImageLoader
import com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult

internal suspend fun TestViewModel.saveTestResult() {
    val examMcqs = examState
    /** Update Ui Result **/
    val title = if (subjectName.isEmpty()) "MCQ Exam Page #" else "$subjectName - Exam Page #"
    // Page index is zero-based, so page 0 is shown as "#1".
    val customTitle = "$title${pageIndex + 1}"
    val score = UiEvent.scoreText(examMcqs.elapsedSeconds)
    // Counts are shown against the full question total, e.g. 7 of 10 correct gives "7/10".
    val correct = "${examMcqs.countMatched()}/${examMcqs.entries.size}"
    val wrong = "${examMcqs.countMismatched()}/${examMcqs.entries.size}"
    val skipped = "${examMcqs.countOptionE()}/${examMcqs.entries.size}"
    val now = ExamUiHelper.time(System.currentTimeMillis())
    val dateTime = ImageLoader.format(now)
    /** Save Test Result **/
    val liveTestResult = LiveTestResult(
        subjectCode = subjectCode,
        title = customTitle,
        remark = "",
        score = examMcqs.elapsedSeconds,
        maxScore = examMcqs.entries.size,
        correct = examMcqs.countMatched(),
        wrong = examMcqs.countMismatched(),
        skipped = examMcqs.countOptionE(),
        attemptTime = System.currentTimeMillis(),
    )
    // A save failure is only logged; the result screen is still shown.
    testResultUseCases.saveLiveTestResult(liveTestResult)
        .onSuccess { com.bumptech.glide.c_2.w("Save-Test-Result", "Saved Successfully.") }
        .onFailure { com.bumptech.glide.c_2.v("Save-Test-Result", it.message ?: "ERROR") }
    /** Send Ui Update **/
    com.bumptech.glide.c_2.A(this) {
        // The result state is set after saving, so it appears whether or not the save worked.
        _screenState.value = ExamStateResult(
            customTitle,
            score,
            correct,
            wrong,
            skipped,
            dateTime
        )
    }
}
