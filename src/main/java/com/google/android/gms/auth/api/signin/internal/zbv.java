package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import content.Loader;
import loader.LoaderCallbacks;

/**
 * Loader callbacks for the sign-in activity; once the loader completes, the activity is closed
 * with its stored result.
 */
final class zbv implements LoaderCallbacks {
    final SignInHubActivity zba;

    public zbv(SignInHubActivity signInHubActivity, zbw ignored) {
        this.zba = signInHubActivity;
    }

    @Override // loader.LoaderCallbacks
    public final Loader onCreateLoader(int id, Bundle bundle) {
        // The loader is given every registered API client.
        return new zbc(this.zba, GoogleApiClient.getAllClients());
    }

    @Override // loader.LoaderCallbacks
    public final void onLoadFinished(Loader loader, Object obj) {
        int resultCode;
        Intent resultData;
        Void result = (Void) obj;
        // The result code and data are read before finish so the caller receives them when the
        // activity closes.
        resultCode = SignInHubActivity.zba(this.zba);
        resultData = SignInHubActivity.zbb(this.zba);
        this.zba.setResult(resultCode, resultData);
        this.zba.finish();
    }

    @Override // loader.LoaderCallbacks
    public final void onLoaderReset(Loader loader) {
    }
}
