/*
 * Runs one timed multiple-choice exam. Events set up the test, start a one-second timer job,
 * record answers and finish the exam. A shared LiveExamSession holds the question entries, the
 * current index, the elapsed seconds and whether an answer is awaited. Each SubmitAnswer stores
 * the choice for the current entry and then calls nextQuestion. nextQuestion adds the time spent,
 * moves to the next unanswered entry, and ends the exam when none is found by cancelling examJob
 * and closing the timer gate. The screen observes the LiveData, which are written on the main
 * thread through runOnMain.
 */
package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import answer.options.AnsweredState
import answer.options.ExamMcq
import answer.options.ExamState
import answer.options.ExamStateLoading
import answer.options.LiveExamSession
import app.cloud.CommonCloudUseCases
import common.BackgroundWork
import app.event.FinishExam
import app.event.SetExamConfig
import app.event.SetSubject
import app.event.StartExam
import app.event.SubmitAnswer
import app.event.ViewDetailedResult
import app.exam.events.ExamEvent
import app.result.TestResultUseCases
import app.state.TimerGate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TestViewModel(
    val commonCloudUseCases: CommonCloudUseCases,
    val testResultUseCases: TestResultUseCases,
) : ViewModel() {

    /**
     * The underscored LiveData are internal so that extensions in this module, such as
     * saveTestResult and timerTick, can write them.
     */
    internal val _screenState = MutableLiveData<ExamState>(ExamStateLoading)
    val screenState: LiveData<ExamState> = _screenState

    internal val _currentMcq = MutableLiveData<ExamMcq?>(null)
    val currentMcq: LiveData<ExamMcq?> = _currentMcq

    /**
     * These are placeholders until the timer tick writes the formatted elapsed time and the
     * "current/total" progress.
     */
    internal val _timerText = MutableLiveData("00:00:00")
    val timerText: LiveData<String> = _timerText

    internal val _progressText = MutableLiveData("--/--")
    val progressText: LiveData<String> = _progressText

    /** The screen state, question, timer and progress LiveData under the names the Java actions write them. */
    @JvmField val screenStateData = _screenState
    @JvmField val selectedOptionData = _currentMcq
    @JvmField val timerTextData = _timerText
    @JvmField val progressTextData = _progressText

    /**
     * The mutable session that nextQuestion, SubmitAnswer, the timer tick and saveTestResult all
     * read and write.
     */
    @JvmField val examState = LiveExamSession()

    var isLoading = false
    val examGate = TimerGate()

    /**
     * These stay -1 until SetExamConfig sets them.
     */
    var testId: Int = -1
    var questionCount: Int = -1
    var pageIndex: Int = -1
    var countdown: Int = -1
    var subjectName: String = ""
    var subjectCode: String = ""
    /** Job **/
    var questionJob: Job? = null
    var examJob: Job? = null
    /**
     * Set by nextQuestion when no unanswered entry remains, and by FinishExam.
     */
    var examFinished: Boolean = false

    fun nextQuestion() {
        val examMcqs = examState
        // Seconds spent on the current question since it was shown. For example, elapsed 95 with a
        // start of 80 adds 15 to that entry's timeTaken.
        val timeTaken = examMcqs.elapsedSeconds - examMcqs.questionStartSeconds
        val listState = examMcqs.entries
        val listSize = listState.size
        // Time is added only while this index lies inside the list.
        val currentIndex = examMcqs.currentIndex
        /** Update Current Question **/
        if (currentIndex >= 0 && currentIndex < listSize) {
            /** Save current question's time taken **/
            listState[currentIndex] = listState[currentIndex].copy(timeTaken = listState[examMcqs.currentIndex].timeTaken + timeTaken)
        }
        /** Advance Index, wrapping to the start **/
        examMcqs.currentIndex++
        if (examMcqs.currentIndex >= listState.size) examMcqs.currentIndex = 0
        /** Find Next Unanswered Question **/
        var nextMcq: ExamMcq? = null
        // Scans from the advanced index to the end of the list and leaves currentIndex on the
        // first unanswered entry. Example: five entries, leaving index 1 with entries 2 and 3
        // answered, so index 4 is chosen. With no match, currentIndex ends on the last entry. An
        // empty list finishes the exam at once.
        for (index in examMcqs.currentIndex until listSize) {
            examMcqs.currentIndex = index
            if (listState[index].mcqStatus !is AnsweredState) {
                nextMcq = listState[index]
                // Restarting the per-question clock and reopening answering here lets the next
                // SubmitAnswer be recorded.
                examMcqs.questionStartSeconds = examMcqs.elapsedSeconds
                examMcqs.awaitingAnswer = true
                break
            }
        }
        /** Proceed to Next or Finish **/
        if (nextMcq != null) {
            /** Dispatch Next Question **/
            val mcq = nextMcq
            com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this) { _currentMcq.value = mcq }
        } else {
            // No unanswered entry is left, so this stops the exam job, closes the gate so the
            // timer loop breaks at its next check, and clears the shown question.
            examJob?.cancel()
            examGate.isRunning = false
            examFinished = true
            com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this) { _currentMcq.value = null }
        }
    }

    fun onEvent(event: ExamEvent) {
        when (event) {
            is StartExam -> {
                // The first start loads the questions (UiEventAction 4); the exam then starts itself (StateCoroutine 1).
                if (examState.questions.isEmpty()) {
                    com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this, UiEventAction(this, 4))
                    return
                }
                // Cancelling the old job first keeps a repeated StartExam from running two timers
                // that both raise elapsedSeconds. timerTick returns at once unless
                // examGate.isRunning is already true.
                questionJob?.cancel()
                questionJob = viewModelScope.launch { timerTick() }
            }
            is SetExamConfig -> {
                this.testId = event.testId
                this.questionCount = event.questionCount
                this.pageIndex = event.pageIndex
                // The countdown is reset to 10 whatever the event carries.
                this.countdown = 10
            }
            is SetSubject -> {
                this.subjectCode = event.subjectCode
                this.subjectName = event.subjectName
            }
            is ViewDetailedResult -> {
                BackgroundWork.launch(this, ItemListBuilder(this, null, 2))
            }
            is SubmitAnswer -> {
                val examMcqs = examState
                val listState = examMcqs.entries
                /** Record the answer once per question **/
                if (examMcqs.awaitingAnswer) {
                    // awaitingAnswer keeps a second submit from overwriting the first choice, but
                    // nextQuestion still runs either way, so a repeated submit also advances.
                    val currentIndex = examMcqs.currentIndex
                    if (currentIndex >= 0 && currentIndex < listState.size) {
                        listState[currentIndex] = listState[currentIndex].copy(selectedOption = event.selectedAnswerOption)
                        examMcqs.awaitingAnswer = false
                    }
                }
                nextQuestion()
            }
            is FinishExam -> {
                // Submitting ends the exam: the timer gate closes as after the last answer.
                examGate.isRunning = false
                examFinished = true
                // FinishExam cancels neither questionJob nor examJob; the timer loop stops on its
                // own once it sees the closed gate.
                com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this) { _progressText.value = "--/--" }
                // saveTestResult reads the session's counts and time, so it reflects the answers
                // recorded up to this point.
                BackgroundWork.launch(this) { saveTestResult() }
            }
        }
    }

}
