package app.exam.events;

/**
 * Base of the events of the live exam that TestViewModel.onEvent takes (ViewDetailedResult and
 * the exam start, answer, config and finish events).
 */
public abstract class ExamEvent {
}
