/*
 * Shows the given languages in a full-screen list. The adapter reports a tapped row's position,
 * the dialog looks that position up in the same list it passed to the adapter, calls onSelect with
 * the language, and then dismisses itself. The close button only dismisses.
 */
package com.practice.studymaterial.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.R
import com.practice.studymaterial.model.Language
import com.practice.studymaterial.ui.adapter.SelectLanguageAdapter

/** Lists the course languages; tapping one hands it to [onSelect] and closes the dialog. */
class SelectLanguageDialog(
    private val activity: Activity,
    private val languages: ArrayList<Language>,
    private val onSelect: (Language) -> Unit
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_select_language, container, false)

    override fun onStart() {
        super.onStart()
        // The size is set in onStart because the dialog's window exists and has been shown by
        // then. MATCH_PARENT on both sides makes the dialog fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.closeBtn).setOnClickListener { dismiss() }
        view.findViewById<RecyclerView>(R.id.rvSelectExam).apply {
            layoutManager = LinearLayoutManager(activity)
            // The callback's argument indexes the very list given to the adapter, so the position
            // and the language stay in step.
            adapter = SelectLanguageAdapter(languages, activity) {
                onSelect(languages[it])
                dismiss()
            }
        }
    }
}
