package com.google.android.apps.analytics;

/**
 * Immutable order data built by {@link TransactionBuilder}.
 */
public class Transaction {
  private final String orderId;
  private final String storeName;
  private final double totalCost;
  private final double totalTax;
  private final double shippingCost;

  /**
   * Copies every builder field once, so later setter calls on the same builder do not change an
   * already built instance.
   */
  Transaction(TransactionBuilder builder) {
    orderId = builder.orderId;
    totalCost = builder.totalCost;
    storeName = builder.storeName;
    totalTax = builder.totalTax;
    shippingCost = builder.shippingCost;
  }

  String getOrderId() {
    return orderId;
  }

  String getStoreName() {
    return storeName;
  }

  double getTotalCost() {
    return totalCost;
  }

  double getTotalTax() {
    return totalTax;
  }

  double getShippingCost() {
    return shippingCost;
  }
}
