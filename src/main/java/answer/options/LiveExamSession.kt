package answer.options

/**
 * One live exam in progress: its questions ([questions], also read as [entries]), the question on
 * screen, the seconds counted so far and when the current question was shown.
 */
class LiveExamSession {
    /**
     * Filled by the caller. An empty list gives zero for all three counts.
     */
    @JvmField
    val questions = ArrayList<ExamMcq>()

    /**
     * The same list object as questions, not a copy; a change made through either name shows in
     * both.
     */
    val entries: ArrayList<ExamMcq> get() = questions

    /** Index of the question on screen; -1 before the first one is shown. */
    @JvmField
    var currentIndex = -1

    @JvmField
    var elapsedSeconds = 0

    @JvmField
    var questionStartSeconds = 0

    /** True while the question on screen may still take one answer. */
    @JvmField
    var awaitingAnswer = false

    /** Questions answered with their true option. */
    fun countMatched(): Int = questions.count { it.selectedAnswerOption == it.trueAnswerOption }

    /** Questions answered with an option A to D other than the true one. */
    fun countMismatched(): Int =
        questions.count { it.selectedAnswerOption != it.trueAnswerOption && it.selectedAnswerOption != OptionE }

    /** Questions left at option E (skipped or never answered). */
    fun countOptionE(): Int = questions.count { it.selectedAnswerOption == OptionE }
}
