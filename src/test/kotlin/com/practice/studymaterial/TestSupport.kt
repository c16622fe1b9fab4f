package com.practice.studymaterial

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.practice.studymaterial.utils.SharePrefStudy
import com.practice.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper until [condition] holds; the app's calls run on background threads. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Signs the seeded user in on the stub server and keeps the session as login and home do; returns the token. */
fun signIn(mobile: String = "9876543210", guest: Boolean = false): String {
    val token = if (guest) StubServer.shared().guestToken() else StubServer.shared().tokenFor(mobile)
    SharePrefStudy.initializeSharePref(RuntimeEnvironment.getApplication())
    SharePrefStudy.saveSharedPreferenceStringValue("access_token", token)
    StudyMaterialModel.accessToken = token
    return token
}

/** The text of a view in the dialog shown last, if it is showing. */
fun latestDialogText(id: Int): String? =
    (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

/** The app keeps its last dialogs in statics; a finished test's dialogs belong to a window that is gone. */
fun forgetDialogs() {
    com.practice.studymaterial.utils.MyDialog.DialogInfo.dialog = null
    com.practice.studymaterial.utils.DialogInfo.dialog = null
}

/** Taps [view] as a user would: scrolled into sight if it sits in a scrolling page, it must show on the screen with a size. */
fun tap(view: View) {
    view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("$view is not on screen", view.isShown && view.getGlobalVisibleRect(android.graphics.Rect()))
    view.performClick()
}

/** Row [position] of [list], bound as the list would show it. */
fun row(list: RecyclerView, position: Int): View {
    @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}

/** Page [index] of a topic's lessons as the lesson screen hands it on: from topic/details. */
fun lessonPage(topicId: Int, index: Int): com.practice.studymaterial.model.Lsubtopic {
    val viewModel = com.practice.studymaterial.viewmodel.StudyCourseViewModel(RuntimeEnvironment.getApplication())
    viewModel.apiCallTopicContent(RuntimeEnvironment.getApplication(), topicId)
    waitUntil { viewModel.topicModel.value != null }
    return viewModel.topicModel.value!!.lsubtopics[index]
}
