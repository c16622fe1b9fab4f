// Stand-in for Fast Android Networking's error (the registry does not serve the library): an HTTP
// error reply keeps its status and body; a failed connection has code 0 and no body.
package com.androidnetworking.error

class ANError(val errorCode: Int, val errorBody: String?, cause: Throwable? = null) :
    Exception("HTTP $errorCode", cause)
