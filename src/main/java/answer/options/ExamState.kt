package answer.options

/**
 * What the live-exam screen shows: [ExamStateLoading] while the questions load, [ExamStateIdle]
 * while a question is on screen, [EndResult] after the exam, [DetailedResult] for the review list
 * and [ShowError] when loading failed.
 */
abstract class ExamState

/**
 * Holds no data, so every loading state is the same instance.
 */
data object ExamStateLoading : ExamState()

data object ExamStateIdle : ExamState()

/** The review list of a finished exam: each question with its options, chosen and true answer. */
class DetailedResult(@JvmField val items: ArrayList<Any>) : ExamState()
