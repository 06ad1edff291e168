package com.obdefen.engineeringcamera.viewmodel

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** State of the album screen: the pictures shown and what access to them the user gave. */
class PictureViewModel : ViewModel() {
    val mediaUris = mutableStateListOf<Uri>()

    /** No access to the pictures at all. */
    val storageDenied = mutableStateOf(false)

    /** Access only to the pictures the user selected (Android 14). */
    val visualUserSelected = mutableStateOf(false)
}
