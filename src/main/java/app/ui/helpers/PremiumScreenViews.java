package app.ui.helpers;

/**
 * The views of the premium screen that its view model's effects update (ActionDispatcher kind 14):
 * the fragment, its context, the bottom sheet for messages, the container of the plan panel, the
 * purchase progress indicator and the purchase button card.
 */
public final class PremiumScreenViews {
    public final Object fragment;
    public final Object context;
    public final Object dialog;
    public final Object container;
    public final Object progressIndicator;
    public final Object card;

    /**
     * Arguments arrive in field order. Every field is an Object, so each reader must cast it to
     * the type that screen uses.
     */
    public PremiumScreenViews(Object fragment, Object context, Object dialog, Object container, Object progressIndicator, Object card) {
        this.fragment = fragment;
        this.context = context;
        this.dialog = dialog;
        this.container = container;
        this.progressIndicator = progressIndicator;
        this.card = card;
    }
}
