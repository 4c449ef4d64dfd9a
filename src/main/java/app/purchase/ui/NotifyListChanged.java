/*
 * Field-free ViewModelEvent reached through the shared INSTANCE.
 */
package app.purchase.ui;

public final class NotifyListChanged extends com.welvotor.learngujaratigrammar.ViewModelEvent {
    public static final NotifyListChanged INSTANCE = new NotifyListChanged();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotifyListChanged)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 13842613;
    }

    @Override
    public String toString() {
        // Returns "NotifyDataSetChanged", not this class's own name, so logs alone can't tell it
        // apart from the effect class of that name.
        return "NotifyDataSetChanged";
    }
}
