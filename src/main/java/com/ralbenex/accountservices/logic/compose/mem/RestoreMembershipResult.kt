package com.ralbenex.accountservices.logic.compose.mem

/** Outcome of a restore-membership operation. */
data class RestoreMembershipResult(val success: Boolean, val message: String?)
