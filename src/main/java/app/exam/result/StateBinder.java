/*
 * Runs one of three behaviours chosen by kind. Kind 0 recolours a toolbar and two texts for a
 * ThemeMode, then applies a CardLayoutHelper. Kind 1 sets fixed palette colours on two cards, a
 * text and a progress indicator. Any other kind restores navigation back-stack entries: the fields
 * then hold state shared across calls (a handled flag, the saved entry list and an advancing start
 * index), and each entry passed in is added to the NavController along with the saved entries from
 * the start index up to it.
 */
package app.exam.result;

import android.content.Context;
import android.os.Bundle;

import theme.DarkTheme;
import theme.ThemeMode;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import cards.CardLayoutHelper;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import state.AppState;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public final class StateBinder implements Function1 {
    /** The palette holder under the name this binder reads it by. */
    private static final AppState AppTheme = AppState.INSTANCE;
    /**
     * The typed constructor always sets 1. The generic one stores whatever it is given, and every
     * value other than 0 and 1 takes the back-stack branch.
     */
    public final int kind;
    /**
     * The field names suit kind 1. In the back-stack branch, primaryView holds the handled flag,
     * context the entry list, textView the start index, secondaryView the NavController and
     * secondaryAction the Bundle.
     */
    public final Object primaryView;
    public final Object context;
    public final Object secondaryView;
    public final Object textView;
    public final Object secondaryAction;

    public StateBinder(MaterialCardView primaryView, Context context, MaterialCardView secondaryView, MaterialTextView textView, CircularProgressIndicator secondaryAction) {
        this.kind = 1;
        this.primaryView = primaryView;
        this.context = context;
        this.secondaryView = secondaryView;
        this.textView = textView;
        this.secondaryAction = secondaryAction;
    }

    /**
     * Generic constructor; the caller must pass objects matching what the chosen kind casts each
     * field to, or invoke throws ClassCastException.
     */
    public StateBinder(Object primaryView, Object context, Object textView, Object secondaryView, Object secondaryAction, int kind) {
        this.kind = kind;
        this.primaryView = primaryView;
        this.context = context;
        this.textView = textView;
        this.secondaryView = secondaryView;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object object) {
        List tmp;
        switch (this.kind) {
            case 0: {
                MaterialToolbar toolbar = (MaterialToolbar) this.primaryView;
                Context context = (Context) this.context;
                // The toolbar background follows the theme; its title, as on the topic screen, takes
                // the theme's title colour, while the icon tint does not change between dark and light.
                toolbar.setBackgroundColor(context.getColor(((ThemeMode) object) instanceof DarkTheme ? AppTheme.colors.darkSurface : AppTheme.colors.lightSurface));
                toolbar.setNavigationIconTint(context.getColor(AppTheme.colors.base));
                toolbar.setTitleTextColor(context.getColor(AppTheme.colors.titleText));
                ((MaterialTextView) this.textView).setTextColor(context.getColor(AppTheme.colors.titleText));
                ((MaterialTextView) this.secondaryView).setTextColor(context.getColor(AppTheme.colors.subtitleText));
                ((CardLayoutHelper) this.secondaryAction).apply();
                break;
            }
            case 1: {
                MaterialCardView primaryView = (MaterialCardView) this.primaryView;
                Context context = (Context) this.context;
                MaterialCardView secondaryView = (MaterialCardView) this.secondaryView;
                MaterialTextView textView = (MaterialTextView) this.textView;
                CircularProgressIndicator indicator = (CircularProgressIndicator) this.secondaryAction;

                // The argument is ignored for kind 1, so each call reapplies the same palette
                // colours whatever value arrives.
                primaryView.setStrokeColor(context.getColor(AppTheme.colors.darkSurface));
                secondaryView.setCardBackgroundColor(context.getColor(AppTheme.colors.base));
                textView.setTextColor(context.getColor(AppTheme.colors.bodyText));
                indicator.setIndicatorColor(context.getColor(AppTheme.colors.base));
                indicator.setTrackColor(context.getColor(android.R.color.transparent));
                break;
            }
            default: {
                Ref.BooleanRef handled = (Ref.BooleanRef) this.primaryView;
                ArrayList arrayList = (ArrayList) this.context;
                Ref.IntRef startIndex = (Ref.IntRef) this.textView;
                NavController handler = (NavController) this.secondaryView;
                Bundle bundle = (Bundle) this.secondaryAction;
                NavBackStackEntry entry = (NavBackStackEntry) object;
                // A null entry throws NullPointerException here, before the flag or the index
                // changes.
                Intrinsics.checkNotNullParameter(entry, "entry");
                // The flag is set for every entry, including one not found in the list.
                handled.element = true;
                // Example: with saved entries [A, B, C] and startIndex 0, entry B has index 1, so
                // [A, B] is passed and startIndex becomes 2; entry C then gives [C] and startIndex
                // 3. An entry not in the list gets an empty list and leaves startIndex unchanged.
                int indexOf = arrayList.indexOf(entry);
                if (indexOf != -1) {
                    int from = startIndex.element;
                    // subList is a view backed by arrayList, not a copy, so a later structural
                    // change to arrayList invalidates it.
                    tmp = arrayList.subList(from, indexOf + 1);
                    startIndex.element = indexOf + 1;
                } else {
                    tmp = CollectionsKt.emptyList();
                }
                // The entry's own destination and the shared Bundle go with it, so every restored
                // entry receives the same Bundle instance.
                addEntryToBackStack(handler, entry.getDestination(), bundle, entry, tmp);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * NavController's own addEntryToBackStack, which the served library keeps private: this branch
     * is a copy of the library's restore-state step and no screen of the app builds it.
     */
    private static void addEntryToBackStack(NavController controller, androidx.navigation.NavDestination node, Bundle args, NavBackStackEntry entry, List restored) {
        try {
            // The method is looked up by name and exact parameter types on every call. If
            // NavController has no method with this signature, or the call itself throws, the
            // ReflectiveOperationException is rethrown as IllegalStateException.
            java.lang.reflect.Method method = NavController.class.getDeclaredMethod("addEntryToBackStack", androidx.navigation.NavDestination.class, Bundle.class, NavBackStackEntry.class, List.class);
            // The method is private, so without setAccessible the invoke below throws
            // IllegalAccessException.
            method.setAccessible(true);
            method.invoke(controller, node, args, entry, restored);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
