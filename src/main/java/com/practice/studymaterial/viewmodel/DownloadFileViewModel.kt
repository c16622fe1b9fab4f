/*
 * Downloads a course certificate PDF into the public Downloads folder with DownloadManager, then
 * opens it in a viewer or shares it, depending on downloadFor. downloadCertificate stores context,
 * user, course name and mode in fields, and calls startDownloading on the IO dispatcher.
 * startDownloading sets the shared file field, which the receiver, shareFile, openExcelApp and
 * getPathUri all read. If the file already exists it is used at once; otherwise the completion
 * receiver finishes the job.
 */
package com.practice.studymaterial.viewmodel

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.practice.studymaterial.StudyMaterialModel
import com.practice.studymaterial.api.serverUrl

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.anko.runOnUiThread

class DownloadFileViewModel : ViewModel() {
    val TAG = "DownloadFileViewModel"
    /**
     * This only ever receives false, posted when the setup in downloadCertificate throws; nothing
     * in this class posts true.
     */
    private val isDownloaded = MutableLiveData<Boolean>()
    /**
     * Set by downloadCertificate. The receiver, shareFile, openExcelApp and getPathUri all read
     * it, so calling any of them first throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private var urlToDownload = ""
    private lateinit var file: File
    var courseName = ""

    //0 ==> open excel
    var downloadFor = 0
    /**
     * Set to "PDF" by downloadCertificate. Any other value gives an empty file extension in
     * startDownloading and the Excel MIME type in openExcelApp.
     */
    private var downloadType = ""
    var userId = ""

    val downloadingStatus: LiveData<Boolean>
        get() = isDownloaded

    fun downloadCertificate(
        context: Context,
        userId: String,
        courseId: String,
        courseName: String,
        downloadFor: Int
    ) {
        this.userId = userId
        Log.e(TAG, "downloadCertificate: userId=> $userId , courseId=> $courseId")
        this.context = context
        this.courseName = courseName
        this.downloadFor = downloadFor
        // The fields are assigned before launch so that the background block and the later
        // broadcast see this call's values; a second call overwrites them.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                urlToDownload =
                    serverUrl("https://admin.learnhub.example/api/learning-course/download-certificate?lcourse_id=$courseId&user_id=$userId")

                Log.e(TAG, "downloadCertificate: downloding url=> $urlToDownload")
                downloadType = "PDF"
                startDownloading()
            } catch (e: Exception) {
                Log.e(TAG, "downloadCertificate exception: ${e.localizedMessage}")
                isDownloaded.postValue(false)
            }
        }
    }

    val onDownloadComplete: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                Log.e(TAG, "onReceive: ${file.absolutePath}")
                // A finished download is recognised only by the target file being present; the
                // broadcast's download ID is not read.
                if (file.exists()) {
                    // Its own download is done, so later downloads of other files reach it no more.
                    this@DownloadFileViewModel.context.unregisterReceiver(this)
                    if (downloadFor == 0) {
                        openExcelApp()
                    } else {
                        shareFile()
                    }
                }
            }
        }

    private fun startDownloading() {

        val fileFormat = if (downloadType == "PDF") "pdf" else ""
        // With userId 42, courseName Java and type PDF, this gives a Downloads subfolder path
        // ending in 42_Java.pdf; a slash in courseName becomes another folder level.
        val fileName = "LearnHub/" + "${userId}_$courseName" + "." + fileFormat

        Log.e(TAG, "downloadFile: $fileName")

        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        file = File(path, fileName)
        // An existing file skips the network entirely and goes straight to open or share.
        if (file.exists()) {
            if (downloadFor == 0) {
                openExcelApp()
            } else {
                shareFile()
            }
        } else {
            // The receiver is registered before enqueue so the completion broadcast is not missed.
            // It fires for any finished download until the file exists.
            context.registerReceiver(
                onDownloadComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )

            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val urlToHit = Uri.parse(urlToDownload)

            val request = DownloadManager.Request(urlToHit)
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            request.setTitle("$courseName Certificate")
            request.setDescription("Downloading..")
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            Log.e(TAG, "downloadFile: ${file.absolutePath}")
            // This uses the same relative name as file, so the receiver's exists check looks
            // exactly where DownloadManager writes.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            downloadManager.enqueue(request)
            // startDownloading runs on the IO dispatcher, so the Toast is posted to the main
            // thread; it shows only in open mode.
            context.runOnUiThread {
                if (downloadFor == 0)
                    Toast.makeText(context, "Downloading started", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun shareFile() {
        // Another app can read the PDF only through a content URI from FileProvider, not through a
        // file path.
        val fileToShare = getPathUri()
        val postContent =
            "I have achieved my $courseName Certificate. Grab yours now from Ethical Hacking within minutes.\n" +
                    "Download app: ${StudyMaterialModel.packageName}"

        val share = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, postContent)
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, fileToShare)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The receiving app only reads the shared PDF.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(share, "Share Image"))
    }

    fun openExcelApp() {
        // The outer catch logs failures outside startActivity, such as getPathUri throwing; the
        // inner catch tells the user that no viewer is installed.
        try {
            val uri = getPathUri()
            val intent = Intent(Intent.ACTION_VIEW)
            if (downloadType == "PDF")
                intent.setDataAndType(uri, "application/pdf")
            else
                intent.setDataAndType(uri, "application/vnd.ms-excel")
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                context.runOnUiThread {
                    Toast.makeText(
                        context,
                        "No Application available to viewExcel",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "openExcelApp: failure => ${e.localizedMessage}")
        }
    }

    fun getPathUri(): Uri {
        // The authority must match a declared FileProvider whose paths cover the Downloads folder,
        // or getUriForFile throws IllegalArgumentException.
        val uri: Uri =
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        return uri
    }
}
