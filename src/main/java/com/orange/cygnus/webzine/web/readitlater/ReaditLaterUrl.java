/*
 * Builds the request URI for the text service, URL-encoding the given page address as the url
 * query parameter.
 */
package com.orange.cygnus.webzine.web.readitlater;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;

public class ReaditLaterUrl {
    public static URI buildUri (String url) {
        URI uri = null;
        if (url != null) {
            // The base comes from the webzine.readitlater_api system property when set; for
            // example "a b" is encoded as "a+b".
            StringBuilder sb = new StringBuilder(System.getProperty("webzine.readitlater_api", "http://text.readitlater.com") + "/v3beta/iphone")
                    .append('?')
                    .append("url")
                    .append('=')
                    .append(URLEncoder.encode(url));
            try {
                uri = new URI(sb.toString());
            } catch (URISyntaxException e) {
                e.printStackTrace();
                uri = null;
            }
        }
        return uri;
    }
}
