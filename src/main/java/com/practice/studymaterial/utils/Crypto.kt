package com.practice.studymaterial.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts a value the server sends encrypted (the payment configuration): Base64 of
 * AES/ECB/PKCS5Padding under the SHA-256 of [key].
 */
fun String.decrypt(key: String): String {
    // The key is the 32-byte SHA-256 digest, so this is always AES-256 whatever the length of key.
    val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, secret) }
    return String(cipher.doFinal(Base64.decode(this, Base64.DEFAULT)))
}
