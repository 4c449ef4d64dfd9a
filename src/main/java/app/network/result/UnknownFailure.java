/*
 * Catch-all failure meant to be used through INSTANCE. It is equal to any other UnknownFailure
 * whatever response it carries, with a constant hash and fixed toString text that agree with that.
 */
package app.network.result;

import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse;

public final class UnknownFailure extends NetworkException {
    public static final UnknownFailure INSTANCE = new UnknownFailure(new ErrorResponse(0, ""));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnknownFailure)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant to stay consistent with equals, which ignores response.
        return 1741538913;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }

    public UnknownFailure(ErrorResponse<?> er) {
        super(er);
    }
}
