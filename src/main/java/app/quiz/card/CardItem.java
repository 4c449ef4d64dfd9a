/*
 * Base card row: viewType picks the adapter's holder; index feeds content diffing.
 */
package app.quiz.card;

public abstract class CardItem {

    public final int index;

    public final int viewType;

    public CardItem(int viewType, int index) {
        this.viewType = viewType;
        this.index = index;
    }
}
