/*
 * Shows the device's images in a Compose screen and hands a chosen one to the editor. On creation
 * it checks image storage permission, and each permission callback goes through permissionProcess.
 * That method writes the access flags on PictureViewModel and, when access is allowed, refills its
 * mediaUris list, either from AlbumViewModel (full access) or from a direct MediaStore query
 * (user-selected access). PictureScreen reads that view model and calls back into this activity to
 * close it, re-request permission or open the editor.
 */
package com.obdefen.engineeringcamera.activity

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainImageStoragePermission
import com.ralbenex.utils.album.AlbumViewModel
import com.ralbenex.utils.album.mediaRequestOf
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.ui.PictureScreen
import com.obdefen.engineeringcamera.viewmodel.PictureViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class PictureActivity : ComponentActivity() {

    private val albumViewModel: AlbumViewModel by viewModels()

    private val model: PictureViewModel by viewModels()


    val flow = MutableStateFlow<ArrayList<Uri>>(ArrayList())


    /**
     * Collects content URIs for every JPEG or PNG the MediaStore image collection exposes, then
     * replaces the view model's list with them in reverse order.
     */
    private suspend fun findImage(){
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME
        )

        // The two placeholders are bound in order to the two MIME types in selectionArgs.
        val selection = "${MediaStore.Images.Media.MIME_TYPE} IN (?, ?)"
        val selectionArgs = arrayOf("image/jpeg", "image/png")

        val imageUris = ArrayList<Uri>()

        withContext(Dispatchers.IO){
            try {
                // If query returns null, use is skipped and the list stays empty, so the view
                // model ends up cleared.
                contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        // Only the row id is read; the item URI is the collection URI with that id
                        // appended.
                        val contentUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            id
                        )

                        imageUris.add(contentUri)
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        Log.e("xj_test", "findImage: ${imageUris.size} ")

        // With no sort order given, rows come in the provider's order. Reversing turns a returned
        // A, B, C into C, B, A.
        Collections.reverse(imageUris)

        // This runs after withContext returns, back on the caller's dispatcher, so the list
        // changes outside the IO thread. The old list stays visible until the query finishes.
        model.mediaUris.clear()
        model.mediaUris.addAll(imageUris)
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * Runs the same permission check as onCreate, so a new status refreshes the flags and the
     * list.
     */
    private fun requestEditPermission() {
        checkAndObtainImageStoragePermission(
            statusIsUserSelectedIfContinueToApply = true
        ) { permissionStatus ->
            permissionProcess(permissionStatus)
        }
    }

    private fun requestGalleryPermission() {

        checkAndObtainImageStoragePermission(
            statusIsUserSelectedIfContinueToApply = true
        ) { permissionStatus ->
            permissionProcess(permissionStatus)
        }
    }


    /**
     * The editor gets whatever saveUriImageToCache returns for the picked URI, under the extra key
     * "uri", not the gallery URI itself.
     */
    private fun openEditor(uri: Uri) {
        val intent = Intent(this, PictureEditActivity::class.java)

        intent.putExtra(
            "uri",
            saveUriImageToCache(this, uri)
        )
        startActivity(intent)
    }

    // 1 = granted, 2 = only user-selected media visible, 3 = denied
    private fun permissionProcess(permissionStatus: Int) {

        when (permissionStatus) {
            1 -> {
                Log.e("gggg", "permissionProcess: STORAGE_GRANTED")
                model.storageDenied.value = false
                model.visualUserSelected.value = false

                lifecycleScope.launch {
                    // The list is cleared before the fetch, so it is empty until the album data
                    // arrives.
                    model.mediaUris.clear()
                    val data = albumViewModel.getMediaFileList(mediaRequestOf(1))
                    data.forEach {
                        model.mediaUris.add(it.uri)
                        Log.e("Picture", "data 1: $it ")
                    }
                    Log.e("Picture", "----------------------------------- \n ")
                }
            }
            2 -> {
                Log.e("gggg", "permissionProcess: STORAGE_READ_MEDIA_VISUAL_USER_SELECTED")
                model.storageDenied.value = false
                model.visualUserSelected.value = true
                lifecycleScope.launch {
                    findImage()
                }
            }
            // The list is not cleared on denial, so earlier items stay in the view model.
            3 -> {
                Log.e("gggg", "permissionProcess: STORAGE_DENIED")
                model.storageDenied.value = true
                model.visualUserSelected.value = false
            }
            else -> {}
        }
    }

    @Composable
    private fun renderContent() {
        PictureScreen(
            viewModel = model,
            closeActivity = { closeActivity() },
            requestEditPermission = { requestEditPermission() },
            findImageExternal = { uri ->
                openEditor(
                    uri
                )
            },
            requestGalleryPermission = {
                requestGalleryPermission()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarIconsColor(true)
        window.statusBarColor = getColor(R.color.white)


        // The permission request is started before setContent, and its callback feeds
        // permissionProcess.
        checkAndObtainImageStoragePermission(
            statusIsUserSelectedIfContinueToApply = true,
            callback = { permissionStatus ->
                permissionProcess(permissionStatus)
            })


        setContent {
            renderContent()
        }
    }

}
