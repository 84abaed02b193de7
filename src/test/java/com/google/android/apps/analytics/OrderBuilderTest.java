package com.google.android.apps.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Map;

/** J20: the builder refuses a blank id and builds records that later changes leave alone. */
public class OrderBuilderTest {
  @Test
  public void refusesABlankIdAndBuildsImmutableRecords() {
    for (String id : new String[] { null, "", "  " }) {
      try {
        new s(id, 1.0);
        fail("accepted id '" + id + "'");
      } catch (IllegalArgumentException expected) {
      }
    }
    s builder = new s("order-7", 12.5).a("shop").a(1.5).b(2.0);
    q first = builder.a();
    builder.a("other").a(9.0);
    assertEquals("order-7", first.a());
    assertEquals("shop", first.b());
    assertEquals(12.5, first.c(), 0);
    assertEquals(1.5, first.d(), 0);
    assertEquals(2.0, first.e(), 0);
    assertEquals("other", builder.a().b());
  }

  @Test
  public void splitsAQueryString() {
    Map<String, String> query = t.a("utm_source=weibo&flag&utm_medium=app");
    assertEquals("weibo", query.get("utm_source"));
    assertEquals("app", query.get("utm_medium"));
    assertNull(query.get("flag"));
    assertEquals(3, query.size());
  }
}
