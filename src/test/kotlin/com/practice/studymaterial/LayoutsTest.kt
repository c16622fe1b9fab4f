/*
 * Checks that every app layout inflates by reflecting over the fields of R.layout. For each name,
 * the test derives the data-binding class name. Where that class exists, it calls its static
 * inflate and expects a non-null root. A few named layouts without a binding are inflated
 * directly. The count of bindings inflated must match a fixed total.
 */
package com.practice.studymaterial

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /** Every layout inflates, through its binding class where it has one, so ids and view types agree. */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Inflation runs under AppTheme so that layouts using theme attributes resolve as they do
        // in the app.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        var bindings = 0
        for (field in R.layout::class.java.fields) {
            val name = field.name
            // Since && binds tighter than ||, the exo_playback_control_view exception applies only
            // to exo_ names. Other library prefixes and names that are not plain lowercase
            // identifiers are skipped.
            if (!name.matches(Regex("[a-z][a-z0-9_]*")) || name.startsWith("abc_") || name.startsWith("design_") ||
                name.startsWith("exo_") && !name.startsWith("exo_playback_control_view")) continue
            // For example, activity_chapter becomes
            // com.practice.studymaterial.databinding.ActivityChapterBinding.
            val bindingName = "com.practice.studymaterial.databinding." +
                name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            val binding = runCatching { Class.forName(bindingName) }.getOrNull()
            if (binding == null) {
                // Only layouts listed in layoutsWithoutBinding are inflated directly; any other
                // layout without a binding class is skipped unchecked.
                if (layoutsWithoutBinding.contains(name)) assertNotNull(inflater.inflate(field.getInt(null), null))
                continue
            }
            // inflate is static, so it is invoked with a null receiver.
            val root = binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertNotNull(name, binding.getMethod("getRoot").invoke(root) as View)
            bindings++
        }
        // Adding or removing a layout that has a binding changes this total.
        assertEquals(62, bindings)
    }

    private val layoutsWithoutBinding = setOf("activity_chapter", "activity_common_webview", "activity_register_login")
}
