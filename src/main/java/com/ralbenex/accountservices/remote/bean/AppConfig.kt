package com.ralbenex.accountservices.remote.bean

/** The app configuration with an app's own data class. */
class AppConfig<out T>(val data: T? = null)
