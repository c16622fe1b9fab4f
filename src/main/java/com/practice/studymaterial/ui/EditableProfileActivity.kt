/*
 * Loads the profile through UserDetailsVM and fills the three fields from the reply's _data,
 * keeping a UserModel of it. A picture from the camera or the gallery is copied to one cache file,
 * shown, and sent with the texts on save. A successful update reply writes the edited texts into
 * the stored UserModel, sets ProfileActivity.isProfileUpdated and closes the screen. A failed
 * reply or a view-model error hides the progress bar and shows a toast.
 */
package com.practice.studymaterial.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import com.practice.studymaterial.R
import com.practice.studymaterial.model.UserModel
import com.practice.studymaterial.utils.MyDialog
import com.practice.studymaterial.viewmodel.UserDetailsVM
import java.io.File
import org.json.JSONObject

/** Edits the profile's name, mobile number, email and picture, and saves them with user/update. */
class EditableProfileActivity : AppCompatActivity() {
    private lateinit var viewModel: UserDetailsVM
    private var imageFile: File? = null
    private var userModel: UserModel? = null

    /**
     * The launcher is registered in a field initializer because an activity must register for
     * results before it is started.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
        // Every pick overwrites the same cache file, so only the latest picture is uploaded.
        val file = File(cacheDir, "profile_image.jpg")
        val uri: Uri? = data.data
        // A gallery pick returns a content Uri, which is streamed into the file. A camera capture
        // without EXTRA_OUTPUT returns only a small Bitmap under the "data" extra, which is
        // written as JPEG at quality 90.
        if (uri != null) {
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        } else {
            val bitmap = data.extras?.get("data") as? Bitmap ?: return@registerForActivityResult
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        imageFile = file
        // The preview is decoded from the saved file, so it shows exactly what will be uploaded.
        findViewById<ImageView>(R.id.imgProfile).setImageBitmap(BitmapFactory.decodeFile(file.path))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editable_profile)
        viewModel = ViewModelProvider(this)[UserDetailsVM::class.java]

        viewModel.userDetails.observe(this) {
            // A null or unparsable body, or one without _data, leaves the fields empty. optString
            // turns absent keys into "".
            val user = runCatching { JSONObject(it!!.string()).getJSONObject("_data") }.getOrNull() ?: return@observe
            userModel = UserModel.getUserModel(user.optString("name"), user.optString("email"), false,
                user.optString("mobile_number"), user.optString("image"))
            findViewById<AppCompatEditText>(R.id.etNamProfile).setText(userModel?.name)
            findViewById<AppCompatEditText>(R.id.etMobileProfile).setText(userModel?.mobileNumber)
            findViewById<AppCompatEditText>(R.id.etEmailProfile).setText(userModel?.email)
        }
        viewModel.getUserProfile(this)

        findViewById<ImageView>(R.id.backImg).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.imgProfile).setOnClickListener { chooseImageSource() }
        findViewById<ImageView>(R.id.saveProfile).setOnClickListener { saveProfile() }

        viewModel.updateProfileResponse.observe(this) {
            findViewById<ProgressBar>(R.id.progressBarUpdatePro).visibility = View.GONE
            // A body is read once: a recreated screen that sees it again has nothing to do.
            val reply = runCatching { JSONObject(it!!.string()) }.getOrNull() ?: return@observe
            if (!reply.optBoolean("_status")) {
                Toast.makeText(this, reply.optString("_message", getString(R.string.error_default)), Toast.LENGTH_SHORT).show()
                return@observe
            }
            // If the profile never loaded, a blank model is used, so the stored profile gets the
            // edited texts and an empty image.
            val model = userModel ?: UserModel.getUserModel("", "", false, "", "")
            model.name = text(R.id.etNamProfile)
            model.mobileNumber = text(R.id.etMobileProfile)
            model.email = text(R.id.etEmailProfile)
            UserModel.storeUserModel(this, model)
            ProfileActivity.isProfileUpdated = true
            finish()
        }
        viewModel.errorMessage.observe(this) {
            findViewById<ProgressBar>(R.id.progressBarUpdatePro).visibility = View.GONE
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Trimmed, so a name of only spaces counts as empty in saveProfile.
     */
    private fun text(id: Int) = findViewById<AppCompatEditText>(id).text.toString().trim()

    private fun chooseImageSource() {
        val dialog = MyDialog(this).getMyDialog(R.layout.dialog_camera_gallery)
        dialog.findViewById<LinearLayout>(R.id.linCamera).setOnClickListener {
            dialog.dismiss()
            pickImage.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        }
        dialog.findViewById<LinearLayout>(R.id.linGallery).setOnClickListener {
            dialog.dismiss()
            pickImage.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
        dialog.show()
    }

    private fun saveProfile() {
        // Only the name is required. Mobile and email may be blank, and imageFile stays null when
        // no picture was picked.
        if (text(R.id.etNamProfile).isEmpty()) {
            findViewById<AppCompatEditText>(R.id.etNamProfile).error = getString(R.string.please_enter_text)
            return
        }
        // This progress bar is hidden again by either the update-reply observer or the error
        // observer.
        findViewById<ProgressBar>(R.id.progressBarUpdatePro).visibility = View.VISIBLE
        viewModel.updateProfile(this, text(R.id.etNamProfile), text(R.id.etMobileProfile), text(R.id.etEmailProfile), imageFile)
    }
}
