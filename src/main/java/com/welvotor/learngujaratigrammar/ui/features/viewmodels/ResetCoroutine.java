package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import app.coroutines.StateCoroutine;
import app.exam.result.ViewModelAction;
import common.UiState;

/**
 * Coroutine that runs ViewModelAction kind 1 on the cloud view model and then launches
 * StateCoroutine mode 2.
 */
public final class ResetCoroutine extends V4.g_2 implements d5.p {
    public final CloudViewModel viewModel;

    public ResetCoroutine(CloudViewModel cloudViewModel, T4.d_2 continuation) {
        super(2, continuation);
        this.viewModel = cloudViewModel;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        n5.u_2 coroutineScope = (n5.u_2) scope;
        ResetCoroutine coroutine = (ResetCoroutine) k((T4.d_2) continuation, coroutineScope);
        P4.m_2 unit = P4.m_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final T4.d_2 k(T4.d_2 continuation, Object scope) {
        return new ResetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object n(Object result) {
        M5.b_2.G(result);
        CloudViewModel cloudViewModel = this.viewModel;
        com.bumptech.glide.c_2.A(cloudViewModel, new ViewModelAction(cloudViewModel, 1));
        UiState.launch(cloudViewModel, new StateCoroutine(cloudViewModel, null, 2));
        return P4.m_2.a;
    }
}
