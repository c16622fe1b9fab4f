/*
 * Holds a user's subscription record and is Serializable, so Android components can pass it along.
 */
package com.practice.studymaterial.model

import java.io.Serializable

data class UserSubscription(val expire_at: String, val subscribed_at: String,
                            val subscription_id: Int, val user_id: Int, val is_trial: Int): Serializable
