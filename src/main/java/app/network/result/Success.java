/*
 * Holds a successful response body as a NetworkResponse variant. Equality and hashing both follow
 * the body's own equals and hashCode.
 */
package app.network.result;

import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.NetworkResponse;

public final class Success extends NetworkResponse {
    public final Object body;

    public Success(Object body) {
        super(null);
        // Throws before the field is assigned when body is null, which lets hashCode call
        // body.hashCode without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
        this.body = body;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Success)) {
            return false;
        }
        Success other = (Success) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.body, other.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.body.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(body=" + this.body + ")";
    }
}
