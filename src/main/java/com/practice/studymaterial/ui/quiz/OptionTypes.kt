/*
 * Groups four option-type descriptors, each read from its upper-case JSON key into a property that
 * keeps the key's letters, drops its underscores and lower-cases the first character.
 */
package com.practice.studymaterial.ui.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionTypes(
    @SerializedName("FILL_IN_THE_BLANKS")
    var fILLINTHEBLANKS: FILLINTHEBLANKS,
    @SerializedName("FILL_IN_THE_BLANKS_RANGE")
    var fILLINTHEBLANKSRANGE: FILLINTHEBLANKSRANGE,
    @SerializedName("MULTI_CORRECT")
    var mULTICORRECT: MULTICORRECT,
    @SerializedName("SINGLE_CORRECT")
    var sINGLECORRECT: SINGLECORRECT
):Serializable
