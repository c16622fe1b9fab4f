/*
 * Holds one in-app product's store listing, with each field mapped by Gson from its SerializedName
 * key, plus two fields without a key: a selection flag and an optional SkuDetails object.
 */
package com.practice.studymaterial.model

import com.android.billingclient.api.SkuDetails
import com.google.gson.annotations.SerializedName

/**
 * The defaults of false and null apply when the constructor is called directly.
 */
data class SKUModel(
        @SerializedName("description")
        var description: String,
        @SerializedName("price")
        var price: String,
        @SerializedName("price_amount_micros")
        var priceAmountMicros: Int,
        @SerializedName("price_currency_code")
        var priceCurrencyCode: String,
        @SerializedName("productId")
        var productId: String,
        @SerializedName("skuDetailsToken")
        var skuDetailsToken: String,
        @SerializedName("title")
        var title: String,
        @SerializedName("type")
        var type: String,
        var isSelectSKU:Boolean=false,
        var skuDetails: SkuDetails? = null
)
