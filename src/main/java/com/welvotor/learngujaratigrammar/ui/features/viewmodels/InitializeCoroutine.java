package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.coroutines.StateCoroutine;
import common.UiState;

/**
 * Coroutine that pushes success state (kind 10) and then launches StateCoroutine mode 1 on the
 * same view model.
 */
public final class InitializeCoroutine extends V4.g_2 implements d5.p {
    public final TestViewModel viewModel;

    public InitializeCoroutine(TestViewModel testViewModel, T4.d_2 continuation) {
        super(2, continuation);
        this.viewModel = testViewModel;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        n5.u_2 coroutineScope = (n5.u_2) scope;
        InitializeCoroutine coroutine = (InitializeCoroutine) k((T4.d_2) continuation, coroutineScope);
        P4.m_2 unit = P4.m_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final T4.d_2 k(T4.d_2 continuation, Object scope) {
        return new InitializeCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object n(Object result) {
        M5.b_2.G(result);
        TestViewModel testViewModel = this.viewModel;
        com.bumptech.glide.c_2.A(testViewModel, new UiEventAction(testViewModel, 10));
        UiState.launch(testViewModel, new StateCoroutine(testViewModel, null, 1));
        return P4.m_2.a;
    }
}
