/*
 * Draws the album screen from three pieces of view-model state: storageDenied, visualUserSelected
 * and mediaUris. The screen keeps no state of its own. Each composition picks the header, the
 * denied prompt, the selection banner and the grid from those values, and every user action goes
 * out through a callback the caller supplies. Each thumbnail is a classic ImageView hosted with
 * AndroidView and filled by Glide.
 */
package com.obdefen.engineeringcamera.ui

import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.viewmodel.PictureViewModel

/**
 * The album: a back icon, then the pictures in a three-column grid (a tap hands the picture to
 * findImageExternal). Without access it offers to ask for it; with access to selected pictures
 * only, it offers to change the selection.
 */
@Composable
fun PictureScreen(
    viewModel: PictureViewModel,
    closeActivity: () -> Unit,
    requestEditPermission: () -> Unit,
    findImageExternal: (Uri) -> Unit,
    requestGalleryPermission: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back icon comes from a library's resource class rather than this app's R, and it
            // is tinted to the dark text colour; its content description reuses the cancel string.
            Image(
                painter = painterResource(com.luck.picture.lib.R.drawable.ps_ic_back),
                contentDescription = stringResource(R.string.cancel),
                colorFilter = ColorFilter.tint(Color(0xFF222A39)),
                modifier = Modifier.size(24.dp).clickable { closeActivity() },
            )
            Text(
                text = stringResource(R.string.ablum),
                fontSize = 18.sp,
                modifier = Modifier.padding(start = 16.dp),
            )
        }
        // In the denied state only the header and the prompt appear, because the early return
        // below skips the banner and the grid.
        if (viewModel.storageDenied.value) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Text(text = stringResource(R.string.no_photo_permission))
                Button(onClick = requestGalleryPermission, modifier = Modifier.padding(top = 16.dp)) {
                    Text(text = stringResource(R.string.label_grant_permission))
                }
            }
            // This leaves only the Column content lambda, not PictureScreen; anything emitted
            // before it stays on screen.
            return@Column
        }
        if (viewModel.visualUserSelected.value) {
            Row(
                modifier = Modifier.fillMaxWidth().background(Color(0xFFF5F6FA)).padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the tip all the width the link does not need, so a long tip
                // wraps while the link keeps its size at the right.
                Text(text = stringResource(R.string.tip_media_select_access), fontSize = 13.sp, modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.label_manage_permission),
                    color = Color(0xFF5074FF),
                    fontSize = 13.sp,
                    modifier = Modifier.padding(start = 8.dp).clickable { requestEditPermission() },
                )
            }
        }
        // The grid always has three equal columns. On a 360 dp wide screen each cell is 120 dp;
        // the 4 dp padding leaves a 112 dp image, and aspectRatio(1f) makes it 112 dp tall as
        // well. An empty mediaUris gives an empty grid with no message.
        LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxSize()) {
            items(viewModel.mediaUris) { uri ->
                Thumbnail(
                    uri = uri,
                    modifier = Modifier
                        .padding(4.dp)
                        .aspectRatio(1f)
                        .clickable { findImageExternal(uri) },
                )
            }
        }
    }
}

/** The picture, cropped to the cell, loaded by Glide off the main thread. */
@Composable
private fun Thumbnail(uri: Uri, modifier: Modifier) {
    // factory builds the ImageView once; update runs after it and again whenever Thumbnail
    // recomposes. Each load into the same ImageView replaces any earlier Glide request for that
    // view, and the grey background shows until the image arrives.
    AndroidView(
        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        update = { Glide.with(it).load(uri).into(it) },
        modifier = modifier.background(Color(0xFFEEEEEE)),
    )
}
