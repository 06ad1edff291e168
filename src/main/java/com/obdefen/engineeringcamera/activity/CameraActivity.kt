/*
 * Hosts a CameraX preview with a photo page and a video page, and rebuilds the camera binding
 * whenever the page, lens, flash or aspect ratio changes. bindCamera is the one place that builds
 * the Preview with either an ImageCapture or a VideoCapture, setting one field and clearing the
 * other, so the shutter and record buttons each do nothing useful on the other page. Photos go to
 * a cache file and then to TakePictureCallback. Videos go to a fixed cache file and, once
 * finalized, get the watermark bitmap overlaid by FFmpeg. Location permission is kept in the
 * companion's locationFlow, which updateFlow writes and isExist exposes.
 */
package com.obdefen.engineeringcamera.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.arthenica.ffmpegkit.FFmpegKit
import com.obdefen.engineeringcamera.App
import com.obdefen.engineeringcamera.CameraSettingActivity
import com.obdefen.engineeringcamera.R
import com.obdefen.engineeringcamera.adapter.MyCameraPagerAdapter
import com.obdefen.engineeringcamera.databinding.ActivityCameraBinding
import com.obdefen.engineeringcamera.databinding.FlashtoolLayoutBinding
import com.obdefen.engineeringcamera.databinding.ScaletoolLayoutBinding
import com.obdefen.engineeringcamera.dialog.WatermarkSettingDialog
import com.obdefen.engineeringcamera.dialog.WatermarkTemplateDialog
import com.obdefen.engineeringcamera.view.WaterMarkView
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainCameraPermission
import com.ralbenex.permissions.PermissionsDispatcher.Companion.checkAndObtainPermission
import com.ralbenex.utils.album.util.MediaUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.KeyValueStore
import unnamed.VideoSaveCallback
import unnamed.FFmpegFailureLogger
import unnamed.VideoAlbumSaver
import unnamed.TakePictureBus

/**
 * The camera screen: photo and video pages under one preview, with the current watermark drawn
 * over it. The shutter goes through TakePictureCallback and saveImageAfterDelayRoutine; recording
 * through the recording routines and an FFmpeg overlay of the watermark.
 */
class CameraActivity : AppCompatActivity() {
    lateinit var binding: ActivityCameraBinding

    /** Tab titles of the photo and video pages. */
    var mDataList: List<String>? = null

    /** Device rotation, kept by OrientationListener and applied to each saved photo. */
    var rotation = android.view.Surface.ROTATION_0

    /**
     * Holds the ratio flags TYPE_16_9, TYPE_4_3 and TYPE_1_1 that bindCamera reads; showScaleTool
     * always sets exactly one of them true.
     */
    private lateinit var pagerAdapter: MyCameraPagerAdapter
    /**
     * Stays null until startCamera's future completes, and bindCamera returns early while it is
     * null, so tab or flip changes before then are only stored.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Replaced by each successful bind; applyTorchAndExposure acts on whichever camera it holds.
     */
    private var camera: Camera? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Passed into every new ImageCapture, so the chosen flash mode survives rebinds. The light and
     * night rows also store FLASH_MODE_OFF and are told apart only by torch and night.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * torch and night are applied by applyTorchAndExposure after every bind, not only when a flash
     * row is tapped.
     */
    private var torch = false
    private var night = false
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Non-null while a recording runs; startStopVideo uses it to choose between stopping and
     * starting.
     */
    private var recording: Recording? = null
    private var orientationListener: OrientationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera)
        mDataList = listOf(getString(R.string.photo), getString(R.string.video))

        // Both pages are empty views. The page index only chooses which toolbar shows and which
        // capture use case bindCamera adds.
        pagerAdapter = MyCameraPagerAdapter(listOf(View(this), View(this)), this)
        binding.vpCamera.adapter = pagerAdapter
        val navigator = CommonNavigator(this)
        navigator.setAdapter(TabIndicatorAdapter(this))
        binding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.vpCamera)
        binding.vpCamera.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Page 0 is photo and page 1 is video. Rebinding swaps ImageCapture for VideoCapture,
            // so imageCapture is null while the video page shows.
            override fun onPageSelected(position: Int) {
                binding.icPhotobottomtoolbar.root.visibility = if (position == 0) View.VISIBLE else View.GONE
                binding.icVideobottomtoolbar.root.visibility = if (position == 1) View.VISIBLE else View.GONE
                bindCamera()
            }
        })

        binding.ivClose.setOnClickListener { finish() }
        binding.ivFlip.setOnClickListener {
            // Toggles between back and front; bindCamera logs and skips the bind if the device has
            // no camera facing that way.
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
            bindCamera()
        }
        binding.ivFlash.setOnClickListener { showFlashTool() }
        binding.ivScale.setOnClickListener { showScaleTool() }
        binding.ivMore.setOnClickListener { startActivity(Intent(this, CameraSettingActivity::class.java)) }
        binding.tvSetting.setOnClickListener { requestLocation() }
        binding.tvIgnore.setOnClickListener { binding.llLocation.visibility = View.GONE }
        binding.icPhotobottomtoolbar.ivTakephoto.setOnClickListener { takePicture() }
        binding.icVideobottomtoolbar.ivRecord.setOnClickListener { StartVideoRunnableTask.submit { startStopVideo() } }
        binding.icPhotobottomtoolbar.ivBackgroundPicture.setOnClickListener { startActivity(Intent(this, PictureActivity::class.java)) }
        binding.icVideobottomtoolbar.ivVideobackgroundpicture.setOnClickListener { startActivity(Intent(this, PictureActivity::class.java)) }
        binding.icPhotobottomtoolbar.ivPhotoshuiyin.setOnClickListener { showTemplateDialog() }
        binding.icVideobottomtoolbar.ivVideoshuiyin.setOnClickListener { showTemplateDialog() }
        binding.watermarkview.setOnClickListener {
            KeyValueStore.kv.encode("watermark", true)
            WatermarkSettingDialog(this, supportFragmentManager).show(supportFragmentManager, "WatermarkSettingDialog")
        }

        // The loading overlay follows TakePictureBus.busy: takePicture posts true before capture,
        // and showSavedImage posts false once saving ends.
        TakePictureBus.busy.observe(this) { busy -> binding.loading.visibility = if (busy) View.VISIBLE else View.GONE }
        // Keeps rotation current for saved photos and for the 1:1 viewport; onDestroy disables it.
        orientationListener = OrientationListener(this).also { it.enable() }
        // Until a fix comes the watermark's place and coordinates are empty, so it shows its own no-location text.
        if (App.cachedToken == null) {
            App.cachedSession = ""
            App.cachedToken = ""
            App.cachedUserId = ""
            // Only the three fix-related values are reset to empty. cachedGrade and cachedLocale
            // keep any earlier value and are only turned from null into empty.
            App.cachedGrade = App.cachedGrade ?: ""
            App.cachedLocale = App.cachedLocale ?: ""
        }
        // locationFlow lives in the companion, so it is reset here from the permission as it
        // stands now. The location prompt row shows only when permission is missing.
        locationFlow.value = hasLocationPermission()
        binding.llLocation.visibility = if (locationFlow.value) View.GONE else View.VISIBLE
        // Launched in lifecycleScope, so the routine is cancelled when the activity is destroyed.
        lifecycleScope.launch { collectIsExistRoutine(this@CameraActivity) }
        AccountConfig.getInstance().checkAppUpdate(this, false) { onAppUpdateChecked(it) }

        // The camera starts only once permission is granted. On denial cameraProvider stays null
        // and every later bindCamera call returns at once.
        checkAndObtainCameraPermission { granted ->
            if (granted) startCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        // The settings' watermark switch shows or hides the watermark over the preview.
        binding.watermarkview.visibility = if (App.permissionsReady) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        orientationListener?.disable()
        super.onDestroy()
    }

    /** Emits whether location may be used; each true value starts location for the watermark. */
    fun isExist(): Flow<Boolean> = locationFlow.onEach { OnCreateLocationFlag.set(this, it) }

    /** Reads the last known position into the watermark's latitude/longitude text, and its place from the geocoder. */
    @SuppressLint("MissingPermission")
    fun initLocation() {
        // The prompt row is hidden even when permission is missing and the method returns without
        // a fix.
        binding.llLocation.visibility = View.GONE
        if (!hasLocationPermission()) return
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Takes the cached fix of the first enabled provider that has one. With none, the
        // watermark texts keep the values set in onCreate.
        val location = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) } ?: return
        // Six decimals; for example a longitude of 116.4 becomes "116.400000".
        App.cachedToken = String.format("%.6f", location.longitude)
        App.cachedUserId = String.format("%.6f", location.latitude)
        // The coordinates beside a typed address are the fix's until the user picks or edits a pair.
        if (App.cachedGrade.isNullOrEmpty()) App.cachedGrade = App.cachedUserId
        if (App.cachedLocale.isNullOrEmpty()) App.cachedLocale = App.cachedToken
        // The geocoder call blocks, so it runs on the IO dispatcher. Any exception or empty result
        // leaves cachedSession as an empty string.
        lifecycleScope.launch(Dispatchers.IO) {
            App.cachedSession = runCatching {
                Geocoder(this@CameraActivity).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.getAddressLine(0)
            }.getOrNull() ?: ""
        }
    }

    /**
     * Only fine location is checked, so a grant of coarse location alone reads as false here.
     */
    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED

    private fun requestLocation() {
        // A grant pushes true into locationFlow, which reaches isExist's collectors.
        checkAndObtainPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) { granted ->
            if (granted) updateFlow(true)
        }
    }

    private fun showTemplateDialog() {
        KeyValueStore.kv.encode("watermark", true)
        WatermarkTemplateDialog(this, supportFragmentManager).show(supportFragmentManager, "WatermarkTemplateDialog")
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so bindCamera and its view access stay on the UI
        // thread.
        future.addListener({
            cameraProvider = future.get()
            bindCamera()
        }, ContextCompat.getMainExecutor(this))
    }

    /** Binds the preview and the current page's capture use case with the chosen lens and ratio. */
    private fun bindCamera() {
        val provider = cameraProvider ?: return
        // Only TYPE_16_9 asks for 16:9. Both 4:3 and 1:1 ask for 4:3, and 1:1 then crops through
        // the viewport below.
        val ratio = if (pagerAdapter.TYPE_16_9) AspectRatio.RATIO_16_9 else AspectRatio.RATIO_4_3
        val selector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy(ratio, AspectRatioStrategy.FALLBACK_RULE_AUTO))
            .build()
        val preview = Preview.Builder().setResolutionSelector(selector).build()
        preview.surfaceProvider = binding.viewFinder.surfaceProvider
        val group = UseCaseGroup.Builder().addUseCase(preview)
        if (binding.vpCamera.currentItem == 0) {
            // The flash mode is built in here, so a rebind keeps the user's choice.
            imageCapture = ImageCapture.Builder().setResolutionSelector(selector).setFlashMode(flashMode).build()
                .also { group.addUseCase(it) }
            videoCapture = null
        } else {
            videoCapture = VideoCapture.withOutput(Recorder.Builder().build()).also { group.addUseCase(it) }
            imageCapture = null
        }
        if (pagerAdapter.TYPE_1_1) {
            // A 1:1 viewport crops all bound outputs to a square. It uses the display's rotation
            // when the view is attached, and otherwise the orientation listener's value.
            group.setViewPort(ViewPort.Builder(Rational(1, 1), binding.viewFinder.display?.rotation ?: rotation).build())
        }
        // Releases the previous group so that only this group stays bound to the activity's
        // lifecycle.
        provider.unbindAll()
        try {
            // requireLensFacing throws IllegalArgumentException when no camera matches, for
            // example front on a device with only a back camera. The catch below logs it and the
            // preview stays empty.
            camera = provider.bindToLifecycle(this, CameraSelector.Builder().requireLensFacing(lensFacing).build(), group.build())
            // Torch and exposure are applied again to each newly bound camera.
            applyTorchAndExposure()
        } catch (e: IllegalArgumentException) {
            Log.e("CameraActivity", "no camera for lens $lensFacing", e)
        }
    }

    private fun applyTorchAndExposure() {
        val camera = camera ?: return
        camera.cameraControl.enableTorch(torch)
        val range = camera.cameraInfo.exposureState.exposureCompensationRange
        if (camera.cameraInfo.exposureState.isExposureCompensationSupported) {
            // In night mode the index goes to the top of the range, for example 12 for a range of
            // -12..12. Otherwise it returns to 0. Devices without exposure compensation are left
            // as they are.
            camera.cameraControl.setExposureCompensationIndex(if (night) range.upper else 0)
        }
    }

    private fun showFlashTool() {
        val tool = FlashtoolLayoutBinding.inflate(layoutInflater)
        val popup = PopupWindow(tool.root, binding.root.width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Three rows map to FLASH_MODE_OFF. The click handler tells light and night apart by
        // comparing the row itself.
        val modes = listOf(
            tool.llFlashauto to ImageCapture.FLASH_MODE_AUTO,
            tool.llFlashopen to ImageCapture.FLASH_MODE_ON,
            tool.llFlashclose to ImageCapture.FLASH_MODE_OFF,
            tool.llFlashlight to ImageCapture.FLASH_MODE_OFF,
            tool.llFlashnight to ImageCapture.FLASH_MODE_OFF,
        )
        for ((row, mode) in modes) {
            row.setOnClickListener {
                flashMode = mode
                torch = row === tool.llFlashlight
                night = row === tool.llFlashnight
                // Updates the bound ImageCapture without rebinding. On the video page it is null
                // and the mode waits in flashMode for the next photo bind.
                imageCapture?.flashMode = mode
                applyTorchAndExposure()
                popup.dismiss()
            }
        }
        // The auto and off icons light up only when neither torch nor night is set. For example,
        // after choosing light, flashMode is OFF but the off icon stays dim.
        tool.ivFlashauto.setImageResource(if (flashMode == ImageCapture.FLASH_MODE_AUTO && !torch && !night) R.mipmap.flashtool_auto2 else R.mipmap.flashtool_auto)
        tool.ivFlashopen.setImageResource(if (flashMode == ImageCapture.FLASH_MODE_ON) R.mipmap.flashtool_open2 else R.mipmap.flashtool_open)
        tool.ivFlashclose.setImageResource(if (flashMode == ImageCapture.FLASH_MODE_OFF && !torch && !night) R.mipmap.flashtool_close2 else R.mipmap.flashtool_close)
        tool.ivFlashlight.setImageResource(if (torch) R.mipmap.flashtool_light2 else R.mipmap.flashtool_light)
        tool.ivFlashnight.setImageResource(if (night) R.mipmap.flashtool_night2 else R.mipmap.flashtool_night)
        popup.showAsDropDown(binding.clToptoolbar)
    }

    private fun showScaleTool() {
        val tool = ScaletoolLayoutBinding.inflate(layoutInflater)
        val popup = PopupWindow(tool.root, binding.root.width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Sets exactly one ratio flag, rebinds with the new ratio and closes the popup.
        fun choose(r169: Boolean, r43: Boolean, r11: Boolean) {
            pagerAdapter.TYPE_16_9 = r169
            pagerAdapter.TYPE_4_3 = r43
            pagerAdapter.TYPE_1_1 = r11
            bindCamera()
            popup.dismiss()
        }
        tool.iv169.setOnClickListener { choose(true, false, false) }
        tool.iv34.setOnClickListener { choose(false, true, false) }
        tool.iv11.setOnClickListener { choose(false, false, true) }
        tool.iv169.setImageResource(if (pagerAdapter.TYPE_16_9) R.mipmap.scaletool_16_9 else R.mipmap.scaletool_16_9_close)
        tool.iv34.setImageResource(if (pagerAdapter.TYPE_4_3) R.mipmap.scaletool_3_4 else R.mipmap.scaletool_3_4_close)
        tool.iv11.setImageResource(if (pagerAdapter.TYPE_1_1) R.mipmap.scaletool_1_1 else R.mipmap.scaletool_1_1_close)
        popup.showAsDropDown(binding.clToptoolbar)
    }

    private fun takePicture() {
        val capture = imageCapture
        val callback = TakePictureCallback(this)
        // With no ImageCapture (video page or camera not bound), the callback's error path runs at
        // once and busy is never posted.
        if (capture == null) {
            callback.onError(androidx.camera.core.ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "camera not bound", null))
            return
        }
        TakePictureBus.busy.post(true)
        // A millisecond timestamp names each shot, so successive captures in the cache do not
        // overwrite each other.
        val file = File(cacheDir, "capture_${System.currentTimeMillis()}.jpg")
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this), callback)
    }

    /** Shows the rotated photo while the watermarked copy (and the original) are saved. */
    suspend fun showSavedImage(bitmap: Bitmap) {
        // The photo stays on screen while saveImageAfterDelayRoutine suspends; the view is hidden
        // and busy is cleared only after it returns.
        binding.temp.setImageBitmap(bitmap)
        binding.temp.visibility = View.VISIBLE
        saveImageAfterDelayRoutine(this, bitmap)
        binding.temp.visibility = View.GONE
        TakePictureBus.busy.post(false)
        Toast.makeText(this, getString(R.string.save_success), Toast.LENGTH_SHORT).show()
    }

    /** Saves the photo with the watermark view's overlay drawn on it, or as taken with the watermark switched off. */
    suspend fun saveWaterImage(activity: CameraActivity, bitmap: Bitmap, watermarkView: WaterMarkView) {
        // App.permissionsReady acts as the watermark switch here, in onResume and in
        // overlayWatermark.
        val photo = if (App.permissionsReady) watermarkView.getPhotoWaterMarkBitmap(bitmap) else bitmap
        MediaUtils.saveBitmapToAlbum(photo, quality = App.getContext()!!.qualityLevel)
    }

    /** Saves the photo as it was taken. */
    suspend fun saveImageToGallery(activity: CameraActivity, bitmap: Bitmap) {
        MediaUtils.saveBitmapToAlbum(bitmap, quality = App.getContext()!!.qualityLevel)
    }

    @SuppressLint("MissingPermission")
    private fun startStopVideo() {
        // A tap while recording only stops it; the Finalize event then does the rest. The field is
        // cleared right away so the next tap starts a new recording.
        recording?.let {
            it.stop()
            recording = null
            return
        }
        // On the photo page videoCapture is null, so the tap does nothing.
        val capture = videoCapture ?: return
        // Every recording writes to the same cache.mp4, replacing the previous one.
        val file = File(cacheDir, "record/cache.mp4").also { it.parentFile?.mkdirs() }
        checkAndObtainPermission(false, Manifest.permission.RECORD_AUDIO) { audio ->
            val pending = capture.output.prepareRecording(this, FileOutputOptions.Builder(file).build())
            lateinit var started: Recording
            // Audio is enabled only when RECORD_AUDIO is granted; otherwise the recording is
            // silent.
            started = (if (audio) pending.withAudioEnabled() else pending).start(ContextCompat.getMainExecutor(this)) { event ->
                when (event) {
                    is VideoRecordEvent.Start -> lifecycleScope.launch { recordingStartRoutine(this@CameraActivity) }
                    is VideoRecordEvent.Finalize -> {
                        // A recording started after a stop tap keeps its own field.
                        if (recording === started) recording = null
                        lifecycleScope.launch { recordingStopRoutine(this@CameraActivity) }
                        // Only a recording that finalized without error is watermarked and saved.
                        if (!event.hasError()) overlayWatermark(file)
                    }
                }
            }
            // Assigned after start returns; the Finalize handler compares against started so it
            // clears only its own recording.
            recording = started
        }
    }

    /** Draws the watermark over the recorded video; VideoSaveCallback saves the result. With the watermark switched off the video is saved as recorded. */
    private fun overlayWatermark(video: File) {
        // With the watermark switched off, the raw recording goes straight to VideoAlbumSaver.
        if (!App.permissionsReady) return VideoAlbumSaver.save(video.path)
        val overlay = File(cacheDir, "record/watermark.png")
        // If no watermark bitmap is produced, the method returns and nothing is saved.
        val bitmap = binding.watermarkview.getVideoWaterMarkBitmap(video.path) ?: return
        // PNG is lossless and keeps transparency, so only the watermark covers the frames. The
        // stream is closed before FFmpeg reads the file.
        FileOutputStream(overlay).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val output = File(cacheDir, "record/watermark_${System.currentTimeMillis()}.mp4")
        // -y overwrites any existing output. overlay=0:0 places the PNG at its own pixel size from
        // the top-left corner of each frame. The call returns at once and VideoSaveCallback runs
        // when FFmpeg ends.
        FFmpegKit.executeAsync(
            "-y -i ${video.path} -i ${overlay.path} -filter_complex overlay=0:0 ${output.path}",
            VideoSaveCallback(FFmpegFailureLogger(), output.path, this, video.path, 0)
        )
    }

    companion object {
        /** Whether location may be used; set true when a location permission is granted. */
        private val locationFlow = MutableStateFlow(false)

        @JvmStatic
        fun updateFlow(granted: Boolean) {
            // A StateFlow ignores a value equal to the current one, so granting twice emits true
            // only once.
            locationFlow.value = granted
        }

        @JvmStatic
        fun onAppUpdateIgnored(ignored: Boolean) {
            Log.d("CameraActivity", "app update ignored: $ignored")
        }

        @JvmStatic
        fun onAppUpdateChecked(hasUpdate: Boolean) {
            Log.d("CameraActivity", "app update checked: $hasUpdate")
        }
    }
}
