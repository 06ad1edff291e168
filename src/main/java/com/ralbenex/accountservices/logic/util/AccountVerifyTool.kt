package com.ralbenex.accountservices.logic.util

/** Checks of what the user typed on the account pages. */
object AccountVerifyTool {

    /** A mainland mobile number: 11 digits starting with 1. */
    fun validatePhoneNumber(phone: String?): Boolean {
        return phone != null && Regex("1\\d{10}").matches(phone)
    }
}
