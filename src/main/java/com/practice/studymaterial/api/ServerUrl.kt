package com.practice.studymaterial.api

/**
 * The one place that names where the app's servers are: with the `studyapp.server` setting (a
 * base address such as http://host:port) every https://HOST/path becomes <base>/HOST/path, so one
 * local server can answer for all hosts; unset, the app's own addresses stay.
 */
fun serverUrl(url: String): String = System.getProperty("studyapp.server")?.let { url.replaceFirst("https://", "$it/") } ?: url
