package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import answer.options.AnswerOption
import answer.options.AnsweredState
import answer.options.ExamMcq

/**
 * A copy of an exam question with another time taken or a chosen option (ExamMcq is a Java class
 * without Kotlin's copy). A copy that records an option marks the question answered.
 */
internal fun ExamMcq.copy(timeTaken: Int = this.timeTaken, selectedOption: AnswerOption? = null): ExamMcq =
    ExamMcq(
        timeTaken,
        if (selectedOption != null) AnsweredState else mcqStatus,
        selectedOption ?: selectedAnswerOption,
        trueAnswerOption,
        mcq,
        index
    )
