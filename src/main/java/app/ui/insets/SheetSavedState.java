/*
 * Parcelable snapshot of a BottomSheetBehavior's peek height, state and three flags, stored on top
 * of the superclass state. One constructor copies a live behavior with empty superclass state; the
 * other rebuilds from a parcel. writeToParcel and the parcel constructor must use the same field
 * order.
 */
package app.ui.insets;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSavedState extends androidx.customview.view.AbsSavedState {

    /**
     * The class-loader variant passes its loader on to the superclass. The plain variant passes
     * null.
     */
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new Parcelable.ClassLoaderCreator<SheetSavedState>() {
        @Override
        public SheetSavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new SheetSavedState(source, loader);
        }

        @Override
        public SheetSavedState createFromParcel(Parcel source) {
            return new SheetSavedState(source, null);
        }

        @Override
        public SheetSavedState[] newArray(int size) {
            return new SheetSavedState[size];
        }
    };

    public final int peekHeight;

    public final int state;

    public final boolean fitToContents;

    public final boolean hideable;

    public final boolean skipCollapsed;

    public SheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Reads in the exact order writeToParcel writes: superclass state first, then five ints.
        peekHeight = source.readInt();
        state = source.readInt();
        // Booleans travel as 1 or 0; any value other than 1 reads back as false.
        fitToContents = source.readInt() == 1;
        hideable = source.readInt() == 1;
        skipCollapsed = source.readInt() == 1;
    }

    public SheetSavedState(BottomSheetBehavior<?> behavior) {
        // EMPTY_STATE marks that there is no nested view state to restore beneath these fields.
        super(AbsSavedState.EMPTY_STATE);
        peekHeight = behavior.getPeekHeight();
        state = behavior.getState();
        fitToContents = behavior.isFitToContents();
        hideable = behavior.isHideable();
        skipCollapsed = behavior.getSkipCollapsed();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(peekHeight);
        parcel.writeInt(state);
        parcel.writeInt(fitToContents ? 1 : 0);
        parcel.writeInt(hideable ? 1 : 0);
        parcel.writeInt(skipCollapsed ? 1 : 0);
    }
}
