/*
 * Server-request failure meant to be used through INSTANCE. Equality ignores the carried
 * ErrorResponse, so any two ServerRequestConnect objects are equal. The constant hash and the
 * fixed toString text follow from that.
 */
package app.network.result;

import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse;

public final class ServerRequestConnect extends NetworkException {
    public static final ServerRequestConnect INSTANCE = new ServerRequestConnect(new ErrorResponse(0, ""));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerRequestConnect)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant because equals treats every instance as equal.
        return 693399000;
    }

    @Override
    public final String toString() {
        return "ServerReqConnect";
    }

    public ServerRequestConnect(ErrorResponse<?> er) {
        super(er);
    }
}
