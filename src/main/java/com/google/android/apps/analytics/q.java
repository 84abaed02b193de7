package com.google.android.apps.analytics;

/**
 * Immutable order data built by {@link s}.
 */
public class q {
  private final String a;
  private final String b;
  private final double c;
  private final double d;
  private final double e;

  /**
   * Copies every builder field once, so later setter calls on the same builder do not change an
   * already built instance.
   */
  q(s builder) {
    a = builder.a;
    c = builder.c;
    b = builder.b;
    d = builder.d;
    e = builder.e;
  }

  String a() {
    return a;
  }

  String b() {
    return b;
  }

  double c() {
    return c;
  }

  double d() {
    return d;
  }

  double e() {
    return e;
  }
}
