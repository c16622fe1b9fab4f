// Stand-in for OtpTextView (in.aabhasjindal:otptextview), which the registry does not serve: one
// digit field whose length is the layout's android:maxLength; filling it tells the listener.
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

interface OTPListener {
    fun onInteractionListener()
    fun onOTPComplete(otp: String)
}

class OtpTextView(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    /**
     * Falls back to 4 when the attribute is unset; the library reads its length from its own
     * app:length attribute instead.
     */
    private val length = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4) ?: 4
    private var listener: OTPListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(length))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener?.onInteractionListener()
                if (s?.length == length) listener?.onOTPComplete(s.toString())
            }
        })
    }

    val otp: String?
        get() = text?.toString()

    fun setOTP(otp: String) = setText(otp)

    fun setOtpListener(listener: OTPListener) {
        this.listener = listener
    }
}
