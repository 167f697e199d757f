// Stand-in for Fast Android Networking's error: wraps what made a request fail.
package com.androidnetworking.error

/**
 * Wraps only a cause; the library's ANError also carries an error code, body and detail.
 */
class ANError(cause: Throwable) : Exception(cause.message, cause)
