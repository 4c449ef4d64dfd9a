package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

/**
 * Coroutine that keeps the scope it was created with and starts the timer tick coroutine in that
 * scope.
 */
public final class LoadDataCoroutine extends V4.g_2 implements d5.p {
    public Object scope;
    public final TestViewModel viewModel;

    public LoadDataCoroutine(TestViewModel testViewModel, T4.d_2 continuation) {
        super(2, continuation);
        this.viewModel = testViewModel;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        n5.u_2 coroutineScope = (n5.u_2) scope;
        LoadDataCoroutine coroutine = (LoadDataCoroutine) k((T4.d_2) continuation, coroutineScope);
        P4.m_2 unit = P4.m_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final T4.d_2 k(T4.d_2 continuation, Object scope) {
        LoadDataCoroutine loadDataCoroutine = new LoadDataCoroutine(this.viewModel, continuation);
        // The scope is stored here because n() reads it back to launch the timer as a child of
        // this coroutine.
        loadDataCoroutine.scope = scope;
        return loadDataCoroutine;
    }

    @Override
    public final Object n(Object result) {
        n5.u_2 coroutineScope = (n5.u_2) this.scope;
        M5.b_2.G(result);
        n5.x_2.d(coroutineScope, new TimerTickCoroutine(this.viewModel, null));
        return P4.m_2.a;
    }
}
