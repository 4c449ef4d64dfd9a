package answer.options

/** Where a question of a live exam stands ([ExamMcq.mcqStatus]): not answered yet, or answered. */
sealed class McqStatus

/**
 * Holds no data; a question stays at this instance until it is answered.
 */
data object UnansweredState : McqStatus()

/**
 * A single shared instance, so status checks compare by identity.
 */
data object AnsweredState : McqStatus()
