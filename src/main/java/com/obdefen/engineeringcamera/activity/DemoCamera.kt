/*
 * Records video with a CameraX controller bound to this activity's lifecycle. A single button
 * alternates between starting and stopping. Each finished recording is copied from a cache file
 * into the shared video collection. initUi asks for permissions and starts the camera. Taps go to
 * startStopVideo, which starts or stops a Recording, and VideoRecordEvents come back through
 * monitor. That callback runs a one-second counter and, when the recording is finalized, either
 * saves the file or clears the recording. The view model carries the counter, the cache file and
 * the finish and reset events to whatever collects them.
 */
package com.obdefen.engineeringcamera.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.camera.view.video.AudioConfig
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.ralbenex.permissions.PermissionsDispatcher
import com.obdefen.engineeringcamera.databinding.ActivityDemoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

class DemoCamera : BaseVBActivity<ActivityDemoBinding>() {

    val model: CameraRecordModel by viewModels()

    private var videoCapture: VideoCapture<Recorder>? = null
    private lateinit var cameraController: LifecycleCameraController

    /**
     * Starts at -1, so the first tap makes it 0 (even), which means start; the second tap makes it
     * 1 (odd), which means stop.
     */
    private var count = -1

    private var recording: Recording? = null
    private var timerJob: Job? = null

    override fun initUi() {
        PermissionsDispatcher.run {
            this@DemoCamera.checkAndObtainCameraPermission(otherPermission = arrayOf(Manifest.permission.RECORD_AUDIO)) {
                // Only a granted permission runs startCamera. A tap before startCamera has run is
                // ignored at the mode switch.
                if (it) {
                    startCamera()
                }
            }
        }
        binding.takePhoto.setOnClickListener {
            count++
            val isStartVideo = count % 2 == 0
            // The flag only decides whether the reset event is emitted. startStopVideo chooses
            // start or stop by whether a recording already exists.
            if (isStartVideo) {
                model.resetVideoPlayerEvent.tryEmit(Unit)
                startStopVideo(true)
            } else {
                startStopVideo(false)
            }
        }
    }

    fun startCamera() {
        val quality = Quality.HIGHEST
        // Fails unless the quality is one of Quality's values; no fallback to another quality.
        val qualitySelector = QualitySelector.from(quality)
        val recorder = Recorder.Builder().setQualitySelector(qualitySelector).build()
        // startStopVideo only checks that this is set. Recording itself goes through
        // cameraController.
        videoCapture = VideoCapture.withOutput(recorder)

        val controller = LifecycleCameraController(baseContext)
        cameraController = controller
        // Binding to the activity lifecycle opens and closes the camera along with it.
        controller.bindToLifecycle(this)

        binding.preview.setController(cameraController)
    }

    @SuppressLint("MissingPermission")
    fun startStopVideo(isStartVideo: Boolean) {
        // Reassigned on every call, including stop, so the path is always record/cache.mp4 under
        // cacheDir.
        model.recordCacheFile.value = File(cacheDir, "record/cache.mp4")
        Log.e(TAG, "isStartVideo: $isStartVideo ")

        val targetControllerMode = CameraController.VIDEO_CAPTURE
        if (!::cameraController.isInitialized) return
        // The controller is switched to video capture before every start or stop.
        cameraController.setEnabledUseCases(targetControllerMode)
        this.videoCapture ?: return
        val curRecording = this.recording
        if (curRecording != null) {
            // 停止当前正在进行的录制。
            timerJob?.cancel()
            // Closing ends the recording. The Finalize event then arrives later through monitor,
            // which moves and saves the file.
            curRecording.close()
            this.recording = null
            model.recordFinishEvent.tryEmit(Unit)
            return
        }

        // 创建并启动新录制
        val outputOptions = FileOutputOptions.Builder(model.recordCacheFile.value).build()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.e("DEBUG", "NOT_PERMITTED__________________________________________")
            return
        }
        // Each callback command is wrapped in a coroutine on lifecycleScope. monitor therefore
        // runs on the main thread and touches the views directly.
        recording = cameraController.startRecording(
            outputOptions,
            AudioConfig.create(true),
            { cmd ->
                lifecycleScope.launch {
                    cmd.run()
                }
            }, ::monitor
        )

    }

    private fun monitor(recordingEvent: VideoRecordEvent) {

        when (recordingEvent) {
            is VideoRecordEvent.Start -> {
                Log.e(TAG, " Start ")
                // cancel() returns Unit only when a job existed, so the counter is reset to 0 only
                // if an earlier timer job is present.
                timerJob?.cancel()?.also {
                    model.recordTime.value = 0
                }
                // The first tick comes after one second. At each tick the current value is shown
                // and then incremented, so the text reads 0 at 1 s, 1 at 2 s, and so on. The loop
                // ends only through cancellation, at the delay or at ensureActive.
                timerJob = lifecycleScope.launch {
                    delay(1000)
                    while (true) {
                        ensureActive()
                        model.recordTime.apply {
                            do {
                                val value = this@apply.value
                                binding.textView.text = value.toString()
                            } while (!this@apply.compareAndSet(value, value + 1))
                        }
                        delay(1000)
                    }
                }
            }

            is VideoRecordEvent.Finalize -> {
                // 最后处理录制的输出。

                val isSuccess = recordingEvent.error == VideoRecordEvent.Finalize.ERROR_NONE

                // ERROR_NONE counts as success. Any other value closes and clears the recording.
                Log.e(TAG, " Finalize ${!isSuccess}")
                if (isSuccess) {
                    val uri = recordingEvent.outputResults.outputUri
                    val msg = "Video capture succeeded: $uri"
                    // The display name is a local timestamp down to milliseconds, so two
                    // recordings saved within the same millisecond would get the same name.
                    val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis())
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                        // 仅在 Android 9 (P) 以上版本设置相对路径
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/CameraX-Video")
                        }
                    }
                    // 将录制的缓存文件复制到 MediaStore
                    // Moved aside first, so the next recording's cache file does not overwrite it mid-copy.
                    val saved = File(cacheDir, "record/saving_$name.mp4").also { model.recordCacheFile.value.renameTo(it) }
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            // If insert or openOutputStream returns null, nothing is copied, yet
                            // the moved file is still deleted below.
                            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                                ?.also {
                                    contentResolver.openOutputStream(it)?.use { output ->
                                        Files.newInputStream(saved.toPath()).use { input ->
                                            input.copyTo(output)
                                        }
                                    }
                                }
                            saved.delete()
                        }
                        // This runs back on the main thread after the IO block. It reports the
                        // recorder's output URI, not the MediaStore entry.
                        Toast.makeText(this@DemoCamera, msg, Toast.LENGTH_SHORT).show()
                        Log.e(TAG, msg)
                    }
                } else {
                    // Only an error Finalize clears the recording here. On success the stop path
                    // in startStopVideo has already cleared it.
                    if (recording != null) {
                        timerJob?.cancel()
                        model.recordFinishEvent.tryEmit(Unit)
                    }
                    recording?.close()
                    recording = null
                }

            }
        }
    }

}
