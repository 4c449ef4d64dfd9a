/*
 * Wraps an open HttpURLConnection, turns a non-2xx response into a readable error message, and
 * disconnects the connection on close. Call getErrorMessage before close, since it reads the
 * status and error stream from the live connection.
 */
package app.network;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponseReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    // Returns null for a 2xx response, otherwise a message with the URL, status code and error body.
    public final String getErrorMessage() {
        boolean isSuccessPair;
        try {
            // Integer division groups statuses by hundreds: 204/100 is 2, so success; 404/100 is
            // 4, so an error. An IOException while reading the status counts as failure.
            isSuccessPair = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            isSuccessPair = false;
        }
        if (isSuccessPair) {
            return null;
        }
        try {
            // getResponseCode is read a second time here; if it throws now, the catch below logs
            // it and returns the exception's message instead.
            StringBuilder error = new StringBuilder("Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n");
            // A status without an error body has no error stream; the message then ends with the
            // status line.
            var errorStream = connection.getErrorStream();
            if (errorStream == null) {
                return error.toString();
            }
            var reader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder payload = new StringBuilder();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line gets its newline back, so the body keeps its line breaks and ends
                    // with one.
                    payload.append(line);
                    payload.append('\n');
                }
            } finally {
                try {
                    // A failure while closing is dropped, so the body already read is still
                    // returned.
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            return error.append(payload.toString()).toString();
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
