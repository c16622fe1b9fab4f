/*
 * Tests the course certificate dialog reached from the chapter index's "see preview" link, against
 * the shared stub server. `openCertificate` first seeds completed lessons for user 1 and the plan,
 * certificate and name preferences. It then opens ChapterActivity for course 6, waits for the
 * certificate layout, clicks preview, and waits for the due-topics call to be answered before
 * returning the dialog. The tests cover download through DownloadManager with the PDF opening on
 * completion, sharing the saved file through a content URI, and the gates on plan, progress and
 * profile name. Each test gets a fresh temporary storage folder and cleared FileProvider roots;
 * afterwards progress and remembered dialogs are reset.
 */
package com.practice.studymaterial.ui

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.practice.studymaterial.R
import com.practice.studymaterial.forgetDialogs
import com.practice.studymaterial.signIn
import com.practice.studymaterial.tap
import com.practice.studymaterial.ui.dialog.CertificateDialogFragment
import com.practice.studymaterial.ui.dialog.TopicDialogFragment
import com.practice.studymaterial.ui.fragment.ChapterFragment
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.waitUntil
import com.practice.stubserver.StubServer
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CertificateTest {
    private val server = StubServer.shared()
    /**
     * Assigned only by openCertificate; tests that read it must call that first.
     */
    private lateinit var index: ChapterActivity

    /** FileProvider keeps each authority's roots for the process; every test has its own storage folder. */
    @org.junit.Before
    fun forgetFileProviderRoots() {
        // sCache is private, so reflection opens it. Clearing it makes the provider resolve its
        // roots again against this test's folder.
        val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (cache.get(null) as MutableMap<*, *>).clear()
        // As on a device, the public Downloads folder lies inside external storage.
        val storage = java.nio.file.Files.createTempDirectory("storage")
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage)
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage)
    }

    @After
    fun clean() {
        // The stub server is shared across tests, so lessons marked done here would otherwise
        // carry into the next test.
        server.progress.clear()
        forgetDialogs()
    }

    /** Opens the certificate from the course index's "see preview", for a user who did [done]. */
    private fun openCertificate(done: List<Int>, premium: Boolean = true, name: String = "Asha Rao"): CertificateDialogFragment {
        signIn()
        // Cleared again because one test calls openCertificate several times with different
        // progress.
        server.progress.clear()
        // Progress is keyed by user 1 and holds lesson ids; computeIfAbsent creates the set on
        // first use.
        server.progress.computeIfAbsent(1) { mutableSetOf() }.addAll(done)
        SharePrefStudy.saveSharedPreferenceBooleanValue(Constants.IS_PRIME_USER, premium)
        SharePrefStudy.saveSharedPreferenceBooleanValue("show_ceritificate", true)
        SharePrefStudy.saveSharedPreferenceStringValue(StudyCourseActivity.USER_NAME, name)
        // This id appears as user_id in the certificate download address asserted below.
        com.practice.studymaterial.StudyMaterialModel.userID = "1"
        index = Robolectric.buildActivity(ChapterActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ChapterActivity::class.java)
            .putExtra(ChapterActivity.COURSE_ID, 6).putExtra(ChapterActivity.COURSE_NAME, "Python")).setup().get()
        val chapters = index.supportFragmentManager.findFragmentByTag(ChapterFragment.CHAPTER_FRAGMENT) as ChapterFragment
        // Both conditions are needed: the course must have loaded and the certificate block must
        // show before its preview link can be clicked.
        waitUntil { chapters.courseId.isNotEmpty() && chapters.requireView().findViewById<View>(R.id.certificateLayout).visibility == View.VISIBLE }
        chapters.requireView().findViewById<View>(R.id.txtSeePreview).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is shown from the chapter fragment, so it is found in that fragment's child
        // manager.
        val certificate = chapters.childFragmentManager.findFragmentByTag(CertificateDialogFragment.CERTIFICATE_DIALOG_FRAGMENT) as CertificateDialogFragment
        // waitUntil only sees the request arrive. The sleep gives the response time to post its
        // callback, and idle then runs it on the main thread.
        waitUntil { server.lastRequest("courses/get-due-topics") != null }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        return certificate
    }

    /**
     * Completing these five lessons counts as finishing course 6 in these tests.
     */
    private val allLessons = listOf(6111, 6112, 6121, 6122, 6211)

    @Test
    fun aFinishedCourseDownloadsTheCertificateThenOpensIt() {
        val certificate = openCertificate(allLessons)
        certificate.requireView().findViewById<View>(R.id.downloadBtn).performClick()
        val downloads = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        waitUntil { shadowOf(downloads).requestCount > 0 }
        // Request ids are probed from 0 to 9 and the first stored request is taken; firstNotNullOf
        // throws if none is found.
        val request = (0L..9L).firstNotNullOf { shadowOf(downloads).getRequest(it) }
        val address = shadowOf(request).uri.toString()
        assertTrue(address, address.contains("download-certificate?lcourse_id=6&user_id=1"))
        // The shadow DownloadManager transfers nothing, so the test fetches the bytes from the
        // stub server itself.
        val pdf = URL(address).readBytes()
        assertTrue(String(pdf, Charsets.ISO_8859_1).startsWith("%PDF"))
        assertTrue(String(pdf, Charsets.ISO_8859_1).contains("Asha Rao completed Python Programming"))

        // The file is written at the path the completion handler opens, under the public Downloads
        // folder.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "LearnHub/1_Python.pdf")
        saved.parentFile!!.mkdirs()
        saved.writeBytes(pdf)
        // The completion broadcast is what makes the app start the viewer intent.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil { shadowOf(index).peekNextStartedActivity() != null }
        val open = shadowOf(index).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        // A second completion must start nothing, so the handler opens the file only for the
        // download it started.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a later download opens nothing", null, shadowOf(index).nextStartedActivity)
        saved.delete()
    }

    @Test
    fun shareSendsTheDownloadedPdfWithReadAccess() {
        // Blanked so that the package name in the share text can only come from home's setup on
        // the next line.
        com.practice.studymaterial.StudyMaterialModel.packageName = ""
        Robolectric.buildActivity(StudyCourseActivity::class.java).setup() // home hands the app's values on
        val certificate = openCertificate(allLessons)
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "LearnHub/1_Python.pdf")
        saved.parentFile!!.mkdirs()
        // The PDF is placed directly at the saved path, without a download step.
        saved.writeBytes(StubServer.shared().let { URL(it.baseUrl() + "/admin.learnhub.example/api/learning-course/download-certificate?lcourse_id=6&user_id=1").readBytes() })
        // tap fails unless the share button is actually on screen with a size.
        tap(certificate.requireView().findViewById(R.id.shareBtn))
        waitUntil { shadowOf(index).peekNextStartedActivity() != null }
        val chooser = shadowOf(index).nextStartedActivity
        // The chooser carries the real send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Download app: com.practice.studymaterial"))
        // The stream is a content URI under the app's provider authority, not a file path.
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.practice.studymaterial.provider/"))
        saved.delete()
    }

    @Test
    fun certificateIsGatedByPlanProgressAndProfile() {
        // Without a plan, download shows the topic dialog in the certificate's child manager
        // instead of downloading.
        val notPro = openCertificate(allLessons, premium = false)
        notPro.requireView().findViewById<View>(R.id.downloadBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notPro.childFragmentManager.findFragmentByTag(TopicDialogFragment.TOPIC_DIALOG_FRAGMENT) is TopicDialogFragment)

        // Cleared so that the next latest-dialog lookup cannot return a dialog from the previous
        // case.
        forgetDialogs()
        val unfinished = openCertificate(listOf(6111, 6112))
        // Advances the main looper two seconds so that delayed work queued while opening runs
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        unfinished.requireView().findViewById<View>(R.id.downloadBtn).performClick()
        // With only two lessons done, the error dialog must mention due topics.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.errorMessage)?.text?.contains("Due") == true }

        forgetDialogs()
        val noName = openCertificate(allLessons, name = "")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        noName.requireView().findViewById<View>(R.id.downloadBtn).performClick()
        // An empty stored name blocks the download with a profile prompt.
        assertEquals("Please complete your profile!!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.confirmationMessage).text.toString())
    }
}
