/*
 * Downloads a file over HTTP into the app cache and reports progress as a flow of states. start
 * splits the URL into a Retrofit base and a relative path, requests the streamed body through
 * Download, and hands it to saveFile. saveFile copies the body to temp.apk on the IO dispatcher
 * once the returned flow is collected.
 */
package com.ralbenex.accountservices.logic

import android.util.Log
import com.ralbenex.accountservices.AccountConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class ApkDownloadHelper {

    val TAG = "TestDownload"

    /**
     * saveFile emits Downloading(0) first, then percentage updates, then either Finished with the
     * file path or Failed with the caught exception.
     */
    sealed class DownloadState {
        object NotStarted : DownloadState()
        data class Downloading(val progress: Int) : DownloadState()
        data class Finished(val path: String) : DownloadState()
        data class Failed(val error: Throwable? = null) : DownloadState()
    }


    private fun saveFile(body: ResponseBody): Flow<DownloadState> =
        flow {
            emit(DownloadState.Downloading(0))
            val context = AccountConfig.getInstance().context
            // Every download writes this same path, so a new download replaces the previous file.
            val fileName = "${context.cacheDir.path}/temp.apk"
            val downloadFile = File(fileName)
            if (!downloadFile.exists()) {
                downloadFile.createNewFile()
            }
            val buffer = ByteArray(2048)
            val outputStream = FileOutputStream(downloadFile)
            val inputStream = body.byteStream()
            // When the size is unknown this is -1, and only the initial Downloading(0) comes
            // before Finished.
            val fileSize = body.contentLength()
            var current = 0L
            try {
                outputStream.use {
                    while (true) {
                        val readLength = inputStream.read(buffer)
                        if (readLength == -1) {
                            //读取文件结束
                            break
                        }
                        it.write(buffer, 0, readLength)
                        current += readLength
                        // Percent is computed in Long before narrowing, e.g. 1024 of 4096 bytes
                        // gives 102400 / 4096 = 25; it is sent after each read, so one value can
                        // repeat.
                        if (fileSize > 0) emit(DownloadState.Downloading(((current * 100 / fileSize)).toInt()))
                    }
                    it.flush()
                    emit(DownloadState.Finished(downloadFile.path))
                }
            } finally {
                try {
                    inputStream.close()
                    outputStream.close()
                } catch (e: IOException) {
                    Log.e(TAG, "saveFile: ", e)
                    e.printStackTrace()
                }
            }
        }.catch { error ->
            if (error !is Exception) throw error
            // Only Exceptions become Failed; Errors are rethrown to the collector.
            emit(DownloadState.Failed(error))
        }.flowOn(Dispatchers.IO)


    suspend fun start(urlString: String): Flow<DownloadState>? {
        val p = Pattern.compile("^(https?://[^/]+/)")
        val matcher: Matcher = p.matcher(urlString)
        val find = matcher.find(0)
        if (find) {
            val group: String = matcher.group()
            val url1 = urlString.replace(group, "")

            val httpClient = OkHttpClient.Builder()
            httpClient.connectTimeout(30L, TimeUnit.SECONDS)
            val retrofitBuilder = Retrofit.Builder()
            retrofitBuilder.client(httpClient.build())
            retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            retrofitBuilder.baseUrl(group)
            val service = retrofitBuilder.build().create(Download::class.java)
            // The body is not read here; saveFile streams it later.
            val result = service.download(url1)
            return saveFile(result)
        }
        return null
    }
}
