// Stand-in for Fast Android Networking's request priority (the registry does not serve the library).
package com.androidnetworking.common

enum class Priority { LOW, MEDIUM, HIGH, IMMEDIATE }
