/*
 * Checks two helpers of the analytics package. TransactionBuilder must reject a blank order id,
 * and a built Transaction must stay unchanged by later builder calls. QueryStringParser must split
 * a query string into a key-value map.
 */
package com.google.android.apps.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Map;

/** The builder refuses a blank id and builds records that later changes leave alone. */
public class TransactionBuilderTest {
  @Test
  public void refusesABlankIdAndBuildsImmutableRecords() {
    // Null, empty and whitespace-only ids must each throw IllegalArgumentException; reaching fail
    // means one was accepted.
    for (String id : new String[] { null, "", "  " }) {
      try {
        new TransactionBuilder(id, 1.0);
        fail("accepted id '" + id + "'");
      } catch (IllegalArgumentException expected) {
      }
    }
    TransactionBuilder builder = new TransactionBuilder("order-7", 12.5).setStoreName("shop")
        .setTotalTax(1.5).setShippingCost(2.0);
    Transaction first = builder.build();
    // Changing the builder after build must not reach first, while a second build picks up the new
    // store name.
    builder.setStoreName("other").setTotalTax(9.0);
    assertEquals("order-7", first.getOrderId());
    assertEquals("shop", first.getStoreName());
    assertEquals(12.5, first.getTotalCost(), 0);
    assertEquals(1.5, first.getTotalTax(), 0);
    assertEquals(2.0, first.getShippingCost(), 0);
    assertEquals("other", builder.build().getStoreName());
  }

  @Test
  public void splitsAQueryString() {
    Map<String, String> query = QueryStringParser.parse("utm_source=weibo&flag&utm_medium=app");
    assertEquals("weibo", query.get("utm_source"));
    assertEquals("app", query.get("utm_medium"));
    // A key with no = is still stored, with a null value, which is why the map holds 3 entries.
    assertNull(query.get("flag"));
    assertEquals(3, query.size());
  }
}
