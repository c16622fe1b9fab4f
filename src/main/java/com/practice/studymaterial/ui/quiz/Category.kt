/*
 * Gson model of a category record, where each @SerializedName maps a snake_case JSON key to a
 * camelCase property. deletedAt and orderName are typed Any, so Gson accepts any JSON shape for
 * them, including null, and gives back whatever generic object it builds.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName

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
