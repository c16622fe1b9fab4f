/*
 * Shows a bottom-anchored feedback sheet where a star rating picks one entry of the model's
 * feedback list, whose question and answer options are then shown, and posts the chosen answer
 * with free text to the server. onCreate wires the rating listener, sets the rating to 5 and loads
 * the fifth entry's options. setFeedbackAdapter rebuilds the option list for the chosen entry, and
 * the submit handler later reads the isSelected flags on those shared answer objects.
 * submitFeedback sends the request on a background coroutine and returns to the UI thread for
 * toasts, saving a preference flag and dismissing only when the response status is true.
 */
package com.practice.studymaterial.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.practice.studymaterial.R
import com.practice.studymaterial.api.Retrofit
import com.practice.studymaterial.model.FeedbackAnswer
import com.practice.studymaterial.model.FeedbackModel
import com.practice.studymaterial.ui.SvgRatingBar
import com.practice.studymaterial.ui.adapter.FeedbackAdapter
import com.practice.studymaterial.utils.SharePrefStudy

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.runOnUiThread

class FeedbackDialog(context: Context, val _data: FeedbackModel?) : Dialog(context, R.style.DialogSlideAnim) {
    lateinit var feedbackAdapter: FeedbackAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_feedback)
        // Full width, content height and pinned to the bottom; the transparent background leaves
        // only the layout's own drawing visible.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        findViewById<SvgRatingBar>(R.id.ratingBar).setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (rating == 0f) {
                // A rating of 0 is raised to 1, but this call's rating value stays 0, so the guard
                // below skips loading a question for it.
                ratingBar.rating = 1f
            }
            // Each whole rating from 1 to 5 picks its own animation; a fractional value such as
            // 2.5 matches none and replays whatever is already loaded.
            if (rating == 1f) {
                findViewById<LottieAnimationView>(R.id.lottieAnim).setAnimation(R.raw.emoji_crying)
            } else if (rating == 2f) {
                findViewById<LottieAnimationView>(R.id.lottieAnim).setAnimation(R.raw.emoji_sad)
            } else if (rating == 3f) {
                findViewById<LottieAnimationView>(R.id.lottieAnim).setAnimation(R.raw.emoji_confused)
            } else if (rating == 4f) {
                findViewById<LottieAnimationView>(R.id.lottieAnim).setAnimation(R.raw.emoji_happy)
            } else if (rating == 5f) {
                findViewById<LottieAnimationView>(R.id.lottieAnim).setAnimation(R.raw.emoji_awesome)
            }
            findViewById<LottieAnimationView>(R.id.lottieAnim).playAnimation()
            if (rating.toInt() != 0) {
                // The rating is truncated and shifted to a zero-based index, so 3 or 3.7 both read
                // feedback[2].
                findViewById<TextView>(R.id.questionTv).setText(_data?.feedback?.get(rating.toInt() - 1)?.question ?: "")
                _data?.feedback?.get(rating.toInt() - 1)?.feedbackAnswer?.let { setFeedbackAdapter(it) }
            }
        }

        findViewById<SvgRatingBar>(R.id.ratingBar).rating = 5f

        // Loads the options for the starting rating of 5, which is feedback[4].
        _data?.feedback?.get(findViewById<SvgRatingBar>(R.id.ratingBar).rating.toInt() - 1)?.feedbackAnswer?.let { setFeedbackAdapter(it) }

        findViewById<MaterialButton>(R.id.submitBtn).setOnClickListener {
            // -1 marks that no option is picked; if several answers were flagged, the last one in
            // the list would win.
            var selectedAnswerId = -1
            _data?.feedback?.get(findViewById<SvgRatingBar>(R.id.ratingBar).rating.toInt() - 1)?.feedbackAnswer?.forEach { answer ->
                if (answer.isSelected) {
                    selectedAnswerId = answer.id
                }
            }
            if (selectedAnswerId == -1) {
                Toast.makeText(context, context.getString(R.string.please_select_an_option), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (findViewById<EditText>(R.id.feedbackEt).text.toString().trim().isEmpty()) {
                Toast.makeText(context, context.getString(R.string.please_enter_text), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            submitFeedback(selectedAnswerId)
        }

        findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Replaces the layout manager and adapter on every call, so the list always shows the options
     * of the entry passed in.
     */
    fun setFeedbackAdapter(feedbackAnswer: List<FeedbackAnswer>) {
        findViewById<RecyclerView>(R.id.optionsRv).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The click clears every flag and then marks the tapped position, keeping at most one
        // answer selected; the flags live on the model objects, so a choice persists if the same
        // entry is shown again.
        feedbackAdapter = FeedbackAdapter(context, feedbackAnswer) { position ->
            feedbackAnswer.forEach {
                it.isSelected = false
            }
            feedbackAnswer[position].isSelected = true
            feedbackAdapter.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.optionsRv).adapter = feedbackAdapter
    }

    fun submitFeedback(selectedAnswerId: Int) {
        // The rating is read again at send time, so the question id comes from the same entry
        // whose options were checked on submit.
        val questionId = _data?.feedback?.get(findViewById<SvgRatingBar>(R.id.ratingBar).rating.toInt() - 1)?.id
        val paramHashMap: HashMap<String, String> = hashMapOf("feedback_question_id" to questionId.toString(), "feedback_answer_id" to selectedAnswerId.toString(), "feedback_from" to "Android", "feedback" to findViewById<EditText>(R.id.feedbackEt).text.toString().trim())

        GlobalScope.launch {
            try {
                // The first parameter is left at its default value
                val response = Retrofit.networkingGsonDt.submitFeedback(params = paramHashMap).await()
                // When the status is false, the server's message is shown and the dialog stays
                // open, so the user can try again.
                if (response.status) {
                    context.runOnUiThread {
                        Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                        // Records under "is_review_submitted" that a review went through.
                        SharePrefStudy.saveSharedPreferenceBooleanValue("is_review_submitted", true)
                        dismiss()
                    }
                } else {
                    context.runOnUiThread {
                        Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Any failure, including network errors, shows the same generic message.
                context.runOnUiThread {
                    Toast.makeText(context, context.getString(R.string.error_occured), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
