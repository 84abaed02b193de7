package com.google.android.apps.analytics;

/**
 * Builder for {@link q}. An order id is required; all other values are
 * optional.
 */
public class s {
  /**
   * Set only in the constructor, which rejects null and whitespace-only ids, so a built instance
   * always carries a non-blank id.
   */
  final String a;
  String b = null;
  final double c;
  double d = 0;
  double e = 0;

  /**
   * @param orderId the order id, must not be null or blank
   * @param amount the order amount
   */
  public s(String orderId, double amount) {
    if (orderId == null || orderId.trim().length() == 0) {
      throw new IllegalArgumentException("orderId must not be empty or null");
    }
    this.a = orderId;
    this.c = amount;
  }

  /**
   * Each call builds a new snapshot; the builder stays usable for further changes.
   */
  public q a() {
    return new q(this);
  }

  public s a(double value) {
    this.d = value;
    return this;
  }

  public s a(String value) {
    this.b = value;
    return this;
  }

  public s b(double value) {
    this.e = value;
    return this;
  }
}
