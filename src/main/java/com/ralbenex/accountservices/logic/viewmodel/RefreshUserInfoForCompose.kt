/*
 * Rebuilds the view model's user info UI state and publishes it directly.
 */
package com.ralbenex.accountservices.logic.viewmodel

internal fun refreshUserInfoForCompose(viewModel: AccountViewModel) {
    viewModel._userInfoUiState.value = viewModel.buildUserInfoUiState()
}
