/*
 * Lays out a simple in-app browser: a header row with a tappable back icon, a title from resources
 * and a matching spacer, above a WebView that fills the rest. The WebView is built once through
 * AndroidView and loads the url when it is created. The back icon only calls onLayoutBack, so the
 * caller decides what leaving means.
 */
package com.obdefen.engineeringcamera.activity

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.obdefen.engineeringcamera.R
import unnamed.TextColors

/**
 * With the default onLayoutBack, tapping the back icon does nothing.
 */
@Composable
fun WebPage(url: String, onLayoutBack: () -> Unit = {}) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null indication with its own interaction source gives the icon a tap target with
            // no ripple.
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, bottom = 10.dp)
                    .size(16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onLayoutBack() }
            )
            Text(
                text = stringResource(R.string.icp_2022111315_2a),
                fontSize = 16.sp,
                color = TextColors.title
            )
            // 与返回图标等宽的占位，使标题居中
            Spacer(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, bottom = 10.dp)
                    .size(16.dp)
            )
        }

        // The factory runs only when the view is first created and there is no update block, so a
        // later url change does not reload the page.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // A plain WebViewClient keeps link navigation inside this WebView rather than
                    // handing it to another app.
                    webViewClient = WebViewClient()
                    settings.apply {
                        javaScriptEnabled = true
                        // Together with useWideViewPort, pages are laid out at their viewport
                        // width and zoomed out to fit the screen.
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        domStorageEnabled = true
                    }
                    webChromeClient = WebChromeClient()
                    webViewClient = WebViewClient()
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
