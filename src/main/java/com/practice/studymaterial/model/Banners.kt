/*
 * Describes one banner entry that Gson fills from the JSON keys named below.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

/**
 * Property forX takes JSON key "for", which Kotlin reserves as a keyword.
 */
data class Banners (

	@SerializedName("for") var forX : Int,
	@SerializedName("hindi_title") var hindiTitle : String,
	@SerializedName("id") var id : Int,
	@SerializedName("image") var image : String,
	@SerializedName("lcourse_id") var lcourseId : Int,
	@SerializedName("link") var link : String,
	@SerializedName("title") var title : String
)
