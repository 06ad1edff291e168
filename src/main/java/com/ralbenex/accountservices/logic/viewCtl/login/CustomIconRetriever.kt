package com.ralbenex.accountservices.logic.viewCtl.login

/** The app's own third-party logos for the one-key login page; null keeps the bundled one. */
interface CustomIconRetriever {
    fun getWXIcon(): Int?

    fun getQQIcon(): Int?

    fun getXMIcon(): Int?

    fun getHWIcon(): Int?
}
