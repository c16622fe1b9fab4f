/*
 * Holds one subtopic record as Gson parses it. Each property is bound to its snake_case JSON key
 * through @SerializedName. The nested content uses the model package's LsubtopicContent type under
 * the local alias LsubtopicContentView.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import com.practice.studymaterial.model.LsubtopicContent as LsubtopicContentView
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only when the nested content, and whatever values
 * Gson put into the Any-typed deletedAt and duration, are themselves serializable.
 */
data class LsubtopicView(
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("created_by")
    var createdBy: Int,
    @SerializedName("deleted_at")
    var deletedAt: Any,
    @SerializedName("duration")
    var duration: Any,
    @SerializedName("id")
    var id: Int,
    @SerializedName("lchapter_id")
    var lchapterId: Int,
    @SerializedName("lcourse_id")
    var lcourseId: Int,
    @SerializedName("lsubtopic_content")
    var lsubtopicContent: LsubtopicContentView,
    @SerializedName("ltopic_id")
    var ltopicId: Int,
    @SerializedName("order")
    var order: Int,
    @SerializedName("quiz_type")
    var quizType: Int,
    @SerializedName("slug")
    var slug: String,
    @SerializedName("status")
    var status: Boolean,
    @SerializedName("type")
    var type: String,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("updated_by")
    var updatedBy: Int
):Serializable
