/*
 * Wraps an IOException as a NetworkResponse variant for a connectivity problem. Equality is
 * null-tolerant through areEqual and otherwise follows the wrapped exception's own equals. Since
 * Throwable does not override equals, two instances usually match only when they hold the same
 * exception object.
 */
package app.network.result;

import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.NetworkResponse;

import java.io.IOException;

public final class InternetError extends NetworkResponse {
    public final IOException error;

    public InternetError(IOException error) {
        super(null);
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InternetError)) {
            return false;
        }
        InternetError other = (InternetError) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This dereferences error directly, so it needs a non-null one, while equals and toString
        // also accept null.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "InternetError(error=" + this.error + ")";
    }
}
