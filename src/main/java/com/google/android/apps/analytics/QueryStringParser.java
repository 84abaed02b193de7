package com.google.android.apps.analytics;

import java.util.HashMap;
import java.util.Map;

class QueryStringParser {
  // Splits "k1=v1&k2" into a map; keys without a value map to null.
  static Map<String, String> parse(String queryString) {
    Map<String, String> queryPairs = new HashMap<String, String>();
    // An empty query string yields one empty pair, stored as an empty key with a null value.
    String[] pairs = queryString.split("&");
    for (String pair : pairs) {
      // Only the first '=' separates the value: "k=a=b" splits into three parts and stores "a",
      // dropping "=b".
      String[] values = pair.split("=");
      if (values.length > 1) {
        queryPairs.put(values[0], values[1]);
      } else if (values.length == 1) {
        queryPairs.put(values[0], null);
      }
    }
    return queryPairs;
  }
}
