package com.ralbenex.accountservices.logic.viewmodel

import com.ralbenex.accountservices.AccountTestStart
import com.ralbenex.accountservices.datastore.AccountDataMeter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * QR login. A logged-out device shows a code and listens; a logged-in phone scans it and
 * confirms; the listening device hears the login.
 */
@RunWith(RobolectricTestRunner::class)
class QrViewModelTest {

    @Test
    fun qrCode_scannedAndConfirmedByAPhone_logsTheOtherDeviceIn() {
        val app = AccountTestStart.start()
        AccountDataMeter.clearAllData()
        val screen = QrViewModel(app)
        screen.getQrCode()
        AccountTestStart.waitUntil("the QR code") { screen.qrCodeUiState.value is QrUiState.QrCode.Success }
        val code = (screen.qrCodeUiState.value as QrUiState.QrCode.Success).qrCode

        AccountTestStart.login("13800000220")
        val phone = QrViewModel(app)
        phone.setQrCode(code)
        phone.updateQrCodeStatus()
        AccountTestStart.waitUntil("the scan") { phone.scanQrCodeUiState.value == QrUiState.Scan.Scanned }
        phone.updateQrCodeStatus()
        AccountTestStart.waitUntil("the confirmation") { phone.scanQrCodeUiState.value == QrUiState.Scan.AuthSuccess }

        AccountTestStart.waitUntil("the listening device's login") { screen.scanQrCodeUiState.value == QrUiState.Scan.AuthSuccess }

        // A used code can't be scanned again: the server's "expired" answer reaches the phone as
        // an error carrying its message (the service turns every non-zero code into a failure, so
        // the view model's own 3203 -> Expired branch is never taken).
        phone.updateQrCodeStatus()
        AccountTestStart.waitUntil("the answer") { phone.scanQrCodeUiState.value != QrUiState.Scan.Waiting }
        val error = phone.scanQrCodeUiState.value as QrUiState.Scan.Error
        assertTrue(error.message, error.message.contains("二维码已失效"))
        screen.cancelAllOperations()
    }

    @Test
    fun aPhone_scansAndConfirmsASecondCode_afterAFirstLogin() {
        val app = AccountTestStart.start()
        AccountDataMeter.clearAllData()
        AccountTestStart.login("13800000221")
        val phone = QrViewModel(app)
        for (session in 1..2) {
            val screen = QrViewModel(app)
            screen.getQrCode()
            AccountTestStart.waitUntil("code $session") { screen.qrCodeUiState.value is QrUiState.QrCode.Success }
            phone.setQrCode((screen.qrCodeUiState.value as QrUiState.QrCode.Success).qrCode)
            phone.updateQrCodeStatus()
            AccountTestStart.waitUntil("scan $session") { phone.scanQrCodeUiState.value == QrUiState.Scan.Scanned }
            phone.updateQrCodeStatus()
            AccountTestStart.waitUntil("confirmation $session") { phone.scanQrCodeUiState.value == QrUiState.Scan.AuthSuccess }
            // Both screens close.
            screen.cancelAllOperations()
            phone.cancelAllOperations()
        }
    }
}
