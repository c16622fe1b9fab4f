/*
 * Holds a subscription's id, its user id, and its subscribed and expiry times, all kept as plain
 * strings.
 */
package com.practice.studymaterial.model

data class ProductDetails(
    val subscription_id: String,
    val user_id: String,
    val subscribed_at: String,
    val expire_at: String,
)
