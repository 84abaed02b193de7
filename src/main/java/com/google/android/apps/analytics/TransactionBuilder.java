package com.google.android.apps.analytics;

/**
 * Builder for {@link Transaction}. An order id is required; all other values are
 * optional.
 */
public class TransactionBuilder {
  /**
   * Set only in the constructor, which rejects null and whitespace-only ids, so a built instance
   * always carries a non-blank id.
   */
  final String orderId;
  String storeName = null;
  final double totalCost;
  double totalTax = 0;
  double shippingCost = 0;

  /**
   * @param orderId the order id, must not be null or blank
   * @param amount the order amount
   */
  public TransactionBuilder(String orderId, double amount) {
    if (orderId == null || orderId.trim().length() == 0) {
      throw new IllegalArgumentException("orderId must not be empty or null");
    }
    this.orderId = orderId;
    this.totalCost = amount;
  }

  /**
   * Each call builds a new snapshot; the builder stays usable for further changes.
   */
  public Transaction build() {
    return new Transaction(this);
  }

  public TransactionBuilder setTotalTax(double value) {
    this.totalTax = value;
    return this;
  }

  public TransactionBuilder setStoreName(String value) {
    this.storeName = value;
    return this;
  }

  public TransactionBuilder setShippingCost(double value) {
    this.shippingCost = value;
    return this;
  }
}
