// Stand-in for the Appodeal SDK's initialisation error.
package com.appodeal.ads.initializing

class ApdInitializationError(message: String) : Exception(message)
