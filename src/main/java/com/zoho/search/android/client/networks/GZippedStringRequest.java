/*
 * Turns a response into text after undoing any gzip compression: parsing unzips when the headers
 * mark the body as gzip, then decodes it with the header charset. The static unzip helper is also
 * used by the byte download in the request handler.
 */
package com.zoho.search.android.client.networks;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

/**
 * A string request whose response may come gzip-compressed: the requests ask for gzip
 * themselves, so the body is unzipped here when the server says it is.
 */
public class GZippedStringRequest extends StringRequest {

    public GZippedStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] data = response.data;
            String contentEncoding = response.headers != null ? response.headers.get("Content-Encoding") : null;
            if (contentEncoding != null && contentEncoding.toLowerCase().contains("gzip")) {
                data = unzip(data);
            }
            // UTF-8 applies only when the Content-Type header names no charset.
            String parsed = new String(data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset or a broken gzip stream becomes a ParseError for the error
            // listener, not a thrown exception.
            return Response.error(new ParseError(e));
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Inflates the whole body in memory, 4096 bytes per read until read returns -1; the stream is
     * closed even if reading fails, and a bad header or truncated data throws IOException to the
     * caller.
     */
    static byte[] unzip(byte[] data) throws IOException {
        InputStream inputStream = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        try {
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } finally {
            inputStream.close();
        }
        return outputStream.toByteArray();
    }
}
