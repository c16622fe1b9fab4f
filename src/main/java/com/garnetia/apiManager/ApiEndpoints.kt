/*
 * Relative endpoint paths as compile-time constants; the OTP and mobile-registration paths carry
 * the VERSION prefix, the login paths don't.
 */
package com.garnetia.apiManager

object ApiEndpoints {
    const val VERSION = "version-2"
    const val APPLICATION = "application"
    const val SEND_OTP = "$VERSION/send-otp"
    const val MOBILE_NUM_REGISTER = "$VERSION/mobile-number-register"
    const val SOCIAL_LOGIN = "social-login"
    const val GUEST_LOGIN = "guest-login"
}
