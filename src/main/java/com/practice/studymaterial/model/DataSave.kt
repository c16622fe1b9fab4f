/*
 * Wraps the single "lsubtopic_test" JSON object as one subtopic test save record.
 */
package com.practice.studymaterial.model

import com.google.gson.annotations.SerializedName

data class DataSave(
    @SerializedName("lsubtopic_test")
	var lsubtopicTest: LsubtopicTestSave
)
