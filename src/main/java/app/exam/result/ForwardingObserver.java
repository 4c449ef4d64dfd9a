/*
 * Adapts a Kotlin one-argument function to an androidx Observer, passing each value the observed
 * source delivers straight to the wrapped handler. Because the class also implements
 * FunctionAdapter, equality and hashing depend only on that handler. Two wrappers built around the
 * same handler are therefore interchangeable wherever observers are compared or looked up. Every
 * method switches on kind, but all branches do the same thing, so kind never changes the behavior.
 */
package app.exam.result;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ForwardingObserver implements Observer, FunctionAdapter {
    /**
     * Read only by the switches below. Every value, including values outside 0 to 11, behaves the
     * same way.
     */
    public final int kind;
    /**
     * The function that receives each value, and the only thing equals and hashCode look at.
     */
    public final Function1 handler;

    public ForwardingObserver(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onChanged(Object o) {
        // The case bodies are identical, so a new kind needs no new case here.
        switch (this.kind) {
            case 0:
                this.handler.invoke(o);
                break;
            case 1:
                this.handler.invoke(o);
                break;
            case 2:
                this.handler.invoke(o);
                break;
            case 3:
                this.handler.invoke(o);
                break;
            case 4:
                this.handler.invoke(o);
                break;
            case 5:
                this.handler.invoke(o);
                break;
            case 6:
                this.handler.invoke(o);
                break;
            case 7:
                this.handler.invoke(o);
                break;
            case 8:
                this.handler.invoke(o);
                break;
            case 9:
                this.handler.invoke(o);
                break;
            case 10:
                this.handler.invoke(o);
                break;
            default:
                this.handler.invoke(o);
                break;
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean matches;
        // Each case applies the same test, so the result never depends on kind, and two wrappers
        // with different kinds but the same handler compare equal.
        switch (this.kind) {
            case 11:
                // Both interfaces are required; an object that only adapts a function, or only
                // observes, does not match.
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    // Equality is delegated to the handler's own equals. A lambda that keeps
                    // identity equality matches only wrappers around that same instance.
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
            case 10:
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
            case 9:
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
            case 8:
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
            case 7:
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
            case 6:
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
            case 5:
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
            case 4:
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
            case 3:
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
            case 2:
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
            case 1:
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
            case 0:
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
            default:
                if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
                    matches = false;
                    break;
                } else {
                    matches = this.handler.equals(((FunctionAdapter) o).getFunctionDelegate());
                    break;
                }
        }
        return matches;
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 11:
                return this.handler.hashCode();
            case 10:
                return this.handler.hashCode();
            case 9:
                return this.handler.hashCode();
            case 8:
                return this.handler.hashCode();
            case 7:
                return this.handler.hashCode();
            case 6:
                return this.handler.hashCode();
            case 5:
                return this.handler.hashCode();
            case 4:
                return this.handler.hashCode();
            case 3:
                return this.handler.hashCode();
            case 2:
                return this.handler.hashCode();
            case 1:
                return this.handler.hashCode();
            default:
                return this.handler.hashCode();
        }
    }

    @Override
    public Function1 getFunctionDelegate() {
        switch (this.kind) {
            case 11:
                return this.handler;
            case 10:
                return this.handler;
            case 9:
                return this.handler;
            case 8:
                return this.handler;
            case 7:
                return this.handler;
            case 6:
                return this.handler;
            case 5:
                return this.handler;
            case 4:
                return this.handler;
            case 3:
                return this.handler;
            case 2:
                return this.handler;
            case 1:
                return this.handler;
            default:
                return this.handler;
        }
    }
}
