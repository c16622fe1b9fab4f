/*
 * Holds one nullable rrn string as a Kotlin data class.
 */
package com.practice.studymaterial.model

data class AcquirerData(
    val rrn: String?
)
