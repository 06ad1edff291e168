/*
 * Drives the subscription list screen: it loads subscriptions from SubscriptionManager on the IO
 * dispatcher at creation and on demand, and publishes them as a UiState StateFlow. One-shot
 * outcomes go out as UiEvent values through a buffered channel rather than as state, so new
 * collectors do not see them again. Cancelling takes two steps: showCancelConfirm stores the item
 * and its index, then confirmCancel consumes that pair, marks the row as canceling and, on
 * success, drops the item from the list.
 */
package com.ralbenex.accountservices.logic.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.logic.purchase.SubscriptionManager.SubscriptionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionViewModel : ViewModel() {

    sealed class UiEvent {
        object CancelSuccess : UiEvent()
        data class CancelFailed(val message: String?) : UiEvent()
        data class NavigateToHwManage(val productId: String) : UiEvent()
    }

    enum class PageState { LOADING, EMPTY, DATA }

    data class UiState(
        val pageState: PageState = PageState.LOADING,
        val subscriptions: List<SubscriptionItem> = emptyList(),
        /** 正在取消中的索引，-1 表示无 */
        val cancelingIndex: Int = -1,
        /** 取消确认弹窗的条目与索引，null 表示不显示 */
        val confirmDialog: Pair<SubscriptionItem, Int>? = null
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Buffered, so send rarely suspends while no screen is collecting; receiveAsFlow hands each
     * event to just one collector.
     */
    private val _uiEvent = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        loadSubscriptions()
    }

    fun loadSubscriptions() {
        _uiState.update { it.copy(pageState = PageState.LOADING) }
        viewModelScope.launch {
            try {
                val list = withContext(Dispatchers.IO) {
                    SubscriptionManager.queryAllSubscriptions()
                }
                _uiState.update {
                    it.copy(
                        pageState = if (list.isEmpty()) PageState.EMPTY else PageState.DATA,
                        subscriptions = list
                    )
                }
            } catch (e: Exception) {
                // A failed load shows the empty page, and the exception message is reported
                // through CancelFailed.
                _uiState.update { it.copy(pageState = PageState.EMPTY) }
                _uiEvent.send(UiEvent.CancelFailed(e.message))
            }
        }
    }

    fun showCancelConfirm(item: SubscriptionItem, index: Int) {
        _uiState.update { it.copy(confirmDialog = Pair(item, index)) }
    }

    fun dismissCancelConfirm() {
        _uiState.update { it.copy(confirmDialog = null) }
    }

    fun confirmCancel() {
        // Does nothing unless showCancelConfirm has set a pending dialog first.
        val (item, index) = _uiState.value.confirmDialog ?: return
        // The dialog closes in the same update that marks the row as canceling.
        _uiState.update { it.copy(cancelingIndex = index, confirmDialog = null) }
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                SubscriptionManager.cancelSubscription(item)
            }
            if (result.isSuccess) {
                val updated = _uiState.value.subscriptions.toMutableList()
                // Matches with equals against the current list rather than using the stored index,
                // so it removes the first entry equal to item.
                updated.remove(item)
                _uiState.update {
                    it.copy(
                        pageState = if (updated.isEmpty()) PageState.EMPTY else PageState.DATA,
                        subscriptions = updated,
                        cancelingIndex = -1
                    )
                }
                _uiEvent.send(UiEvent.CancelSuccess)
            } else {
                _uiState.update { it.copy(cancelingIndex = -1) }
                _uiEvent.send(UiEvent.CancelFailed(result.exceptionOrNull()?.message))
            }
        }
    }

    fun onManageHwSubscription(item: SubscriptionManager.SubscriptionItem) {
        viewModelScope.launch {
            // send is a suspending call, so it runs inside viewModelScope.
            _uiEvent.send(UiEvent.NavigateToHwManage(item.productId))
        }
    }
}
