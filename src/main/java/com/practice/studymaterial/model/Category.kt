/*
 * Holds one category record parsed by Gson, each property bound to its snake_case JSON key through
 * SerializedName, with Hindi name and description beside the default ones.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

/**
 * deletedAt and orderName are typed Any, so Gson stores whatever JSON value arrives there, and
 * callers must check its type.
 */
data class Category(
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("created_by")
    var createdBy: Int,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("description")
    var description: String,
    @SerializedName("hindi_description")
    var hindiDescription: String,
    @SerializedName("hindi_name")
    var hindiName: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("image")
    var image: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("order")
    var order: Int,
    @SerializedName("order_name")
    var orderName: Any,
    @SerializedName("parent_id")
    var parentId: Int,
    @SerializedName("slug")
    var slug: String,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Int
)
