/*
 * Holds one payment gateway response as an immutable value, with nested acquirer data and a list
 * of notes.
 */
package com.practice.studymaterial.model

/**
 * Only acquirer_data, captured, international and notes are non-null, so any code building an
 * instance must supply them; every other field may be null.
 */
data class GatewayResponse(
    val acquirer_data: AcquirerData,
    val amount: Int?,
    val amount_refunded: Int?,
    val bank: String?,
    val captured: Boolean,
    val card_id: String?,
    val contact: String?,
    val created_at: Int?,
    val currency: String?,
    val description: String?,
    val email: String?,
    val entity: String?,
    val error_code: String?,
    val error_description: String?,
    val error_reason: String?,
    val error_source: String?,
    val error_step: String?,
    val fee: Int?,
    val id: String?,
    val international: Boolean,
    val invoice_id: String?,
    val method: String?,
    val notes: List<String>,
    val order_id: String?,
    val refund_status: String?,
    val status: String?,
    val tax: Int?,
    val vpa: String?,
    val wallet: String?
)
