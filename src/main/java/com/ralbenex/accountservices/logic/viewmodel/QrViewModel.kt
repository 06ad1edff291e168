/*
 * Runs a QR-code login screen. getQrCode fetches a code from ScanQrCodeLoginServicesV2, publishes
 * it on qrCodeUiState, then collects a login flow that turns each response code into a Scan state
 * on scanQrCodeUiState. updateQrCodeStatus is a separate one-shot status request that moves the
 * scan state forward by counting code-0 responses in updateStatusCount. Jobs from getQrCode and
 * updateQrCodeStatus go into allJobList and the flow goes into qrLoginJob, so cancelAllOperations
 * stops both while cancelQrLoginFlow stops only the flow. qrCode is shared by the fetch,
 * setQrCode, cancel and status calls, and the last two return at once while it is blank.
 */
package com.ralbenex.accountservices.logic.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.servicesV2.ScanQrCodeLoginServicesV2
import com.ralbenex.accountservices.utils.AsLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class QrViewModel(application: Application) : AndroidViewModel(application) {

    private val _qrCodeUiState = MutableStateFlow<QrUiState.QrCode>(QrUiState.QrCode.Idle)
    private val _scanQrCodeUiState = MutableStateFlow<QrUiState.Scan>(QrUiState.Scan.Idle)

    /**
     * Jobs are only added here and only removed in cancelAllOperations, so finished jobs stay in
     * the list until then.
     */
    private var allJobList: MutableList<Job> = ArrayList()
    private var qrLoginJob: Job? = null // 用于管理 startQrLoginFlow 协程

    val qrCodeUiState: StateFlow<QrUiState.QrCode> = _qrCodeUiState
    val scanQrCodeUiState: StateFlow<QrUiState.Scan> = _scanQrCodeUiState

    /**
     * Counts code-0 replies from updateQrCodeStatus for the current qrCode. It goes back to 0 on a
     * fetched code, on setQrCode with a different code, after a successful cancel request and in
     * cancelAllOperations.
     */
    private var updateStatusCount = 0
    private var qrCode = ""

    //记录协程操作
    private fun trackJob(block: () -> Job): Job {
        // The block runs right away, so the coroutine is already launched when it is recorded.
        val job = block()
        allJobList.add(job)
        return job
    }

    /**
     * 启动和管理二维码登录轮询流程。
     * 所有轮询操作均在 viewModelScope 的协程中执行，并保存到 qrLoginJob 中。
     */
    private fun startQrLoginFlow(qrCode: String) {
        // Cancelling the earlier collection first means only one login flow writes the scan state,
        // and a newly fetched code replaces the old poll.
        qrLoginJob?.cancel()
        AsLog.loge("startQrLoginFlow: $qrCode")
        qrLoginJob = viewModelScope.launch {
            ScanQrCodeLoginServicesV2.qrLogin(qrCode)
                .onEach { action ->
                    // 处理 ScanState，此处会被包裹在当前协程内
                    when {
                        // Code 0 with null data does not match here and falls to the else branch,
                        // becoming an Error.
                        action.code == 0 && action.data != null -> {
                            _scanQrCodeUiState.value = QrUiState.Scan.AuthSuccess
                        }

                        action.code == 3205 -> {
                            _scanQrCodeUiState.value = QrUiState.Scan.Waiting
                        }

                        action.code == 3204 -> {
                            _scanQrCodeUiState.value = QrUiState.Scan.Scanned
                        }

                        action.code == 3203 -> {
                            // 发现过期，设置状态为过期
                            _scanQrCodeUiState.value = QrUiState.Scan.Expired
                        }

                        else -> {
                            // A null msg falls back to the fixed default text.
                            _scanQrCodeUiState.value =
                                QrUiState.Scan.Error(action.msg ?: "扫码出错")
                        }
                    }
                }.catch {
                    // An exception from qrLogin or onEach ends the collection and leaves this
                    // Error as the last scan state.
                    _scanQrCodeUiState.value = QrUiState.Scan.Error(
                        it.message ?: "扫码监听异常"
                    )
                }.collect() // 启动集合流，这是协程的主要工作
        }
    }

    /**
     * 取消所有正在进行的 ViewModel 内部操作（API 调用、轮询流程等）。
     * 此方法应在 UI 退出或 ViewModel 销毁前被调用。
     */
    fun cancelAllOperations() {
        // 1. 取消所有被 trackJob 记录的协程 (来自 getQrCode, updateQrCodeStatus)
        allJobList.forEach { job -> job.cancel() }
        // 2. 清空任务列表
        allJobList.clear()

        // 3. 显式取消二维码轮询流程
        qrLoginJob?.cancel()
        // Clearing the reference makes later cancel calls no-ops until a new flow starts.
        qrLoginJob = null

        // 4. 重置状态
        _qrCodeUiState.value = QrUiState.QrCode.Idle
        // qrCode is not reset here.
        updateStatusCount = 0
        // The scan state is reset after the jobs are cancelled, so a cancelled job cannot
        // overwrite Idle later.
        _scanQrCodeUiState.value = QrUiState.Scan.Idle

        AsLog.loge("QrViewModel: 所有操作已取消")
    }

    /**
     * 取消轮询流程。
     */
    fun cancelQrLoginFlow() {
        qrLoginJob?.cancel()
        qrLoginJob = null
        _scanQrCodeUiState.value = QrUiState.Scan.Idle
    }

    fun getQrCode() {
        trackJob {
            viewModelScope.launch {
                // Loading is set inside the coroutine, so it appears only once the launch starts
                // running.
                _qrCodeUiState.value = QrUiState.QrCode.Loading
                val result = ScanQrCodeLoginServicesV2.getQrCode()
                if (result.isSuccess) {
                    // A success with null data or null code gives "" and takes the empty-code
                    // error branch.
                    val code = result.getOrNull()?.data?.code ?: ""
                    if (code.isNotBlank()) {
                        qrCode = code
                        updateStatusCount = 0
                        // Success is published before the flow starts, so observers get the code
                        // before any scan state changes.
                        _qrCodeUiState.value = QrUiState.QrCode.Success(code)
                        // 获取到二维码后开启轮询流程
                        startQrLoginFlow(code)
                    } else {
                        _qrCodeUiState.value = QrUiState.QrCode.Error("获取二维码为空")
                    }
                } else {
                    _qrCodeUiState.value =
                        QrUiState.QrCode.Error(result.exceptionOrNull()?.message ?: "获取二维码失败")
                }
            }
        }
    }

    /**
     * 扫码登录过期了，设置状态为过期
     */
    fun handleQrCodeExpired() {
        _scanQrCodeUiState.value = QrUiState.Scan.Expired
    }

    override fun onCleared() {
        // viewModelScope is cancelled when the ViewModel is cleared, so the tracked jobs stop here
        // too.
        super.onCleared()
        // 在 ViewModel 销毁时取消二维码轮询流程
        qrLoginJob?.cancel()
    }

    /**
     * 以参数的形式设置二维码。
     */
    fun setQrCode(code: String) {
        // The count resets only when the code changes, so setting the same code keeps Scanned
        // progress. No login flow is started here.
        if (code != qrCode) updateStatusCount = 0
        qrCode = code
        _qrCodeUiState.value = QrUiState.QrCode.Success(code)
    }

    /**
     * 请求取消二维码
     */
    fun settingQrCodeCancelStatus() {
        if (qrCode.isBlank()) return
        // This launch is not tracked, so cancelAllOperations does not stop it. A failed result
        // changes nothing.
        viewModelScope.launch {
            val result = ScanQrCodeLoginServicesV2.qrCodeCancel(qrCode)
            if (result.isSuccess) updateStatusCount = 0
        }
    }


    /**
     * 更新二维码状态
     */
    fun updateQrCodeStatus() {
        if (qrCode.isBlank()) return
        trackJob {
            viewModelScope.launch {
                // Waiting is shown before every request, so a Scanned state goes back to Waiting
                // while a request is in flight.
                _scanQrCodeUiState.value = QrUiState.Scan.Waiting
                val result = ScanQrCodeLoginServicesV2.updateQrCodeStatus(qrCode)

                val defaultError = "更新二维码状态失败"

                // 1. 请求异常处理
                if (result.isFailure) {
                    val errorMsg = result.exceptionOrNull()?.message ?: defaultError
                    _scanQrCodeUiState.value = QrUiState.Scan.Error(errorMsg)
                    return@launch
                }

                // 2. 业务逻辑状态码处理
                val responseModel = result.getOrNull() ?: return@launch
                when (responseModel.code) {
                    0 -> { // 成功响应，根据计数状态更新 UI
                        // Example: the first 0 makes the count 1 (Scanned), the second makes it 2
                        // (AuthSuccess), and the third makes it 3, returns early and leaves the
                        // Waiting set above.
                        updateStatusCount += 1
                        // 根据累加1保持状态
                        val currentState = when (updateStatusCount) {
                            1 -> {
                                QrUiState.Scan.Scanned
                            }

                            2 -> {
                                QrUiState.Scan.AuthSuccess
                            }

                            else -> {
                                return@launch
                            }
                        }
                        _scanQrCodeUiState.value = currentState
                    }

                    3203 -> { // 过期
                        _scanQrCodeUiState.value = QrUiState.Scan.Expired
                    }

                    3 -> {
                        _scanQrCodeUiState.value = QrUiState.Scan.NoLogin
                    }

                    else -> { // 其他业务错误
                        val errorMsg = responseModel.msg ?: defaultError
                        _scanQrCodeUiState.value = QrUiState.Scan.Error(errorMsg)
                    }
                }
            }
        }
    }

}
