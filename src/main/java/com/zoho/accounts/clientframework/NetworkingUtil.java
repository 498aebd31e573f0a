/*
 * Both entry points funnel into connect: a GET folds its params into the URL and sends no body,
 * while a POST writes them as a UTF-8 form body. connect applies the shared timeout and the
 * caller's headers, sends the request, then hands the success or error stream to read, which joins
 * the lines into one string. Any IOException becomes status -1 with an empty body, and the
 * connection is disconnected on every path.
 */
package com.zoho.accounts.clientframework;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The framework's calls to the accounts server: form-encoded POSTs and GETs over
 * HttpURLConnection, answered with the status code and the body.
 */
class NetworkingUtil {

    /**
     * Milliseconds, so 30 seconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 30000;

    /**
     * A call's status code and body (the error body when the status is not a success).
     */
    static class Response {
        private final int statusCode;
        private final String response;

        Response(int statusCode, String response) {
            this.statusCode = statusCode;
            this.response = response;
        }

        int getStatusCode() {
            return statusCode;
        }

        String getResponse() {
            return response;
        }
    }

    static Response connectToPOSTData(String url, String params) {
        return connectToPOSTData(url, params, null);
    }

    /**
     * POSTs params (form-encoded, may be null) to url. A failed connection answers status -1 and
     * an empty body.
     */
    static Response connectToPOSTData(String url, String params, Map<String, String> headers) {
        return connect("POST", url, params, headers);
    }

    /**
     * GETs url with params (form-encoded, may be null) as its query.
     */
    static Response connectToGETData(String url, String params, Map<String, String> headers) {
        String fullUrl = params == null || params.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + params;
        return connect("GET", fullUrl, null, headers);
    }

    private static Response connect(String method, String url, String body, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Only a POST carries a body; the form Content-Type is set after the caller's headers,
            // so it replaces any Content-Type among them.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The output stream is closed before getResponseCode, which sends the request and
                // waits for the answer.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Statuses 200-399 read the normal stream and all others the error stream, so a 401
            // returns the server's error body with status 401.
            InputStream in = status >= 200 && status < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new Response(status, read(in));
        } catch (IOException e) {
            Log.e(e.getMessage());
            return new Response(-1, "");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream can give null when the server sent no body; that yields "".
        if (in == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so "a\nb" comes back as "ab".
                text.append(line);
            }
        }
        return text.toString();
    }
}
