/*
 * Models screen state for a QR code flow as two sealed hierarchies, one for producing the code and
 * one for tracking the scan.
 */
package com.ralbenex.accountservices.logic.viewmodel

sealed interface QrUiState {

    sealed interface QrCode: QrUiState {
        data object Idle: QrCode
        data object Loading: QrCode
        data class Success(val qrCode: String): QrCode
        data class Error(val message: String): QrCode
    }

    /**
     * Because Scan is sealed, a when over it must handle all seven states or use else.
     */
    sealed interface Scan: QrUiState {
        data object Idle: Scan
        data object Waiting: Scan
        data object Scanned: Scan
        data object AuthSuccess: Scan
        data object Expired: Scan
        data object NoLogin: Scan
        data class Error(val message: String): Scan
    }
}
