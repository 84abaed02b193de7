package com.google.android.apps.analytics;

import java.util.HashMap;
import java.util.Map;

class t {
  // Splits "k1=v1&k2" into a map; keys without a value map to null.
  static Map<String, String> a(String queryString) {
    Map<String, String> query_pairs = new HashMap<String, String>();
    // An empty query string yields one empty pair, stored as an empty key with a null value.
    String[] pairs = queryString.split("&");
    for (String pair : pairs) {
      // Only the first '=' separates the value: "k=a=b" splits into three parts and stores "a",
      // dropping "=b".
      String[] values = pair.split("=");
      if (values.length > 1) {
        query_pairs.put(values[0], values[1]);
      } else if (values.length == 1) {
        query_pairs.put(values[0], null);
      }
    }
    return query_pairs;
  }
}
