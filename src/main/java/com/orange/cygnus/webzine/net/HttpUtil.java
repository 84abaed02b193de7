package com.orange.cygnus.webzine.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {
    /** An answer with an HTTP error status; the body is kept for callers that read error details. */
    public static class StatusException extends IOException {
        public final String body;

        StatusException(int status, String body) {
            super("HTTP " + status);
            this.body = body;
        }
    }

    /**
     * Requests a URL and returns the answer as UTF-8 text.
     * @param method "GET" or "POST"; null means GET
     * @param params form parameters, in the query for GET and in the body for POST; may be null
     */
    public static String requestText(String url, String method, Map<String, String> params) throws IOException {
        String query = encode(params);
        boolean post = "POST".equals(method);
        if (!post && query.length() > 0)
            url += (url.indexOf('?') < 0 ? '?' : '&') + query;
        HttpURLConnection conn = open(url);
        try {
            if (post) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            int status = conn.getResponseCode();
            if (status >= 400) {
                InputStream err = conn.getErrorStream();
                throw new StatusException(status, err == null ? "" : readText(err));
            }
            return readText(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    /** Copies the body of a GET into out and closes out. */
    public static void download(String url, OutputStream out) throws IOException {
        HttpURLConnection conn = open(url);
        try {
            int status = conn.getResponseCode();
            if (status >= 400)
                throw new StatusException(status, "");
            copy(conn.getInputStream(), out);
        } finally {
            out.close();
            conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        return conn;
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (sb.length() > 0)
                    sb.append('&');
                sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        copy(in, bytes);
        return bytes.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
        } finally {
            in.close();
        }
    }
}
