package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import answer.options.AnswerOption
import answer.options.ExamMcq
import answer.options.OptionA
import answer.options.OptionB
import answer.options.OptionC
import answer.options.OptionD
import answer.options.OptionE
import answer.options.UnansweredState
import app.exam.result.ActionDispatcher
import com.welvotor.learngujaratigrammar.features.domain.model.server.mcq.MCQ
import common.BackgroundWork
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the questions of a live exam (get-mcqs for the configured tag, exam and page) into the
 * view model's exam session, then starts it (InitializeCoroutine). Each question starts unanswered,
 * at option E. A failure is shown as the exam's error state (ActionDispatcher kind 9).
 */
class LoadExamCoroutine(private val viewModel: TestViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        // The first argument is pageIndex times countdown. For example, page 2 with countdown 10
        // gives 20, and 10 is passed as the size.
        vm.commonCloudUseCases.fetchMcqs(vm.pageIndex * vm.countdown, vm.countdown, vm.questionCount, vm.testId)
            .onSuccess { mcqs ->
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(vm) {
                    val questions = vm.examState.questions
                    // The list is cleared first, so a reload replaces the questions instead of
                    // appending to them.
                    questions.clear()
                    mcqs.forEachIndexed { i, mcq ->
                        questions.add(ExamMcq(0, UnansweredState, OptionE, trueOption(mcq), mcq, (i + 1).toString()))
                    }
                    // Started only after the list is filled on the main thread. An empty result
                    // still starts the exam, with no questions.
                    BackgroundWork.launch(vm, InitializeCoroutine(vm, null))
                }
            }
            .onFailure { com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(vm, ActionDispatcher(9, it, vm)) }
    }

    /** The option the server marks correct (answer index 1 to 4 is A to D, anything else E). */
    private fun trueOption(mcq: MCQ): AnswerOption = when (mcq.mcqStuff.answer.optionIndex.trim()) {
        "1" -> OptionA
        "2" -> OptionB
        "3" -> OptionC
        "4" -> OptionD
        else -> OptionE
    }
}
