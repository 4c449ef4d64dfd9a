/*
 * Connectivity failure meant to be used through INSTANCE, which is built with a fixed
 * ErrorResponse. Every InternetFailure equals every other one whatever its response, and the hash
 * is a constant to match.
 */
package app.network.result;

import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse;

public final class InternetFailure extends NetworkException {
    public static final InternetFailure INSTANCE = new InternetFailure(new ErrorResponse(0, ""));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InternetFailure)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed so that it agrees with equals, which never looks at response.
        return -1036324854;
    }

    @Override
    public final String toString() {
        return "Internet";
    }

    public InternetFailure(ErrorResponse<?> er) {
        super(er);
    }
}
