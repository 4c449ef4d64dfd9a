package app.connection;

/**
 * Base of the events of the start screen that InitViewModel.onEvent takes
 * (CheckInternetConnection, FetchSettings, SetUiEventListenerEvent).
 */
public abstract class StartScreenEvent {
}
