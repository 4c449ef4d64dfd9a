package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import common.UiState;

/**
 * Coroutine that only launches ItemListBuilder in mode 1, which in turn starts LoadDataCoroutine.
 */
public final class RefreshCoroutine extends V4.g_2 implements d5.p {
    public final TestViewModel viewModel;

    public RefreshCoroutine(TestViewModel testViewModel, T4.d_2 continuation) {
        super(2, continuation);
        this.viewModel = testViewModel;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        n5.u_2 coroutineScope = (n5.u_2) scope;
        RefreshCoroutine coroutine = (RefreshCoroutine) k((T4.d_2) continuation, coroutineScope);
        P4.m_2 unit = P4.m_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final T4.d_2 k(T4.d_2 continuation, Object scope) {
        return new RefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object n(Object result) {
        M5.b_2.G(result);
        TestViewModel testViewModel = this.viewModel;
        UiState.launch(testViewModel, new ItemListBuilder(testViewModel, null, 1));
        return P4.m_2.a;
    }
}
