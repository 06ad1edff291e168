/*
 * Shows a drawable or bitmap in a dialog over the current top activity and returns a Deferred that
 * the caller can await. The entry point first logs the image through LogUtils with a temporary
 * stack offset. It then launches on the main dispatcher to build the dialog. A BitmapDrawable
 * wider or taller than 80% of the window width is scaled down with getScaleSize, and a tiled
 * checkerboard from createChessBoardPaint sits behind the image.
 */
package com.ralbenex.utils.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.content.res.Resources
import android.util.Size
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.ralbenex.utils.getCurrentWindowSize
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import kotlin.math.roundToInt

fun showImageAsync(
    image: Bitmap?,
    name: String? = null,
): Deferred<Boolean> {

    // A null bitmap becomes a null drawable. Stack offset 3 is passed instead of the default 1
    // because this wrapper adds one more frame between the caller and the log call.
    return showImageAsync(image?.let { BitmapDrawable(it) }, name, 3)
}


fun createChessBoardPaint(
    pixelSize: Int,
    color1: Int,
    color2: Int
): Paint {
    // The tile is two cells square, with color1 in the top-left and bottom-right cells and color2
    // in the other two. With pixelSize 30 the rects drawn are (0,0)-(30,30), (30,30)-(60,60),
    // (30,0)-(60,30) and (0,30)-(30,60).
    val bitmap = Bitmap.createBitmap(pixelSize * 2, pixelSize * 2, Bitmap.Config.ARGB_8888)
    val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    bitmapPaint.style = Paint.Style.FILL
    bitmapPaint.color = color1
    val canvas = Canvas(bitmap)
    val filledRect = Rect(0, 0, pixelSize, pixelSize)
    canvas.drawRect(filledRect, bitmapPaint)
    filledRect.offset(pixelSize, pixelSize)
    canvas.drawRect(filledRect, bitmapPaint)
    bitmapPaint.color = color2
    filledRect.offset(0, -pixelSize)
    canvas.drawRect(filledRect, bitmapPaint)
    filledRect.offset(-pixelSize, pixelSize)
    canvas.drawRect(filledRect, bitmapPaint)
    val result = Paint(Paint.ANTI_ALIAS_FLAG)
    // REPEAT on both axes tiles the 2x2 pattern over any rect the paint fills, giving a
    // checkerboard anchored at the canvas origin.
    result.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    return result
}


fun getScaleSize(w: Int, h: Int, maxSize: Int): Size {
    // This is the only branch that returns the size unchanged, e.g. 500x300 with 800 gives
    // 500x300. The caller below only reaches this function when a side exceeds the limit.
    if (w <= maxSize && h < maxSize) {
        return Size(w, h)
    } else {
        // The longer side becomes maxSize and the other keeps the ratio, e.g. 2000x1000 with 800
        // gives 800 by 400; a square takes the else branch.
        return if (w > h) {
            val h2 = (h * (maxSize.toFloat() / w)).roundToInt()
            Size(maxSize, h2)
        } else {
            val w2 = (w * (maxSize.toFloat() / h)).roundToInt()
            Size(w2, maxSize)
        }
    }

}


fun showImageAsync(
    imageDrawable: Drawable?,
    name: String? = null,
    stackOffset: Int = 1
): Deferred<Boolean> {

    // Returned at once while the dialog is built later on the main thread. Only the two complete
    // calls below finish it.
    val kr = CompletableDeferred<Boolean>()

    // The LogUtils config is shared, so the offset set here affects every log call until it is
    // reset below.
    val yc = LogUtils.getConfig().apply {
        setStackOffset(stackOffset)
    }

    LogUtils.d(
        "test_",
        name,
        imageDrawable,
        imageDrawable?.intrinsicWidth,
        imageDrawable?.intrinsicHeight,
        (imageDrawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
    )
    // The stack offset holds only while LogUtils.d runs.
    yc.setStackOffset(0)

    GlobalScope.launch(Dispatchers.Main) {

        // With no value here nothing is shown and the returned Deferred completes with false.
        val ac = ActivityUtils.getTopActivity() ?: run {
            kr.complete(false)
            return@launch
        }

        val AppCompatDialog = AppCompatDialog(ac, 0)
        val iv = ImageView(ac).also { iv ->
            // Checkerboard background so transparent pixels are visible
            iv.background = object : Drawable() {

                private val paint = createChessBoardPaint(
                    pixelSize = (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    color1 = Color.parseColor("#E5E5E5"),
                    color2 = Color.parseColor("#A8A8A8"),
                )

                override fun draw(canvas: Canvas) {
                    // Fills the whole view bounds, and the shader tiles from the canvas origin.
                    canvas.drawRect(bounds, paint)
                }

                @Suppress("DEPRECATION")
                override fun getOpacity(): Int {
                    return PixelFormat.TRANSLUCENT
                }

                override fun setAlpha(alpha: Int) {
                    paint.alpha = alpha
                }

                override fun setColorFilter(colorFilter: ColorFilter?) {
                    paint.colorFilter = colorFilter
                }
            }
        }

        // These stay 0 for anything but a BitmapDrawable, so the label then reads name(0*0).
        var w = 0
        var h = 0
        if (imageDrawable is android.graphics.drawable.BitmapDrawable) {
            imageDrawable.bitmap.apply {
                w = this.width
                h = this.height
                val winSizeX = ac.getCurrentWindowSize().x
                // Both sides are checked against 80% of the window width. For example, a width of
                // 1080 gives 864, and a 2000x1000 bitmap is then shown as 864x432.
                val maxSizeL = (winSizeX * 0.8f).toInt()
                if (this.width > maxSizeL || this.height > maxSizeL) {
                    val scaleSize = getScaleSize(this.width, this.height, maxSizeL)
                    Bitmap.createScaledBitmap(
                        this,
                        scaleSize.width,
                        scaleSize.height,
                        true
                    ).let { newImg ->
                        iv.setImageBitmap(newImg)
                    }
                } else {
                    iv.setImageBitmap(this)
                }
            }
        }

        // This covers non-bitmap drawables and a null input; a null input leaves the view empty.
        if (iv.drawable == null) {
            iv.setImageDrawable(imageDrawable)
        }

        iv.scaleType = ImageView.ScaleType.CENTER_INSIDE


        val tvX = AppCompatTextView(ac)
        // A null name is formatted as the text null.
        tvX.text = String.format("%s(%s)", name, "$w*$h")
        tvX.setTextColor(Color.RED)
        tvX.textSize = 24f
        tvX.gravity = Gravity.CENTER

        AppCompatDialog.setContentView(LinearLayoutCompat(ac).also {
            it.orientation = LinearLayoutCompat.VERTICAL

            it.addView(
                tvX, LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )

            it.addView(iv)
        })
        // Once the dialog is shown, the Deferred only completes on cancel, and then with true.
        AppCompatDialog.setOnCancelListener {
            kr.complete(true)
        }
        AppCompatDialog.show()
    }
    return kr
}
