/*
 * Concrete NetworkException that only forwards its ErrorResponse to the base constructor.
 */
package app.network.result;

import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse;

public final class ApiFailure extends NetworkException {
    public ApiFailure(ErrorResponse<?> er) {
        super(er);
    }
}
