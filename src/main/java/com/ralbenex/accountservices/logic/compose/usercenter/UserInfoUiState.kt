/*
 * Immutable snapshot of user-center display values; defaults describe a logged-out user with blank
 * text and no avatar.
 */
package com.ralbenex.accountservices.logic.compose.usercenter

data class UserInfoUiState(
    val isLoggedIn: Boolean = false,
    val isGoogle: Boolean = false,
    val userName: String = "",
    val userId: String = "",
    val avatarUrl: String? = null,
    val memberTitle: String = "",
    val memberContent: String = "",
    val memberBtnText: String = ""
)
