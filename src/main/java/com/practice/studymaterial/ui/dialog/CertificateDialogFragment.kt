/*
 * Shows a full-screen course certificate dialog that lets premium users download or share the
 * certificate once no chapters remain due, and sends other users to a prime-certificate prompt.
 * When the view is created it reads the course arguments, starts a due-topics request through
 * StudyCourseViewModel, and observes the reply to fill isCourseStarted, totalTopics,
 * completedTopics, dueTopics and errMsg. Both action buttons read that shared state. They either
 * show a failure dialog or go through checkRunTimePermission to downloadCertificate, which hands
 * the work to the activity-scoped DownloadFileViewModel. Its downloadingStatus LiveData then
 * reports success or failure as a toast.
 */
package com.practice.studymaterial.ui.dialog

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.practice.studymaterial.R
import com.practice.studymaterial.StudyMaterialModel
import com.practice.studymaterial.ui.ChapterActivity
import com.practice.studymaterial.ui.CommonWebviewActivity
import com.practice.studymaterial.ui.EditableProfileActivity
import com.practice.studymaterial.ui.StudyCourseActivity
import com.practice.studymaterial.ui.TopicContentActivity
import com.practice.studymaterial.utils.Constants
import com.practice.studymaterial.utils.DialogInfo
import com.practice.studymaterial.utils.MyDialog
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.studymaterial.exo_player.extensionFunctions.setHtmlText
import com.practice.studymaterial.viewmodel.DownloadFileViewModel
import com.practice.studymaterial.viewmodel.StudyCourseViewModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import org.jetbrains.anko.startActivity
import org.json.JSONObject

/**
 * Implements TopicDialogFragment.setClickListener so it can be passed as the listener of the
 * prime-certificate dialog, but its callback is empty.
 */
class CertificateDialogFragment : DialogFragment(), TopicDialogFragment.setClickListener{
  /**
   * Progress dialog from MyDialog.getMyDialog, created when the due-topics request starts and
   * dismissed by either the error or the data observer.
   */
  var dialogMain: Dialog? = null
  var courseName: String = ""
  var courseId: String = ""
  /**
   * One debounce flag shared by four click handlers: a tap clears it and a main-looper post
   * restores it after 1000 ms, so another tap on any of them within that second is ignored.
   */
  private var isClickableCourse = true
  /**
   * Shown when the course is not started; replaced by the server's "_message" once a due-topics
   * reply is parsed, so taps before the reply arrives show this default.
   */
  var errMsg = "Please start the course!!"
  var totalTopics = 0
  var completedTopics = 0
  /**
   * Computed as totalTopics minus completedTopics: with 12 total and 12 completed it is 0 and the
   * download proceeds; with 9 completed it is 3 and a failure dialog lists the counts.
   */
  var dueTopics = 0
  var isCourseStarted = false
  var isPremiumUser = false
  private lateinit var viewModel: StudyCourseViewModel

  /**
   * Set to 0 by the download button and 1 by the share button, then passed to
   * DownloadFileViewModel.downloadCertificate.
   */
  var downloadFor = 0
  /**
   * Scoped to the activity rather than this fragment, unlike viewModel, so the same instance is
   * shared with the host activity.
   */
  lateinit var downloadFileViewModel: DownloadFileViewModel

  companion object {
    var CERTIFICATE_DIALOG_FRAGMENT = "CertificateDialogFragment"

    /**
     * The bundle keys written here must match those read back in onViewCreated.
     */
    fun newInstance(courseName: String, isCourseCompleted: Boolean, courseId: String): CertificateDialogFragment {
      val args = Bundle()
      args.putString("COURSE_NAME", courseName)
      args.putBoolean("IS_COURSE_COMPLETED", isCourseCompleted)
      args.putString("COURSE_ID", courseId)
      val fragment = CertificateDialogFragment()
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Assigned in onAttach, which the fragment lifecycle runs before onCreateDialog and
   * onViewCreated, both of which use it.
   */
  lateinit var act: AppCompatActivity
  var currentNightMode: Configuration? = null
  private var isCourseCompleted = false
  val TAG = "CertificateDialogFrag"

  /**
   * Hides the navigation bar on the host activity and on the dialog window, and closes the dialog
   * on back press instead of the default cancel.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
    act.window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    val dialog = object : android.app.Dialog(act, R.style.CertificateMaterialDialogSheet) {
      //Handling backpress as close button
      override fun onBackPressed() {
        dismiss()
      }
    }
    // Outside touches do nothing, so the dialog closes only through back press, the close icon or
    // a failure-dialog callback.
    dialog.setCanceledOnTouchOutside(false)
    dialog.window?.let {
      it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      it.setGravity(Gravity.BOTTOM)
      // No-limits layout plus translucent navigation lets the full-screen, bottom-gravity window
      // draw behind the system bars.
      it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
      it.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
      // Sticky immersive mode lets a swipe show the navigation bar briefly before it hides again.
      it.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
    return dialog
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    act = context as AppCompatActivity
    val config = activity?.resources?.configuration
    currentNightMode = config
    val uiMode: Int? = config?.uiMode

    // Reapply the configuration and keep its ui mode
    config?.setTo(config)
    if (uiMode != null) {
      config?.uiMode = uiMode
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.dialog_fragment_certificate_download, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Preferences must be initialised before IS_PRIME_USER is read here and before the user name
    // is read in downloadCertificate.
    SharePrefStudy.initializeSharePref(act)
    viewModel = ViewModelProvider(this)[StudyCourseViewModel::class.java]
    isPremiumUser = SharePrefStudy.getSharedPreferenceBooleanValue(Constants.IS_PRIME_USER)
    if(isPremiumUser){
      view.findViewById<AppCompatTextView>(R.id.downloadBtn).text = "Download"
    }else{
      view.findViewById<AppCompatTextView>(R.id.downloadBtn).text = "Enroll Now"
    }
    // Link text is white in dark mode and near-black otherwise so it contrasts with the
    // background.
    val linkColor = if (isDarkTheme())
      "#FFFFFF"
    else
      "#111111"

    downloadFileViewModel = ViewModelProvider(act)[DownloadFileViewModel::class.java]
    // Get the arguments passed to the fragment
    courseName = arguments?.getString("COURSE_NAME", "").toString()
    // If arguments is null, the safe call yields null and toString turns it into the text "null".
    courseId = arguments?.getString("COURSE_ID", "").toString()
    isCourseCompleted = arguments?.getBoolean("IS_COURSE_COMPLETED", false) ?: false

    view.findViewById<AppCompatTextView>(R.id.txtCourseName).text = courseName+" "+getString(R.string.course_certificate)

    // Only the trailing link words are bold and tinted with linkColor; setHtmlText renders the
    // markup, and the whole text view is the click target.
    val proSubsPara = "<p>"+getString(R.string.pro_subcribtion)+
        "<b> <font color=\"${linkColor}\">"+ getString(R.string.learn_more)+"</b>.</p>"
    val faqPara = "<p>"+getString(R.string.for_more_info_on_certificates)+
        "<b> <font color=\"${linkColor}\">"+ getString(R.string.faq)+"</b>.</p>"

    view.findViewById<AppCompatTextView>(R.id.txtLernmore).setHtmlText(proSubsPara)
    view.findViewById<AppCompatTextView>(R.id.faqTxt).setHtmlText(faqPara)
    view.findViewById<AppCompatTextView>(R.id.txtLernmore).setOnClickListener {
      if (isClickableCourse) {
        isClickableCourse = false
        // Re-enables all debounced handlers one second after this tap.
        Handler(Looper.getMainLooper()).postDelayed({
          isClickableCourse = true
        }, 1000)
        openSubsDialog()
      }
    }
    view.findViewById<ImageView>(R.id.closeImg).setOnClickListener {
     dismiss()
    }

    view.findViewById<AppCompatTextView>(R.id.faqTxt).setOnClickListener {
      if (isClickableCourse) {
        isClickableCourse = false
        Handler(Looper.getMainLooper()).postDelayed({
          isClickableCourse = true
        }, 1000)
        act.startActivity<CommonWebviewActivity>("TITLE" to "FAQ")
      }
    }

    // Shares the download button's logic except that downloadFor is 1 and the due-count dialog
    // speaks of topics.
    view.findViewById<LinearLayout>(R.id.shareBtn).setOnClickListener {
      if (isClickableCourse) {
        isClickableCourse = false
        Handler(Looper.getMainLooper()).postDelayed({
          isClickableCourse = true
        }, 1000)
        if(isPremiumUser){
          downloadFor = 1
          if (isCourseStarted) {
            if (dueTopics == 0) {
              checkRunTimePermission()
            } else {
              val errTitle = getString(R.string.err_complete_course)
              // This local shadows the errMsg field; with 10 total and 7 completed it reads 10, 7
              // and 3 on three lines.
              val errMsg = "Total Topics: ${totalTopics}\nCompleted Topics: ${completedTopics}\nDue Topics: ${dueTopics}"
              MyDialog.DialogInfo.showFailureDialogWithClick(act, errMsg, errTitle) {
                dismiss()
              }
            }
          } else {
            // this.errMsg is the field, so it holds the server message or the default text.
            act.runOnUiThread {
              val errTitle = getString(R.string.error)
              MyDialog.DialogInfo.showFailureDialogWithClick(
                act, this.errMsg, errTitle) {
                dismiss()
              }
            }
          }

        }else {
          // Non-premium users get the prime-certificate dialog in childFragmentManager, so it is
          // tied to this dialog.
          TopicDialogFragment.newInstance(
            TopicContentActivity.DIALOG_PRIME_CERTIFICATE,
            this@CertificateDialogFragment).show(
            childFragmentManager,
            TopicDialogFragment.TOPIC_DIALOG_FRAGMENT)
        }

      }
    }


    view.findViewById<AppCompatTextView>(R.id.downloadBtn).setOnClickListener {
      if (isClickableCourse) {
        isClickableCourse = false
        Handler(Looper.getMainLooper()).postDelayed({
          isClickableCourse = true
        }, 1000)
        if(isPremiumUser) {
          downloadFor = 0
          if (isCourseStarted) {
            if (dueTopics == 0) {
              checkRunTimePermission()
            } else {
              act.runOnUiThread {
                val errTitle = getString(R.string.err_complete_course)
                val errMsg = "Total Chapter: ${totalTopics}\nCompleted Chapter: ${completedTopics}\nDue Chapter: ${dueTopics}"

                MyDialog.DialogInfo.showFailureDialogWithClick(act, errMsg, errTitle) {
                  dismiss()
                }
              }
            }
          } else {
            act.runOnUiThread {
              val errTitle = getString(R.string.error)
              MyDialog.DialogInfo.showFailureDialogWithClick(
                act, this.errMsg, errTitle) {
                dismiss()
              }

            }
          }
        }else {
          TopicDialogFragment.newInstance(
            TopicContentActivity.DIALOG_PRIME_CERTIFICATE,
            this@CertificateDialogFragment).show(
            childFragmentManager,
            TopicDialogFragment.TOPIC_DIALOG_FRAGMENT)
        }

      }
    }

    // Starts after the handlers are set, so until the reply arrives isCourseStarted is false and
    // any tap shows the not-started error.
    callApiIfDueTopics()

    keepObserver()
  }

  /**
   * Shows the progress dialog, then launches the request in GlobalScope, outside this fragment's
   * lifecycle. It passes ChapterActivity.courseID rather than the courseId argument, and the
   * result comes back through the LiveData observed in keepObserver.
   */
  private fun callApiIfDueTopics() {
    dialogMain = MyDialog.getMyDialog(act)
    GlobalScope.async {
      viewModel.apiCallGetDueTopics(act, ChapterActivity.courseID)
    }
  }

  private fun openSubsDialog(){
    // Shown in the activity's fragment manager, so it is not a child of this dialog.
    SubscriptionDialog.newInstance("").show(act.supportFragmentManager, "")
  }

  private fun keepObserver() {
    // All observers use viewLifecycleOwner, so they stop when this view is destroyed.
    downloadFileViewModel.downloadingStatus.observe(viewLifecycleOwner) {
      act.runOnUiThread {
        if (it) {
          Toast.makeText(requireActivity(), "Download successful", Toast.LENGTH_SHORT).show()
        } else Toast.makeText(requireActivity(), "Download failed", Toast.LENGTH_SHORT).show()
      }
    }
    // On error only the progress dialog closes; counts and flags keep their current values.
    viewModel.errorMessage.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
      dialogMain?.dismiss()
    })
    viewModel.get_getDueTopics().observe(viewLifecycleOwner, androidx.lifecycle.Observer { _getDueTopics ->
      dialogMain?.dismiss()
      // Any JSON failure, such as a missing key or wrong type, is logged, and fields already
      // assigned before the failure keep their new values.
      runCatching {
        if (_getDueTopics != null) {
          val jsnObj = JSONObject(_getDueTopics.string())
          val status = jsnObj.getBoolean("_status")
          val msg_data = jsnObj.getString("_message")
          errMsg = msg_data
          // A missing "is_expiry" key counts as false.
          val isTokenExpire = if (jsnObj.has("is_expiry")) jsnObj.getBoolean("is_expiry") else false
          if (isTokenExpire) {
            DialogInfo.showTokenExpiryDialog(act)
          } else {
            if (status) {
              val jsonObject = jsnObj.getJSONObject("_data")
              isCourseStarted = true
              // Missing count keys default to 0, so total 0 and completed 0 give dueTopics 0 and
              // allow the download.
              totalTopics = jsonObject.optInt("total_lchapter_count", 0)
              completedTopics = jsonObject.optInt("complete_lchapter_count", 0)
              dueTopics = totalTopics-completedTopics
            } else {
              // A false status reads only the started flag; the counts stay as they were.
              isCourseStarted = jsnObj.getInt("_is_course_started") == 1
            }
          }
        }
      }.exceptionOrNull()?.let {
        Log.e(TAG, "keepObserver _getDueTopics Exception: ${it.localizedMessage}")
      }
    })
  }

  /**
   * Asks at runtime only on API 23 to 28. The request is made only when both storage permissions
   * are denied, so if either is granted the download starts directly. Request code 10 is matched
   * in onRequestPermissionsResult.
   */
  private fun checkRunTimePermission() {
    // Below API 23, storage permissions are granted at install time; from API 29 the download
    // manager writes to Downloads without one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      // Check if the permission is already granted
      if (ActivityCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED
      ) {
        //request both permissions
        requestPermissions(
          arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
          10
        )
      } else {
        // Permission is already granted
        downloadCertificate()

      }
    } else {
      // Permission is granted during installation, so no need to check at runtime
      downloadCertificate()
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<out String>, grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 10) {
      // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE because of the order of
      // the request array.
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        // Permission granted
        downloadCertificate()
      } else {
        // Permission denied
        if (!ActivityCompat.shouldShowRequestPermissionRationale (act,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          // Shown only when the rationale check returns false, as it does after the user has
          // chosen not to be asked again. The Settings button opens the app's details screen.
          val dialogBuilder = AlertDialog.Builder(act)
          dialogBuilder.setTitle("Permission Required")
            .setCancelable(true)
            .setMessage("You have to Allow permission to download causes list")
            .setPositiveButton("Settings") { dialog: DialogInterface, which: Int ->
              val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
              // The package URI tells the settings screen which app to show.
              val uri = Uri.fromParts("package", act.packageName, null)
              intent.data = uri
              startActivityForResult(intent, 1001)
            }
          val alertDialog = dialogBuilder.create()
          alertDialog.show()
        }

      }
    }
  }

  /**
   * Downloads only when the stored user name is non-null, non-empty and not the literal "null";
   * otherwise a confirmation dialog offers to open EditableProfileActivity.
   */
  private fun downloadCertificate() {
    val userName = SharePrefStudy.getSharePreferenceStringValue(StudyCourseActivity.USER_NAME)
    val validateUserName =  userName != null && userName != "" &&userName != "null"
    if (validateUserName) {
      downloadFileViewModel.downloadCertificate(act, StudyMaterialModel.userID, courseId, courseName, downloadFor)
    } else {
      MyDialog.DialogInfo.showConfirmationDialog(act, "Profile", "Please complete your profile!!", {},
        { act.startActivity<EditableProfileActivity>() })
    }
  }

  //Function to check if dark theme or light
  fun isDarkTheme(): Boolean {
    // Masks uiMode to its night bits so other mode flags don't affect the comparison.
    val currentNightMode: Int = resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
  }

  /**
   * Required by TopicDialogFragment.setClickListener; no action is taken.
   */
  override fun onClickListener(action: Int) {
  }


}
