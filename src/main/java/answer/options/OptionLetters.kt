package answer.options

/** The five answers of an exam question: A to D are the options, E leaves the question unanswered. */
data object OptionA : AnswerOption("A")

/**
 * Each letter is a single instance, so the exam's == comparisons match by identity.
 */
data object OptionB : AnswerOption("B")

data object OptionC : AnswerOption("C")

data object OptionD : AnswerOption("D")

data object OptionE : AnswerOption("E")
