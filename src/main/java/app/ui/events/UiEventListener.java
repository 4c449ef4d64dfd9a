package app.ui.events;

/**
 * The screen objects a view model needs to answer its UI events: four captured values and the kind
 * that says what they are. ActionDispatcher reads them for the screen that registered this listener:
 * kind 5 (FragmentInit: fragment, context, bottom sheet, InitViewModel; ActionDispatcher kind 7),
 * kind 6 (FragmentMcqRead: card adapter, CloudViewModel, context, bottom sheet; kind 13),
 * kind 7 (FragmentTags: context, bottom sheet, tags adapter, fragment; kind 18).
 */
public final class UiEventListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind is the last argument. first to fourth must be passed in the order the class comment
     * lists for that kind.
     */
    public UiEventListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
