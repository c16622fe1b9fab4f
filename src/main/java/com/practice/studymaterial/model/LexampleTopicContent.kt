/*
 * Holds one language's name and description for an example topic; Gson fills each field from the
 * JSON key named in its SerializedName annotation.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LexampleTopicContent(

        @SerializedName("description") var description: String,
        @SerializedName("id") var id: Int,
        @SerializedName("language_code") var languageCode: String,
        @SerializedName("language_id") var languageId: Int,
        @SerializedName("lexample_topic_id") var lexampleTopicId: Int,
        @SerializedName("name") var name: String

):Serializable
