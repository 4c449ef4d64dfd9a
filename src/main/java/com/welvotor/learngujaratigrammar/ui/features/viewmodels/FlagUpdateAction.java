package com.welvotor.learngujaratigrammar.ui.features.viewmodels;

import android.database.SQLException;

import common.Unit;
import functions.Action;
import global.AppState;
import pool.ConnectionPool;
import support.UiState;

/**
 * Handles three jobs chosen by id; the meaning of the target depends on the id and is cast to
 * match.
 */
public final class FlagUpdateAction implements Action {
    public final int id;
    public final Object target;

    public final boolean value;

    public FlagUpdateAction(Object obj, boolean value, int id) {
        this.id = id;
        this.target = obj;
        this.value = value;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((PreferenceViewModel) this.target).mutableFlag.i(this.value);
                return Unit.INSTANCE;
            case 1:
                PreferenceViewModel model = (PreferenceViewModel) this.target;
                boolean enabled = this.value;
                model.mutableFlag.i(enabled);
                // Mirrors the flag into app-wide state so code that never sees this view model
                // reads the same value.
                AppState.flagEnabled = enabled;
                return Unit.INSTANCE;
            default:
                // For any id above 1 the target must be a connection pool, and the flag picks the
                // "reader" or "writer" wording.
                ConnectionPool pool = (ConnectionPool) this.target;
                String str = this.value ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                // Both pools are dumped into the message, writers first, so the timeout report
                // shows every connection.
                sb.append("Timed out attempting to acquire a " + str + " connection.");
                sb.append("\n\n");
                sb.append("Writer pool:\n");
                pool.writers.dump(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                pool.readers.dump(sb);
                String message = sb.toString();
                try {
                    // The throw after this call is never reached when the call raises as expected;
                    // an SQLException is caught and its stack trace printed.
                    UiState.throwError(5, message);
                    throw null;
                } catch (SQLException e) {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
        }
    }
}
