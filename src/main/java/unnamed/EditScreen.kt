/*
 * Decodes the picture behind the view model's URI and lays it out between a top bar and a bottom
 * button row. Every user action goes back to the caller through the callback parameters, so the
 * screen keeps no state beyond the cached bitmap. The watermark view is created by the AndroidView
 * factory and handed to onBindWaterMarkView, so the caller can drive it directly.
 */
package unnamed

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.view.WaterMarkView

/**
 * The picture editor: a top bar (close, title, save), the picture with the watermark view laid
 * over it at the picture's proportions, and the two buttons that open the watermark templates.
 */
@Composable
fun EditScreen(
    model: EditViewModel,
    onClose: () -> Unit,
    onBindWaterMarkView: (WaterMarkView) -> Unit,
    onEmojiClick: () -> Unit,
    onStampClick: () -> Unit,
    onSavePhoto: () -> Unit,
) {
    val context = LocalContext.current
    val uri = model.uriData.value
    // remember is keyed on the URI string, so the bitmap is decoded again only when uriData
    // changes, not on every recomposition.
    val picture = remember(uri) {
        // runCatching turns any thrown failure from parsing or opening the stream into a null
        // picture, and a null stream also gives null. use closes the stream after decoding.
        runCatching { context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFF040404))) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.mipmap.close),
                contentDescription = stringResource(R.string.cancel),
                modifier = Modifier.size(24.dp).clickable { onClose() },
            )
            Text(text = stringResource(R.string.picture_edit_title), color = Color.White, fontSize = 18.sp)
            Text(
                text = stringResource(R.string.save_image),
                color = Color(0xFF5074FF),
                fontSize = 16.sp,
                modifier = Modifier.clickable { onSavePhoto() },
            )
        }
        // weight(1f) gives the picture area all the height left over after the top bar and the
        // button row.
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            // With no decoded picture the area stays empty, no WaterMarkView is created and
            // onBindWaterMarkView is not called.
            if (picture != null) {
                // The ratio is width over height, so the overlay covers exactly the picture. For
                // example, a 4000×3000 bitmap gives 1.333, and at width W the box is W/1.333 tall.
                Box(modifier = Modifier.fillMaxWidth().aspectRatio(picture.width.toFloat() / picture.height)) {
                    Image(bitmap = picture.asImageBitmap(), contentDescription = null, modifier = Modifier.fillMaxSize())
                    // Composed after the Image, so it is drawn on top of it. The factory builds
                    // the view, passes it to onBindWaterMarkView through also, and still returns
                    // the same view for display.
                    AndroidView(
                        factory = { WaterMarkView(it).also(onBindWaterMarkView) },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The all-watermark label calls onStampClick, while the official-watermark label below
            // calls onEmojiClick.
            Text(
                text = stringResource(R.string.all_watermark),
                color = Color.White,
                modifier = Modifier.clickable { onStampClick() },
            )
            Text(
                text = stringResource(R.string.official_watermark),
                color = Color.White,
                modifier = Modifier.clickable { onEmojiClick() },
            )
        }
    }
}
