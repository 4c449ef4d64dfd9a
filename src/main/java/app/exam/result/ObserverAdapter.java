/*
 * Adapts one of four Function1 binders to a LiveData Observer, with kind naming the binder's
 * concrete type: 0 StateBinder, 1 ScreenStateBinder, 2 ThemeColorUpdater, and any other value
 * ViewStateCallback. onChanged forwards each value to that binder. equals and hashCode go by the
 * wrapped binder alone, so two adapters around equal binders count as the same observer.
 */
package app.exam.result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverAdapter implements androidx.lifecycle.Observer, FunctionAdapter {
    public final int kind;
    /**
     * Must be an instance of the type that kind names, or every method below throws
     * ClassCastException.
     */
    public final Function1 target;

    public ObserverAdapter(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (kind) {
            case 0: return (StateBinder) target;
            case 1: return (ScreenStateBinder) target;
            case 2: return (ThemeColorUpdater) target;
            // Kind 3 and any value outside 0 to 2 both land here.
            default: return (ViewStateCallback) target;
        }
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                ((StateBinder) target).invoke(object);
                break;
            }
            case 1: {
                ((ScreenStateBinder) target).invoke(object);
                break;
            }
            case 2: {
                ((ThemeColorUpdater) target).invoke(object);
                break;
            }
            default: {
                ((ViewStateCallback) target).accept(object);
                break;
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        switch (kind) {
            case 0: {
                // A null or non-adapter argument fails the instanceof checks and gives false.
                // Otherwise equality goes to the targets, and the other adapter's kind is never
                // looked at. Example: this kind-0 adapter equals any Observer that is also a
                // FunctionAdapter whose delegate equals the same StateBinder.
                return !(object instanceof androidx.lifecycle.Observer) || !(object instanceof FunctionAdapter) ?
                        false :
                        ((StateBinder) target).equals(((FunctionAdapter) object).getFunctionDelegate());
            }
            case 1: {
                return !(object instanceof androidx.lifecycle.Observer) || !(object instanceof FunctionAdapter) ?
                        false :
                        ((ScreenStateBinder) target).equals(((FunctionAdapter) object).getFunctionDelegate());
            }
            case 2: {
                return !(object instanceof androidx.lifecycle.Observer) || !(object instanceof FunctionAdapter) ?
                        false :
                        ((ThemeColorUpdater) target).equals(((FunctionAdapter) object).getFunctionDelegate());
            }
            default:
                return !(object instanceof androidx.lifecycle.Observer) || !(object instanceof FunctionAdapter) ?
                        false :
                        ((ViewStateCallback) target).equals(((FunctionAdapter) object).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                // This matches equals: adapters that wrap equal targets produce the same hash.
                return ((StateBinder) target).hashCode();
            case 1:
                return ((ScreenStateBinder) target).hashCode();
            case 2:
                return ((ThemeColorUpdater) target).hashCode();
            default:
                return ((ViewStateCallback) target).hashCode();
        }
    }
}
