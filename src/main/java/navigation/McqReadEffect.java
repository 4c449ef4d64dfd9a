package navigation;

/**
 * Base of the effects of the MCQ-read screen that CloudViewModel.observeState sends
 * (NotifyDataSetChanged, ShowMessageById).
 */
public abstract class McqReadEffect {
}
