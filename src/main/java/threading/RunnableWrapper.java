package threading;

import kotlin.jvm.functions.Function0;

/**
 * A Runnable that runs a no-argument action; kind 9 is the delayed first load of the results list
 * (FragmentAllTestResults posts it through a Handler).
 */
public final class RunnableWrapper implements Runnable {
    public final Function0 action;
    public final int kind;

    public RunnableWrapper(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The kind is kept only for callers; run ignores it and always invokes the action.
        this.action.invoke();
    }
}
