package com.obdefen.engineeringcamera.activity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obdefen.engineeringcamera.R

@Composable
fun EnterAddressHintText() {
    // Text comes from resources, so the hint follows the device locale.
    Text(
        text = stringResource(R.string.enter_address_hint)
    )
}
