/*
 * Pairs the subscription data with a message string and a boolean status flag.
 */
package com.practice.studymaterial.model

data class SubscriptionPlans(
    val _data: SubscriptionData,
    val _message: String,
    val _status: Boolean
)
