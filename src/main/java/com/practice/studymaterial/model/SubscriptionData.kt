/*
 * Wraps the list of subscription groups in a single object.
 */
package com.practice.studymaterial.model

data class SubscriptionData(
    val subscriptions: List<SubscriptionAll>
)
