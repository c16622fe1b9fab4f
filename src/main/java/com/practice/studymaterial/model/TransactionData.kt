/*
 * Pairs an order id and a transaction id with a UserSubscription.
 */
package com.practice.studymaterial.model

import java.io.Serializable

/**
 * Has no SerializedName tags, so Gson matches the property names as written.
 */
data class TransactionData(
    val order_id: Int,
    val transaction_id: String,
    val user_subscription: UserSubscription
): Serializable
