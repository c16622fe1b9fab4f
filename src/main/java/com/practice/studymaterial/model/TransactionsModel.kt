/*
 * Wraps a non-null TransactionsData with an optional message plus status and expiry flags.
 */
package com.practice.studymaterial.model

data class TransactionsModel(
    val _data: TransactionsData,
    val _message: String?,
    val _status: Boolean,
    val is_expiry: Boolean
)
