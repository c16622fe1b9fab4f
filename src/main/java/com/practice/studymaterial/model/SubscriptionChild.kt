/*
 * Describes one subscription plan, with its prices kept as strings, its day and month lengths, and
 * a selection flag.
 */
package com.practice.studymaterial.model

import java.io.Serializable

/**
 * isPlanSelected is the only var and starts false, so it can change after the plan is built.
 */
data class SubscriptionChild(
    val actual_price: String,
    val days: Int,
    val id: Int,
    val is_default: Int,
    val months: Int,
    val sale_price: String,
    val subscription_type_id: Int,
    var isPlanSelected: Boolean = false
) : Serializable
