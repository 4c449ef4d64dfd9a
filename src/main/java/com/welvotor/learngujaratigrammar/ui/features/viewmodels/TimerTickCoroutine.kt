package com.welvotor.learngujaratigrammar.ui.features.viewmodels

import app.common.DurationText
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun TestViewModel.timerTick() {
    // Returns at once if the gate is closed, so starting before it opens runs no timer.
    if (examGate.isRunning.not()) return
    /** Begins with 1 second delay **/
    delay(1000L)
    /** Dispatch counter tick **/
    while (true) {
        // The tick is counted before checking the gate, so the last second is included.
        examState.elapsedSeconds++
        com.welvotor.learngujaratigrammar.ViewModelEvent.runOnMain(this) {
            _timerText.value = DurationText.scoreText(examState.elapsedSeconds)
            _progressText.value = "${examState.currentIndex + 1}/${examState.entries.size}"
        }
        if (examGate.isRunning.not()) break
        /** Delay the Tick for 1 second **/
        delay(1000L)
    }
}

/** [timerTick] as a launch block, as the Java suspend lambdas start it (LaunchTimerTickCoroutine). */
class TimerTickCoroutine(private val viewModel: TestViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.timerTick()
}
