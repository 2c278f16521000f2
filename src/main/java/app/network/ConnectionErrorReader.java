/*
 * Turns a failed HttpURLConnection response into a readable message, made of the URL, the status
 * code and the error body, and returns null for 2xx responses. close disconnects the connection.
 */
package app.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class ConnectionErrorReader implements Closeable {

    /**
     * Reads the error body line by line and ends each line with '\n'. Errors from closing the
     * reader are ignored.
     */
    public static String readErrorStream(HttpURLConnection httpURLConnection) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection
                .getErrorStream()));
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
        }
        return sb.toString();
    }

    public final HttpURLConnection connection;

    public ConnectionErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Returns null for a 2xx response; otherwise the URL, response code, and any error
     * details from the connection.
     */
    public final String getErrorMessage() {
        try {
            boolean resultOk;
            try {
                // Integer division groups codes by hundreds: 204/100 is 2 and counts as success,
                // while 301/100 is 3 and does not.
                resultOk = connection.getResponseCode() / 100 == 2;
            } catch (IOException e) {
                resultOk = false;
            }
            if (resultOk) {
                return null;
            }

            // getResponseCode is called again here. If it, or a null error stream, throws, the
            // catch below returns that exception's message, which can be null.
            return "Unable to fetch " + connection.getURL() + ". Failed with " +
                    connection.getResponseCode() + '\n' + readErrorStream(connection);
        } catch (IOException | NullPointerException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
