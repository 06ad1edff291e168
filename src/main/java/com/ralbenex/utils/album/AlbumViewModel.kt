/*
 * Serves the device's photos and videos from the media store as paging flows and plain lists,
 * keyed by an integer media request whose bits pick images (1) and videos (2). A request resolves
 * to a cached media sequence. That sequence feeds MediaPagingSource objects made by a per-request
 * invalidating factory, and Pager flows built on those sources are cached in the view model scope.
 * Folder flows regroup those files by bucket. When the content observer reports a change, the
 * matching sequences are closed and dropped and the matching factories invalidated, so pagers
 * rebuild from fresh sequences. A shared mutex keeps that reset from interleaving with the list
 * getters and is handed to every paging source.
 */
package com.ralbenex.utils.album

import android.app.Application
import android.content.ContentResolver
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import com.ralbenex.utils.R
import com.ralbenex.utils.album.data.AllMediaFolder
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.data.MediaFolder
import com.ralbenex.utils.album.data.OnAlbumChangeListener
import com.ralbenex.utils.album.data.PhotoAlbumContentObserver
import com.ralbenex.utils.album.paging.MediaPagingSource
import com.ralbenex.utils.album.sequence.EmptyMediaSequence
import com.ralbenex.utils.album.sequence.MediaSequence
import com.ralbenex.utils.album.sequence.MergeMediaSequence
import com.ralbenex.utils.album.sequence.imageSequence
import com.ralbenex.utils.album.sequence.videoSequence
import com.ralbenex.utils.album.util.MediaBucketIdKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.Closeable
import com.blankj.utilcode.util.LogUtils

/**
 * Acts as its own OnAlbumChangeListener for the content observer, then forwards each change to the
 * listener set through setOnAlbumChangeListener once its caches are reset.
 */
internal open class AlbumViewModel(
    application: Application,
) : AndroidViewModel(application), OnAlbumChangeListener {

    /**
     * Read each time a paging source is created, so turning it on only registers the observer when
     * the next source is built, for example after an invalidation or for a new request.
     */
    var isOpenSystemAlbumChangeObserver: Boolean = false

    /**
     * Looked up from the application on every access rather than stored.
     */
    private val contentResolver: ContentResolver
        get() = getApplication<Application>().contentResolver

    /**
     * Created lazily, so nothing is built unless initObserverIml runs.
     */
    private val photoAlbumContentObserver: PhotoAlbumContentObserver by lazy {
        PhotoAlbumContentObserver(this, Handler(Looper.getMainLooper()))
    }

    /**
     * Stops the observer being registered twice; the closeable added in initObserverIml resets it.
     */
    private var isInitObserver: Boolean = false

    /**
     * Holds sequences under two kinds of keys at once: the single types 1 and 2, which
     * createMediaSequence reuses as parts, and whole requests such as 3. getMediaSequence and
     * onAlbumChange synchronize on this map.
     */
    private var mediaSequenceMap: SparseArray<MediaSequence> = SparseArray()

    private val mediaPagingFlowMap: SparseArray<Flow<PagingData<MediaFile>>> = SparseArray()

    /**
     * Per request and bucket, each entry has its own Pager but uses the request's shared factory.
     */
    private val mediaChildPagingFlowMap: MutableMap<MediaBucketIdKey, Flow<PagingData<MediaFile>>> = mutableMapOf()

    /**
     * One factory per request, shared by every Pager of that request, so a single invalidate in
     * onAlbumChange refreshes the full list and all its bucket flows.
     */
    private val invalidatingPagingSourceFactoryMap: SparseArray<InvalidatingPagingSourceFactory<Int, MediaFile>> = SparseArray()

    /**
     * Keyed by the packed value built in getMediaFolderFlow.
     */
    private val mediaFolderFlowMap: SparseArray<Flow<PagingData<MediaFolder>>> = SparseArray()

    /**
     * Held while onAlbumChange tears down sequences and while the list getters read them; also
     * passed to each MediaPagingSource.
     */
    private val dataMutex: Mutex = Mutex()
    private var onAlbumChangeListener: OnAlbumChangeListener? = null

    fun setOnAlbumChangeListener(listener: OnAlbumChangeListener?) {
        onAlbumChangeListener = listener
    }

    /**
     * A stored null counts as missing, so the default is computed and stored again. Not
     * synchronized by itself; callers that need it lock the map.
     */
    private inline fun <T> SparseArray<T>.getOrPut(key: Int, defaultValue: () -> T): T {
        var result = get(key)
        if (result == null) {
            result = defaultValue()
            put(key, result)
        }
        return result
    }

    /**
     * The factory is made once per request and reused, but each call builds a new Pager with pages
     * of 60 items; cachedIn lets several collectors share the loaded pages.
     */
    private fun createPagingDataFlow(mediaRequest: Int): Flow<PagingData<MediaFile>> {
        val factory = invalidatingPagingSourceFactoryMap.getOrPut(mediaRequest) {
            InvalidatingPagingSourceFactory { createMediaPagingSource(mediaRequest) }
        }
        return Pager(
            config = PagingConfig(pageSize = 60),
            pagingSourceFactory = factory,
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Called each time the factory needs a source, so after an invalidation it picks up the new
     * sequence that onAlbumChange forced by removing the old one.
     */
    private fun createMediaPagingSource(mediaRequest: Int): MediaPagingSource {
        val mediaSequence = getMediaSequence(mediaRequest)
        if (isOpenSystemAlbumChangeObserver) {
            initObserver()
        }
        return MediaPagingSource(mediaSequence, dataMutex)
    }

    /**
     * Derives folders from the cached file flow, so paging through folders walks every file in the
     * request.
     */
    private fun createMediaFolderFlow(mediaRequest: Int, needAllFileFolder: Boolean = true): Flow<PagingData<MediaFolder>> {
        return getMediaFileFlow(mediaRequest).map { value ->
            val bucketIdMap = mutableMapOf<Long, MediaFolder>()
            val bucketIdSet = mutableSetOf<Long>()
            // Builds the type bits for the all-files folder: a request with both types gives 2 or
            // 1 = 3.
            var mediaType = 0
            if (hasVideoType(mediaRequest)) {
                // video
                mediaType = 2
            }
            if (hasImageType(mediaRequest)) {
                // image
                mediaType = mediaType or 1
            }
            // Lazy and rebuilt for each PagingData, so the two count queries run only when
            // needAllFileFolder makes the filter or separator read it.
            val allFileFolder by lazy {
                AllMediaFolder(mediaType, getMediaCount(mediaRequest), null).apply {
                    bucketName = this@AlbumViewModel.getApplication<Application>().resources.getString(R.string.album_recently)
                }
            }
            // Map every file to its bucket folder; counts are published every 50 files
            value.map { file ->
                return@map bucketIdMap.getOrPut(file.bucketId) {
                    // The first file of a bucket becomes the folder's source; later files of that
                    // bucket return the same object and only raise its count, so a bucket of 120
                    // files notifies at 50 and 100.
                    MediaFolder(mediaRequest, file.bucketId, file.bucketName, 0, file)
                }.also {
                    ++it.mediaCount
                    if (it.mediaCount % 50 == 0) it.notifyMediaCountChanged()
                }
            }.filter { folder ->
                // Keep only the first item of each bucket
                var condition = false
                val bucketId = folder.bucketId
                // A folder passes only the first time its bucket id is seen, and one with a null
                // bucket id is dropped. On that pass a count that isn't a multiple of 50 is
                // published, since the map step publishes only multiples.
                if (bucketId != null && bucketIdSet.add(bucketId)) {
                    condition = true
                    if (folder.mediaCount % 50 != 0) folder.notifyMediaCountChanged()
                }
                // Runs for every item, kept or not, but fills the thumbnail only once, from the
                // first folder that reaches this filter.
                if (needAllFileFolder && allFileFolder.thumbnail == null) {
                    allFileFolder.thumbnail = folder.thumbnail
                }
                condition
            }.let { pagingData ->
                if (needAllFileFolder) {
                    // before is null only ahead of the first item, so the all-files folder appears
                    // once, at the top.
                    pagingData.insertSeparators { before, _ ->
                        if (before == null) allFileFolder else null
                    }
                } else {
                    pagingData
                }
            }
        }
    }

    /**
     * For a request covering both types, the parts are fetched or created under keys 1 and 2 and
     * wrapped in a merge, so the combined and single-type requests share the same underlying
     * sequences.
     */
    private fun createMediaSequence(mediaRequest: Int): MediaSequence {
        val mediaTypeList = toMediaTypeList(mediaRequest)
        // An empty type list gives an EmptyMediaSequence rather than an error; so does a list with
        // no recognized type, below.
        if (mediaTypeList.isEmpty()) return EmptyMediaSequence()
        val mediaSequenceList = mutableListOf<MediaSequence>()
        mediaTypeList.forEach {
            val sequence = when (it) {
                1 -> {
                    mediaSequenceMap.getOrPut(1) {
                        imageSequence(contentResolver)
                    }
                }
                2 -> {
                    mediaSequenceMap.getOrPut(2) {
                        videoSequence(contentResolver)
                    }
                }
                else -> null
            }
            if (sequence != null) {
                mediaSequenceList += sequence
            }
        }
        if (mediaSequenceList.isEmpty()) {
            return EmptyMediaSequence()
        }
        // A single type is returned as is, so for request 1 the inner and outer lookups both store
        // the same sequence under key 1.
        if (mediaSequenceList.size == 1) {
            return mediaSequenceList.first()
        }
        return MergeMediaSequence(*mediaSequenceList.toTypedArray())
    }

    /**
     * The lock is held across creation, so two threads can't build and store different sequences
     * for one request; createMediaSequence reenters the same lock when it fills keys 1 and 2.
     */
    private fun getMediaSequence(mediaRequest: Int): MediaSequence {
        return synchronized(mediaSequenceMap) {
            mediaSequenceMap.getOrPut(mediaRequest) {
                createMediaSequence(mediaRequest)
            }
        }
    }

    /**
     * Counts rows with a positive size, optionally within one bucket; the argument list must
     * follow the order of the ? placeholders.
     */
    private fun getImageCount(bucketId: Long?): Int {
        val mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val whereColumns = arrayOf(MediaStore.Images.Media._ID)
        val selection = buildString {
            append("${MediaStore.Images.ImageColumns.SIZE}>0")
            if (bucketId != null) {
                append(" AND ${MediaStore.Images.ImageColumns.BUCKET_ID}=?")
            }
        }
        val args = buildList {
            if (bucketId != null) add(bucketId.toString())
        }.toTypedArray()
        return kotlin.runCatching {
            // From API 26 the selection goes in a query Bundle; older versions use the
            // selection-string overload.
            val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val queryArgs = Bundle().apply {
                    putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
                }
                contentResolver.query(mediaUri, whereColumns, queryArgs, null)
            } else {
                contentResolver.query(mediaUri, whereColumns, selection, args, null)
            }
            // A null cursor counts as 0, and any thrown error is logged and also gives 0, so a
            // count never fails its caller.
            cursor?.use { it.count } ?: 0
        }.getOrElse {
            Log.w("AlbumViewModel", "Query image count failed", it)
            0
        }
    }

    /**
     * Same as getImageCount, but the size test is a bound argument, so args always starts with "0"
     * and the bucket id, if any, comes second.
     */
    private fun getVideoCount(bucketId: Long?): Int {
        val mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val whereColumns = arrayOf(MediaStore.Video.Media._ID)
        val selection = buildString {
            append("${MediaStore.Video.VideoColumns.SIZE}!=?")
            if (bucketId != null) {
                append(" AND ${MediaStore.Video.VideoColumns.BUCKET_ID}=?")
            }
        }
        val args = buildList {
            add("0")
            if (bucketId != null) add(bucketId.toString())
        }.toTypedArray()
        return kotlin.runCatching {
            val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val queryArgs = Bundle().apply {
                    putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                    putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
                }
                contentResolver.query(mediaUri, whereColumns, queryArgs, null)
            } else {
                contentResolver.query(mediaUri, whereColumns, selection, args, null)
            }
            cursor?.use { it.count } ?: 0
        }.getOrElse {
            Log.w("AlbumViewModel", "Query video count failed", it)
            0
        }
    }
    
    /**
     * Always counts across all buckets; for request 3 it adds the image and video totals.
     */
    private fun getMediaCount(mediaRequest: Int): Int {
        var count = 0
        if (hasImageType(mediaRequest)) {
            count += getImageCount(null)
        }
        if (hasVideoType(mediaRequest)) {
            count += getVideoCount(null)
        }
        return count
    }

    private fun getMediaFileListIml(mediaRequest: Int): List<MediaFile> {
        return getMediaSequence(mediaRequest).toList()
    }

    /**
     * Registration is done on the main thread; from another thread it is posted there, so it may
     * happen after this returns.
     */
    private fun initObserver() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initObserverIml()
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                initObserverIml()
            }
        }
    }

    /**
     * The closeable added here runs when the view model is cleared, unregisters the observer and
     * clears the flag.
     */
    private fun initObserverIml() {
        if (isInitObserver) return
        isInitObserver = true
        photoAlbumContentObserver.register(getApplication())
        addCloseable(Closeable {
            photoAlbumContentObserver.unregister(getApplication())
            isInitObserver = false
        })
    }

    /**
     * Runs on the main thread under the data mutex, so it can't close a sequence while a list
     * getter reads it. For mediaType 1, keys 1 and 3 match but 2 doesn't: the image and combined
     * sequences are closed and dropped and those factories invalidated, and their next sources
     * rebuild them.
     */
    override fun onAlbumChange(mediaType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                dataMutex.withLock {
                    val removeKeyList = mutableSetOf<Int>()
                    synchronized(mediaSequenceMap) {
                        // Keys are collected first and removed after the loop, so the array isn't
                        // changed while it is iterated.
                        mediaSequenceMap.forEach { key, value ->
                            if (key and mediaType != 0) {
                                removeKeyList += key
                                value.close()
                            }
                        }
                        LogUtils.d("removeKey", removeKeyList, mediaType)
                        removeKeyList.forEach {
                            mediaSequenceMap.remove(it)
                        }
                    }
                    invalidatingPagingSourceFactoryMap.forEach { key, factory ->
                        if (key and mediaType != 0) {
                            factory.invalidate()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Outside the try, so the listener hears of the change even when the reset threw.
            onAlbumChangeListener?.onAlbumChange(mediaType)
        }
    }

    fun getMediaFileFlow(mediaRequest: Int): Flow<PagingData<MediaFile>> {
        return mediaPagingFlowMap.getOrPut(mediaRequest) {
            createPagingDataFlow(mediaRequest)
        }
    }

    /**
     * Each bucket gets its own Pager over the whole request, filtered to that bucket and cached
     * per key; it shares the request's factory, so invalidation reaches it too.
     */
    fun getMediaFileFlow(mediaRequest: Int, bucketId: Long?): Flow<PagingData<MediaFile>> {
        if (bucketId == null) {
            return getMediaFileFlow(mediaRequest)
        }
        val key = MediaBucketIdKey(mediaRequest, bucketId)
        var flow = mediaChildPagingFlowMap[key]
        if (flow == null) {
            flow = createPagingDataFlow(mediaRequest)
                .map { pagingData ->
                    pagingData.filter { it.bucketId == bucketId }
                }
                .cachedIn(viewModelScope)
            mediaChildPagingFlowMap[key] = flow
        }
        return flow
    }

    /**
     * Reads the whole cached sequence on the IO dispatcher while holding the data mutex, taking
     * the type bits from mediaRequest.mediaType.
     */
    suspend fun getMediaFileList(mediaRequest: MediaRequest): List<MediaFile> {
        return withContext(Dispatchers.IO) {
            dataMutex.withLock { getMediaSequence(mediaRequest.mediaType).toList() }
        }
    }

    /**
     * Same as above, keeping only files whose bucket id matches.
     */
    suspend fun getMediaFileList(mediaRequest: Int, bucketId: Long): List<MediaFile> {
        return withContext(Dispatchers.IO) {
            dataMutex.withLock { getMediaSequence(mediaRequest).filter { it.bucketId == bucketId }.toList() }
        }
    }

    fun getMediaFolderFlow(mediaRequest: Int, needAllFileFolder: Boolean = true): Flow<PagingData<MediaFolder>> {
        // The cache key combines mediaRequest and needAllFileFolder, so each flag gets its own flow.
        val key = (mediaRequest shl 1) or (if (needAllFileFolder) 1 else 0)
        // For example, request 3 uses key 7 with the all-files folder and 6 without.
        return mediaFolderFlowMap.getOrPut(key) {
            createMediaFolderFlow(mediaRequest, needAllFileFolder).cachedIn(viewModelScope)
        }
    }

    /**
     * Unlike the folder flow, this loads everything at once and gets exact counts. groupBy keeps
     * first-seen order, and each bucket's first file becomes its folder, counted by group size, so
     * 120 files give one folder with count 120. No all-files folder is added.
     */
    suspend fun getMediaFolderList(mediaRequest: Int): List<MediaFolder> {
        return withContext(Dispatchers.IO) {
            dataMutex.withLock {
                getMediaFileListIml(mediaRequest).map {
                    MediaFolder(mediaRequest, it.bucketId, it.bucketName, 0, it)
                }.groupBy { it.bucketId }.map {
                    it.value.first().apply {
                        mediaCount = it.value.size
                        notifyMediaCountChanged()
                    }
                }.toMutableList()
            }
        }
    }

    /**
     * Each close is caught separately, so one failing sequence doesn't stop the rest; the observer
     * is unregistered by the closeable added in initObserverIml.
     */
    override fun onCleared() {
        super.onCleared()
        mediaSequenceMap.forEach { _, value ->
            try {
                value.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
