package app.mcq;

/**
 * Base of the events of the results list that TestListViewModel.handleEvent takes (FetchNext,
 * RefreshNext, ResultsListSetListener). The int the subclasses pass is always 0 and is not kept.
 */
public abstract class ResultsListEvent {
    protected ResultsListEvent(int unused) {
    }
}
