/*
 * Holds the signed-in user's profile, saves it to shared preferences and publishes each stored or
 * reloaded copy through one shared LiveData. storeUserModel writes every field on a background
 * thread, then posts the same object. getLocalUserModel reads the fields back on a background
 * thread and posts a rebuilt model. Observers of getLiveDataUserModel get nothing until one of
 * these two calls has run. Because postValue is used, observers receive the values on the main
 * thread.
 */
package com.practice.studymaterial.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.practice.studymaterial.utils.SharePrefStudy
import org.jetbrains.anko.doAsync

/**
 * When name, email or mobileNumber is null, it is saved as an empty string, so a reloaded model
 * may not match the nulls it was stored with.
 */
data class UserModel(
    var name: String?, var email: String?, var userStatus: Boolean,
    var mobileNumber: String?, var image: String,
    var socialImageUrl: String, var socialId: String,
    var isProfileComplete: Boolean = false, var profileImageUpdateCount: Int = 0
) {
    companion object {
        val KEY_NAME = "NAME"
        val KEY_EMAIL = "EMAIL"
        val KEY_IS_EMAIL_VERIFIED = "is_email_verified"
        val KEY_USER_STATUS = "user_status"
        val KEY_MOBILE_NUMBER = "mobile_number"
        val KEY_IMAGE = "image"
        val KEY_SOCIAL_IMAGE_URL = "social_image_url"
        val KEY_SOCIAL_ID = "social_id"
        var KEY_IS_PROFILE_COMPLETE = "is_profile_complete"
        var PROFILE_IMAGE_UPDATE_COUNT = "profile_image_update"

        /**
         * One LiveData is shared by all callers and holds no value until a store or load posts
         * one.
         */
        private val liveData = MutableLiveData<UserModel>()

        /** A profile from users/details, which carries no social sign-in fields. */
        fun getUserModel(name: String, email: String, userStatus: Boolean, mobileNumber: String, image: String) =
            UserModel(name, email, userStatus, mobileNumber, image, "", "")

        fun getLiveDataUserModel(): LiveData<UserModel> {
            return liveData
        }

        fun storeUserModel(context: Context, userModel: UserModel) {
            // doAsync keeps the preference writes off the caller's thread. The post comes last, so
            // observers see the model only after all nine keys are written.
            context.doAsync {
                SharePrefStudy.saveSharedPreferenceStringValue(KEY_NAME, userModel.name ?: "")
                SharePrefStudy.saveSharedPreferenceStringValue(KEY_EMAIL, userModel.email ?: "")
                SharePrefStudy.saveSharedPreferenceBooleanValue(KEY_USER_STATUS, userModel.userStatus)
                SharePrefStudy.saveSharedPreferenceStringValue(KEY_MOBILE_NUMBER, userModel.mobileNumber ?: "")
                SharePrefStudy.saveSharedPreferenceStringValue(KEY_IMAGE, userModel.image)
                SharePrefStudy.saveSharedPreferenceStringValue(KEY_SOCIAL_IMAGE_URL, userModel.socialImageUrl)
                SharePrefStudy.saveSharedPreferenceStringValue(KEY_SOCIAL_ID, userModel.socialId)
                SharePrefStudy.saveSharedPreferenceBooleanValue(KEY_IS_PROFILE_COMPLETE, userModel.isProfileComplete)
                SharePrefStudy.saveSharedPreferenceIntValue(PROFILE_IMAGE_UPDATE_COUNT, userModel.profileImageUpdateCount)
                liveData.postValue(userModel)
            }
        }

        fun getLocalUserModel(context: Context) {
            context.doAsync {
                // The arguments follow the constructor order: the two booleans fill userStatus and
                // isProfileComplete, and the int fills profileImageUpdateCount. A key renamed in
                // storeUserModel must be renamed here as well.
                liveData.postValue(UserModel(SharePrefStudy.getSharePreferenceStringValue(KEY_NAME),
                    SharePrefStudy.getSharePreferenceStringValue(KEY_EMAIL),
                    SharePrefStudy.getSharedPreferenceBooleanValue(KEY_USER_STATUS),
                    SharePrefStudy.getSharePreferenceStringValue(KEY_MOBILE_NUMBER),
                    SharePrefStudy.getSharePreferenceStringValue(KEY_IMAGE),
                    SharePrefStudy.getSharePreferenceStringValue(KEY_SOCIAL_IMAGE_URL),
                    SharePrefStudy.getSharePreferenceStringValue(KEY_SOCIAL_ID),
                    SharePrefStudy.getSharedPreferenceBooleanValue(KEY_IS_PROFILE_COMPLETE),
                    SharePrefStudy.getSharedPreferenceIntValue(PROFILE_IMAGE_UPDATE_COUNT)))
            }
        }
    }
}
