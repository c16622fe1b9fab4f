/*
 * Builds and shows the app's dialogs: a transparent, title-less Dialog from any layout, a progress
 * dialog, a two-button confirmation dialog and a bottom-sheet selection list. The confirmation
 * dialog is kept in DialogInfo.dialog and the bottom sheet in the static bottomSheetDialog, so at
 * most one of each is tracked, and each show call first dismisses the previous one. The selection
 * flow builds the sheet, wires its adapter and expand-on-show behaviour, then passes to
 * showBottomSheetDialog, which shows it only while the activity is alive.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.practice.studymaterial.R
import com.practice.studymaterial.exo_player.SelectionDialogModel
import com.practice.studymaterial.exo_player.extensionFunctions.SelectionListDialogAdapterStudy

class MyDialog(private val act: Activity) {

    /**
     * requestFeature has to run before setContentView, because the window throws once content has
     * been added. The transparent background removes the default dialog frame.
     */
    fun getDialog(layoutResId :Int) : Dialog {
        val dialog = Dialog(act)
        val window = dialog.window
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setContentView(layoutResId)
        return dialog
    }

    companion object {

        /**
         * This is kept statically, so dismissBottomSheetDialog can close the current sheet without
         * holding a reference to it.
         */
        private var bottomSheetDialog: BottomSheetDialog? = null

        /**
         * Uses the same window setup as getDialog with the fixed progress layout. Pass isShow =
         * false to get the dialog back unshown.
         */
        fun getMyDialog(act: Activity, isShow : Boolean = true): Dialog {
            val dialog = Dialog(act)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_progress_study)
            if(isShow){
                dialog.show()
            }
            return dialog
        }
    }

    object DialogInfo {

        var dialog: Dialog? = null
        var dialogProgress: Dialog? = null

        /**
         * Does nothing when no dialog is tracked, when it is already hidden, or when the activity
         * is finishing. The field itself is never cleared.
         */
        fun dismissDialog(act: Activity) {
            if (dialog != null && dialog!!.isShowing && !act.isFinishing) dialog!!.dismiss()
        }

        fun showConfirmationDialog(
            activity: Activity?,
            title: String,
            message: String,
            onCancelClicked: () -> Unit,
            onOkayClicked: () -> Unit
        ) {
            // A null or finishing activity skips everything, so neither callback ever runs. An
            // earlier confirmation dialog is dismissed before the field is overwritten.
            if (activity != null && !activity.isFinishing) {
                dismissDialog(activity)
                dialog = MyDialog(activity).getDialog(R.layout.dialog_confirmation_sduty)

                dialog?.let {
                    it.findViewById<AppCompatTextView>(R.id.successMessageHeader).text = title
                    it.findViewById<AppCompatTextView>(R.id.confirmationMessage).text = message.trim()

                    // Each button dismisses first and then calls its callback, so a callback that
                    // opens a new confirmation dialog does not find this one still showing.
                    it.findViewById<AppCompatTextView>(R.id.okTextView).setOnClickListener {
                        dismissDialog(activity)
                        onOkayClicked()
                    }

                    it.findViewById<AppCompatTextView>(R.id.cancelTextView).setOnClickListener {
                        dismissDialog(activity)
                        onCancelClicked()
                    }
                    it.show()
                }
            }
        }

        /**
         * Returns at once once the field is null, so repeated calls do nothing. Errors from
         * dismiss are swallowed.
         */
        fun dismissBottomSheetDialog(){
            try {
                if (bottomSheetDialog == null)
                    return
                if (bottomSheetDialog!!.isShowing)
                    bottomSheetDialog!!.dismiss()
                // The field is cleared even when the sheet was not showing, so a later
                // showBottomSheetDialog finds nothing to show.
                bottomSheetDialog = null
            }catch (th : Throwable){
            }
        }

        /**
         * Only shows the sheet already stored by selectSelectionListDialog. A null or finishing
         * activity drops the stored sheet without showing it.
         */
        private fun showBottomSheetDialog(mActivity : Activity?){
            try {
                if(bottomSheetDialog == null)
                    return
                if(mActivity != null && !mActivity.isFinishing){
                    bottomSheetDialog?.show()
                }else{
                    bottomSheetDialog = null
                }
            }catch (th : Throwable){
            }
        }

        fun selectSelectionListDialog(
            activity: Activity?,
            strTitle : String = "Select quality :",
            modelList: List<SelectionDialogModel>,
            selModel : SelectionDialogModel? = null,
            onClickAction: (SelectionDialogModel) -> Unit,
            onDismissListener: DialogInterface.OnDismissListener
        ) {
            // The previous sheet is closed before the checks below, so even a call that returns
            // early leaves no sheet open.
            dismissBottomSheetDialog()
            if (activity != null) {
                // With fewer than two entries, such as a one-item list, no sheet is created and
                // neither callback runs.
                if(modelList.size < 2)
                    return
                bottomSheetDialog = BottomSheetDialog(activity)
                bottomSheetDialog?.let {
                    it.setContentView(activity.layoutInflater.inflate(R.layout.dialog_select_video_quality, null))
                    it.setOnDismissListener(onDismissListener)
                    it.findViewById<TextView>(R.id.txtTitleSelectQuality)!!.text = strTitle

                    // Inside this lambda, it is the chosen model rather than the sheet. The sheet
                    // is closed and cleared before onClickAction runs.
                    val bottomSheetAdapterInfo = SelectionListDialogAdapterStudy(activity, modelList, {
                        dismissBottomSheetDialog()
                        onClickAction(it)
                    }).also {
                        if(selModel != null)
                            it.setSelected(selModel)
                    }
                    it.findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager =
                        LinearLayoutManager(activity)
                    it.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = bottomSheetAdapterInfo

                    // design_bottom_sheet is the Material container view that BottomSheetDialog
                    // wraps content in. Setting STATE_EXPANDED on show opens the sheet at full
                    // height instead of the collapsed peek height.
                    it.setOnShowListener { _ ->
                        val bottomSheetInternal = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                        bottomSheetInternal?.let {
                            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    // Showing goes through showBottomSheetDialog, so a finishing activity drops
                    // the sheet instead of showing it.
                    showBottomSheetDialog(activity)
                }
            }
        }
    }
}
