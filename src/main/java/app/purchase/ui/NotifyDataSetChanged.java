/*
 * Field-free McqReadEffect reached through the shared INSTANCE.
 */
package app.purchase.ui;

import navigation.McqReadEffect;

public final class NotifyDataSetChanged extends McqReadEffect {
    public static final NotifyDataSetChanged INSTANCE = new NotifyDataSetChanged();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any NotifyDataSetChanged equals INSTANCE, even one built with the implicit public
        // constructor; objects of other types never do.
        if (!(other instanceof NotifyDataSetChanged)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -280832148;
    }

    @Override
    public String toString() {
        return "NotifyDataSetChanged";
    }
}
