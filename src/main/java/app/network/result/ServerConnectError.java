/*
 * Wraps an IOException as the NetworkResponse variant for failing to reach the server, in the same
 * shape as InternetError. Equality goes through areEqual, which accepts null, and then the
 * exception's own equals, so distinct exception objects normally compare unequal.
 */
package app.network.result;

import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.NetworkResponse;

import java.io.IOException;

public final class ServerConnectError extends NetworkResponse {
    public final IOException error;

    public ServerConnectError(IOException error) {
        super(null);
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerConnectError)) {
            return false;
        }
        ServerConnectError other = (ServerConnectError) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on error without a null check, so a null error makes this throw even
        // though equals accepts one.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "ServerConnectError(error=" + this.error + ")";
    }
}
