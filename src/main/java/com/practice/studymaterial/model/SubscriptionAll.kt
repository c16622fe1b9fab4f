/*
 * Groups a list of subscription plans under one shared id, name and type string.
 */
package com.practice.studymaterial.model

data class SubscriptionAll(
    val id: Int,
    val name: String,
    val subscriptions: List<SubscriptionChild>,
    val type: String
)
