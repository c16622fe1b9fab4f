/*
 * Holds one payment transaction record as a plain data class, with amounts and timestamps kept as
 * strings and the gateway's reply nested as a GatewayResponse.
 */
package com.practice.studymaterial.model

/**
 * Only is_free and status are non-null; every other field may be null, so callers must null-check
 * them before use.
 */
data class TransactionsDataX(
    val checksum_response: String?,
    val coupon: String?,
    val coupon_details: String?,
    val coupon_id: String?,
    val created_at: String?,
    val end_at: String?,
    val created_by: String?,
    val final_price: String?,
    val gateway_response: GatewayResponse?,
    val id: Int?,
    val is_free: Boolean,
    val order_id: String?,
    val payment_from: String?,
    val payment_gateway: String?,
    val payment_mode: String?,
    val payment_status: Int?,
    val price: String?,
    val purchased_at: String?,
    val status: Boolean,
    val status_response: String?,
    val subscription_id: Int?,
    val transaction_id: String?,
    val updated_at: String?,
    val updated_by: String?,
    val user_id: Int?,
    val product_details: String?
)
