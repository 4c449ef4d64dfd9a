package app.exam.result;

import kotlin.jvm.functions.Function1;

/**
 * A view-state callback that ObserverAdapter (kinds other than 0-2) wraps as a LiveData Observer;
 * the adapter delivers each value through {@link #accept(Object)}.
 */
public interface ViewStateCallback extends Function1 {
    void accept(Object value);
}
