package app.mcq;

/**
 * Base of the events of the choose-page screen that ItemListViewModel.handleEvent takes
 * (EnterMcqsCount, EnterTagId, ChoosePageRefresh).
 */
public abstract class ChoosePageEvent {
}
