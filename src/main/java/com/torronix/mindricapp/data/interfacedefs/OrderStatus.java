/*
 * Lowercase string values for order states. Multi-word states keep their spaces, as in on hold, so
 * comparisons must match exactly.
 */
package com.torronix.mindricapp.data.interfacedefs;

public @interface OrderStatus {
    String PENDING = "pending";
    String PROCESSING = "processing";
    String COMPLETED = "completed";
    String ON_HOLD = "on hold";
    String PENDING_PAYMENT = "pending payment";
    String CANCELLED = "cancelled";
    String DELIVERING = "delivering";
    String SHIPPING = "shipping";
}
