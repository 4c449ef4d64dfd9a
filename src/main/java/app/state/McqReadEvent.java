package app.state;

/**
 * Base of the events of the MCQ-read screen that CloudViewModel.onEvent takes
 * (EnterFetchConfigData, RefreshEvent, SetUiEventListener).
 */
public abstract class McqReadEvent {
}
