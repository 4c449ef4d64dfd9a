/*
 * Checked-exception base for failures, exposing the ErrorResponse it was built with through the
 * public response field.
 */
package app.network.result;

import com.welvotor.learngujaratigrammar.features.domain.utils.network_response.ErrorResponse;

public abstract class NetworkException extends Exception {
    public final ErrorResponse<?> response;

    public NetworkException(ErrorResponse<?> er) {
        this.response = er;
    }
}
