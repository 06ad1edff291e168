package com.ralbenex.accountservices.logic.viewmodel

/** The state of one invitation request of InviteViewModel. */
sealed interface InviteUiState<out T> {
    data object Idle : InviteUiState<Nothing>
    data object Loading : InviteUiState<Nothing>
    data object Empty : InviteUiState<Nothing>
    data class Success<T>(val data: T) : InviteUiState<T>
    data class Error(val code: Int?, val message: String) : InviteUiState<Nothing>
}
