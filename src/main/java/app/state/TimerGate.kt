package app.state

/**
 * The gate of a live exam's timer: the timer ticks only while [isRunning] (StateCoroutine opens it
 * when the first question is shown; the last answer or the end of the exam closes it).
 */
class TimerGate {
    @Volatile
    var isRunning = false
}
