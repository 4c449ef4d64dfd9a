/*
 * Represents a network response that carries an error body and a numeric code, with value
 * semantics over both fields. Equality uses Kotlin's null-tolerant areEqual on the bodies and then
 * compares codes, and hashCode mixes the same two fields so that equal instances hash alike.
 */
package app.network.result;

import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.NetworkResponse;

public final class ApiError extends NetworkResponse {
    public final int code;
    public final Object body;

    public ApiError(Object body, int code) {
        super(null);
        this.body = body;
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiError)) {
            return false;
        }
        ApiError other = (ApiError) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.body, other.body)) {
            return false;
        }
        return this.code == other.code;
    }

    @Override
    public final int hashCode() {
        // A null body hashes as 0, as the constructor accepts one and equals tolerates it.
        int hash = (this.body == null ? 0 : this.body.hashCode()) * 31;
        // The body hash is weighted by 31 before the code is added, so a body hash of 2 with code
        // 404 gives 2*31+404 = 466.
        return Integer.hashCode(this.code) + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ApiError(body=").append(this.body).append(", code=").append(this.code).append(')').toString();
    }
}
