/*
 * Runs three invite operations: fetching the user's own invite code, listing invited users, and
 * activating a code. Each one reports through its own StateFlow of InviteUiState and an optional
 * callback. Every operation first calls checkLogin, and if no token is stored it reports a local
 * error without launching a coroutine. Otherwise it sets Loading, runs the service call on
 * Dispatchers.IO inside viewModelScope, and maps the Result to Success, Empty or Error. Failures
 * go through toInviteError, so server codes and messages reach both the state and the callback.
 */
package com.ralbenex.accountservices.logic.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.moudle.v2.InviteCodeData
import com.ralbenex.accountservices.netV2.exception.ResultException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

internal class InviteViewModel(
    private val inviteService: InviteServiceProvider = DefaultInviteServiceProvider
) : ViewModel() {

    /**
     * Each private mutable flow is exposed only as a read-only StateFlow, and stays Idle until its
     * operation is first called.
     */
    private val _inviteCodeState = MutableStateFlow<InviteUiState<InviteCodeData>>(InviteUiState.Idle)
    val inviteCodeState: StateFlow<InviteUiState<InviteCodeData>> = _inviteCodeState.asStateFlow()

    private val _inviteListState = MutableStateFlow<InviteUiState<List<InviteCodeData>>>(InviteUiState.Idle)
    val inviteListState: StateFlow<InviteUiState<List<InviteCodeData>>> = _inviteListState.asStateFlow()

    private val _activateState = MutableStateFlow<InviteUiState<Unit>>(InviteUiState.Idle)
    val activateState: StateFlow<InviteUiState<Unit>> = _activateState.asStateFlow()

    fun getInviteCode(onResult: ((Boolean, InviteCodeData?, String?) -> Unit)? = null) {
        // checkLogin runs the lambda and returns false when no token is stored, so the early
        // return leaves the state at that error and never sets Loading.
        if (!checkLogin { error ->
                _inviteCodeState.value = error
                onResult?.invoke(false, null, error.message)
            }) return
        viewModelScope.launch {
            _inviteCodeState.value = InviteUiState.Loading
            val result = withContext(Dispatchers.IO) {
                inviteService.getInviteCode()
            }
            result.onSuccess { response ->
                val data = response.data
                // A successful response with a null or blank code is still treated as an error. It
                // keeps the server's response code but uses a local message, so Success here
                // always carries a non-blank code.
                if (data?.code.isNullOrBlank()) {
                    val error = InviteUiState.Error(response.code, EMPTY_INVITE_CODE_MESSAGE)
                    _inviteCodeState.value = error
                    onResult?.invoke(false, null, error.message)
                } else {
                    _inviteCodeState.value = InviteUiState.Success(data)
                    onResult?.invoke(true, data, response.msg)
                }
            }
            result.onFailure { throwable ->
                val error = throwable.toInviteError()
                _inviteCodeState.value = error
                onResult?.invoke(false, null, error.message)
            }
        }
    }

    fun getInvitationUsers(onResult: ((Boolean, List<InviteCodeData>?, String?) -> Unit)? = null) {
        if (!checkLogin { error ->
                _inviteListState.value = error
                // On a login failure this callback receives an empty list rather than null, unlike
                // getInviteCode.
                onResult?.invoke(false, emptyList(), error.message)
            }) return
        viewModelScope.launch {
            _inviteListState.value = InviteUiState.Loading
            val result = withContext(Dispatchers.IO) {
                inviteService.getInvitationUsers()
            }
            result.onSuccess { response ->
                val data = response.data.orEmpty()
                // A null list becomes empty through orEmpty and yields the Empty state, but the
                // callback still reports true with that empty list.
                _inviteListState.value = if (data.isEmpty()) {
                    InviteUiState.Empty
                } else {
                    InviteUiState.Success(data)
                }
                onResult?.invoke(true, data, response.msg)
            }
            result.onFailure { throwable ->
                val error = throwable.toInviteError()
                _inviteListState.value = error
                onResult?.invoke(false, emptyList(), error.message)
            }
        }
    }

    fun activateInvitationCode(
        code: String,
        isToast: Boolean = false,
        onResult: ((Boolean, Int?, String?) -> Unit)? = null
    ) {
        // The code is trimmed before both the blank check and the request. For example, "  AB12 "
        // is sent as "AB12", while "   " fails locally with LOCAL_ERROR_CODE before login is even
        // checked.
        val inviteCode = code.trim()
        if (inviteCode.isBlank()) {
            val error = InviteUiState.Error(LOCAL_ERROR_CODE, INVITE_CODE_EMPTY_MESSAGE)
            _activateState.value = error
            onResult?.invoke(false, LOCAL_ERROR_CODE, error.message)
            return
        }
        if (!checkLogin { error ->
                _activateState.value = error
                onResult?.invoke(false, LOCAL_ERROR_CODE, error.message)
            }) return
        viewModelScope.launch {
            _activateState.value = InviteUiState.Loading
            val result = withContext(Dispatchers.IO) {
                inviteService.activateInvitationCode(inviteCode, isToast)
            }
            result.onSuccess {
                _activateState.value = InviteUiState.Success(Unit)
                // The callback forwards the server's own code and msg from the response.
                onResult?.invoke(true, it.code, it.msg)
            }
            result.onFailure { throwable ->
                val error = throwable.toInviteError()
                _activateState.value = error
                // error.code is null when the failure was not a ResultException, so the callback
                // falls back to LOCAL_ERROR_CODE (-1).
                onResult?.invoke(false, error.code ?: LOCAL_ERROR_CODE, error.message)
            }
        }
    }

    private fun checkLogin(onError: (InviteUiState.Error) -> Unit): Boolean {
        // Login is judged only by whether AccountDataMeter returns a non-blank token.
        if (AccountDataMeter.getToken().isNullOrBlank()) {
            onError(InviteUiState.Error(LOCAL_ERROR_CODE, NEED_LOGIN_MESSAGE))
            return false
        }
        return true
    }

    private fun Throwable.toInviteError(): InviteUiState.Error {
        val resultException = this as? ResultException
        // The message is chosen in order: errMsg, then the throwable's own message, then
        // REQUEST_FAILED_MESSAGE. The code is null for any throwable that is not a
        // ResultException.
        return InviteUiState.Error(resultException?.errCode, resultException?.errMsg ?: message ?: REQUEST_FAILED_MESSAGE)
    }

    companion object {
        /**
         * -1 marks errors raised locally: a blank code, a missing login, or an activation failure
         * that carries no server code.
         */
        private const val LOCAL_ERROR_CODE = -1
        private const val NEED_LOGIN_MESSAGE = "请先登录"
        private const val REQUEST_FAILED_MESSAGE = "请求失败"
        private const val INVITE_CODE_EMPTY_MESSAGE = "邀请码不能为空"
        private const val EMPTY_INVITE_CODE_MESSAGE = "邀请码为空"
    }
}
