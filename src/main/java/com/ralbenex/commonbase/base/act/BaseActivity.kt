/*
 * Abstract base activity that wires up a page's layout, status bar, loading dialog and toasts.
 * onCreate runs bindContent, then the ImmersionBar setup and a deferred top-padding pass on the
 * content container, then subscribes to ToastLoadDLiveDataBus when liveDataRegister allows it.
 * Every show, hide, toast and cancel-flag call hops onto the UI thread with runOnUiThread and
 * delegates to a private companion helper. Those helpers call LoadDialogHelper or ToastUtils with
 * the lazily created dialog. initUi runs once, on the first onResume, and the fast-click timestamp
 * lives in the companion, so all instances share it.
 */
package com.ralbenex.commonbase.base.act

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.dialog.LoadDialogHelper
import com.ralbenex.commonbase.base.frg.BaseFragment
import com.ralbenex.commonbase.base.interfaces.OnLoadDialogToastOwner
import com.ralbenex.commonbase.utils.LoadingDialogPostData
import com.ralbenex.commonbase.utils.ToastLoadDLiveDataBus
import com.ralbenex.commonbase.utils.ToastPostData
import com.ralbenex.commonbase.utils.ToastUtils
import kotlin.math.abs
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity(), OnLoadDialogToastOwner {

    /**
     * Holds the runtime subclass's simple name, not "BaseActivity".
     */
    val TAG = javaClass.simpleName

    var moduleName: String = ""

    // 是否是第一次进入页面
    var isFirstEnter = true

    /**
     * Only written by setFromPage and read back by getFromPage; nothing else here uses it.
     */
    private var fromPage: String? = null

    // 只用于 onResume() 和 onPause()
    private var visibility = false

    open fun isMainThread() = Looper.getMainLooper() == Looper.myLooper()

    /**
     * Becomes true inside the lazy initializer below, so hideLoad can skip hiding without forcing
     * the dialog into existence.
     */
    var isInitLoadDialog = false

    /**
     * Created on first access by any show or cancel-flag call, never in onCreate.
     */
    override val loadDialog: LoadDialog by lazy() {
        val dialog = LoadDialog(this)
        isInitLoadDialog = true
        dialog
    }


    /**
     * Returning false skips both bus subscriptions in onCreate, so bus posts no longer reach this
     * activity's toast or loading dialog.
     */
    open fun liveDataRegister() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 绑定布局
        bindContent()

        // 默认初始状态栏
        if (disableImmersionBar().not()) {
            // Runs after bindContent, so the content view already exists when the bar is applied.
            initImmersionBar()
        }
        // 给顶部内容容器做状态栏偏移处理
        if (!disableSetContentViewPaddingTop()) {
            // Any exception here is swallowed silently and only the padding step is skipped.
            try {
                val contentHolder =
                    window.decorView.findViewById<ViewGroup>(android.R.id.content)
                // Posted to the view's queue so it runs after onCreate returns, when the window's
                // visible frame can be read.
                contentHolder.post {
                    applyStatusBarPadding(this, contentHolder)
                }
            } catch (e: Exception) {

            }
        }

        if (liveDataRegister()) {
            ToastLoadDLiveDataBus.observeToast(this) { postData ->
                handleToastPost(this, postData)
            }

            ToastLoadDLiveDataBus.observeLoadDialog(this) { postData ->
                handleLoadingDialogPost(this, postData)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        visibility = false
    }

    open fun disableImmersionBar(): Boolean = false

    override fun onResume() {
        visibility = true
        super.onResume()
        // Example: create, resume, pause, resume calls initUi only on the first resume, because
        // the flag is cleared right after.
        if (isFirstEnter) {
            // 初始化ui
            initUi()
        }
        isFirstEnter = false
    }

    /**
     * 绑定布局内容
     */
    open fun bindContent() {
        // A layout id of 0 means "no layout", which leaves setting the content to a subclass such
        // as BaseVBActivity.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId())
        }
    }

    /**
     * 初始化ui
     */
    abstract fun initUi()

    /**
     *  捕获并打印异常
     */
    fun tryCatch(block: () -> Unit) {
        // Only Exception is caught, so Errors still propagate; a caught exception is printed and
        // execution continues after the block.
        try {
            block()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun checkFastClick(block: () -> Unit) {
        // isFastClick moves the shared timestamp even when it rejects a click. Taps at 0, 200 and
        // 400 ms therefore run only the first block, since each gap is under 300 ms.
        if (isFastClick()) return
        block()
    }

    /**
     * 需要返回 layoutId
     */
    @LayoutRes
    abstract fun getLayoutResId(): Int


    /**
     * 自定义状态栏，返回true时不再应用默认设置
     */
    open fun customImmersionBar(immersionBar: ImmersionBar) = false

    /**
     * 设置当前app启动时候页面来自哪里
     */
    fun setFromPage(fromPage: String?) {
        this.fromPage = fromPage
    }

    fun getFromPage(): String? {
        return fromPage
    }

    /**
     * 默认沉浸式
     */
    fun initImmersionBar() {
        // Defaults from immersionBarContent are skipped when customImmersionBar returns true, but
        // init is called in both cases.
        var ib = ImmersionBar.with(this)
        if (customImmersionBar(ib).not()) {
            ib.immersionBarContent()
        }
        ib.init()
    }

    /**
     * 是否全屏
     */
    open fun fullScreen(): Boolean {
        return false
    }

    @ColorRes
    open fun getStatusBarColor(): Int {
        return android.R.color.white
    }

    /**
     * 是否根据 ActionBar 占位 padding，防止被状态栏遮挡
     */
    open fun fitsSystemWindows(): Boolean {
        return true
    }

    /**
     * 状态栏进阶设置
     */
    open fun plusStateBar(immersionBar: ImmersionBar) {
    }

    open fun ImmersionBar.immersionBarContent() {
        // Applies fullscreen, the resolved status bar color, dark font (always on), and
        // fitsSystemWindows, then calls plusStateBar last so a subclass can override any earlier
        // value.
        fullScreen(fullScreen())
        statusBarColorInt(ContextCompat.getColor(this@BaseActivity, getStatusBarColor()))
        statusBarDarkFont(true)
        fitsSystemWindows(fitsSystemWindows())
        plusStateBar(this)
    }

    /**
     * 禁止设置toolbar 占位padding
     */
    open fun disableSetContentViewPaddingTop() = false


    override fun setLoadDialogCancelable(isCancelable: Boolean) {
        // runOnUiThread runs the block at once on the UI thread and posts it otherwise, so calls
        // stay in order from either thread.
        runOnUiThread {
            setLoadDialogCancelableStatic(this, isCancelable)
        }
    }

    override fun setLoadDialogCanceledOnTouchOutside(isCancelable: Boolean) {
        runOnUiThread {
            setLoadDialogCanceledOnTouchOutsideStatic(this, isCancelable)
        }
    }

    /**
     * These three overrides forward unchanged to the OnLoadDialogToastOwner defaults.
     */
    override fun delayShowLoad(tagId: Int, isShowMask: Boolean, delayTime: Long) {
        super.delayShowLoad(tagId, isShowMask, delayTime)
    }

    override fun delayShowLoad(tag: String, isShowMask: Boolean, delayTime: Long) {
        super.delayShowLoad(tag, isShowMask, delayTime)
    }

    override fun delayShowLoad(isShowMask: Boolean, delayTime: Long) {
        super.delayShowLoad(isShowMask, delayTime)
    }

    /**
     * 向 activity 中添加 fragment
     */
    fun start(
        containerViewId: Int,
        fragment: BaseFragment,
        addToBackStack: Boolean = true,
        tag: String? = null
    ) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Uses add, not replace, so earlier fragments in the container stay attached.
        transaction.add(containerViewId, fragment, tag)
        if (addToBackStack) {
            // The back-stack entry is named by the fragment's stackTag, not by the tag parameter.
            transaction.addToBackStack(fragment.stackTag)
        }
        // Commits even after state is saved, at the cost of losing the transaction if the activity
        // is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The three showLoad overloads differ only in how the message is given: a String tag, an Int
     * resource id, or none.
     */
    override fun showLoad(tag: String?, isShowMask: Boolean, delayTime: Long) {
        runOnUiThread {
            showLoadWithTag(this, tag, isShowMask, delayTime)
        }
    }

    override fun showLoad(isShowMask: Boolean, delayTime: Long) {
        runOnUiThread {
            showLoadMaskOnly(this, isShowMask, delayTime)
        }
    }

    override fun showLoad(tagId: Int, isShowMask: Boolean, delayTime: Long) {
        runOnUiThread {
            showLoadByResId(this, tagId, isShowMask, delayTime)
        }
    }

    override fun hideLoad() {
        runOnUiThread {
            hideLoadStatic(this)
        }
    }

    override fun toast(msg: String) {
        runOnUiThread {
            showToastText(this, msg)
        }
    }

    override fun toast(msgRes: Int) {
        runOnUiThread {
            toastByResId(this, msgRes)
        }
    }

    fun startActivity(clazz: Class<out Activity?>) {
        val intent = Intent(this, clazz)
        startActivity(intent)
    }

    companion object {

        /**
         * Threshold in milliseconds used by isFastClick.
         */
        private const val MIN_DELAY_TIME = 300 // 两次点击的间隔

        /**
         * Starts at 0, so the first click after launch always passes.
         */
        private var lastClickTime = 0L

        // 点击效验
        @JvmStatic
        fun isFastClick(): Boolean {
            val currentTime = System.currentTimeMillis()
            // abs makes a backwards clock jump within 300 ms also count as a fast click.
            val flag = abs(currentTime - lastClickTime) < MIN_DELAY_TIME
            lastClickTime = currentTime
            return flag
        }

        private fun applyStatusBarPadding(activity: Activity, contentHolder: ViewGroup) {
            val decorViewRect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(decorViewRect)
            val statusBarHeight = ImmersionBar.getStatusBarHeight(activity)
            // Top padding is replaced, not added to. Example: with a frame top of 120 and a status
            // bar of 72, the padding becomes 120; with a frame top of 72 it is left unchanged.
            if (decorViewRect.top > statusBarHeight) {
                contentHolder.setPadding(
                    contentHolder.paddingLeft,
                    decorViewRect.top,
                    contentHolder.paddingRight,
                    contentHolder.paddingBottom
                )
            }
        }

        private fun showLoadByResId(a: BaseActivity, tagId: Int, isShowMask: Boolean, delayTime: Long) {
            LoadDialogHelper.showLoad(a, a.loadDialog, tagId, isShowMask, delayTime)
        }

        private fun showLoadMaskOnly(a: BaseActivity, isShowMask: Boolean, delayTime: Long) {
            LoadDialogHelper.showLoad(a, a.loadDialog, isShowMask, delayTime)
        }

        private fun showLoadWithTag(a: BaseActivity, tag: String?, isShowMask: Boolean, delayTime: Long) {
            LoadDialogHelper.showLoad(a, a.loadDialog, tag, isShowMask, delayTime)
        }

        private fun showToastText(a: BaseActivity, msg: String) {
            ToastUtils.showToast(a, msg, 0)
        }

        private fun toastByResId(a: BaseActivity, msgRes: Int) {
            ToastUtils.showToast(a, msgRes, 0)
        }

        private fun hideLoadStatic(a: BaseActivity) {
            // 未创建过加载框时无需隐藏
            if (a.isInitLoadDialog) {
                // Guarded by isInitLoadDialog so that hiding does not instantiate the lazy dialog.
                LoadDialogHelper.hideLoad(a, a.loadDialog)
            }
        }

        private fun setLoadDialogCancelableStatic(a: BaseActivity, isCancelable: Boolean) {
            LoadDialogHelper.setLoadDialogCancelable(a, a.loadDialog, isCancelable)
        }

        private fun setLoadDialogCanceledOnTouchOutsideStatic(a: BaseActivity, isCancelable: Boolean) {
            LoadDialogHelper.setLoadDialogCanceledOnTouchOutside(a, a.loadDialog, isCancelable)
        }

        private fun handleToastPost(a: BaseActivity, data: ToastPostData) {
            // 结果未使用，消息不按 owner 过滤
            data.own?.equals(a)
            // A post may carry both a string and a resource id, in which case two toasts are
            // shown, the string first.
            if (data.str != null) {
                a.toast(data.str!!)
            }
            if (data.resId != null) {
                a.toast(data.resId!!.toInt())
            }
        }

        private fun handleLoadingDialogPost(a: BaseActivity, data: LoadingDialogPostData) {
            // 结果未使用，消息不按 owner 过滤
            data.own?.equals(a)
            // Priority runs: hide, then a non-blank msg, then a non-zero resId, then no text. The
            // mask flag is the inverse of noMask, so a post with resId 0 and noMask false shows
            // the mask-only dialog.
            if (data.isShow.not()) {
                a.hideLoad()
            } else if (!data.msg.isNullOrBlank()) {
                a.showLoad(data.msg!!, !data.noMask, data.delay)
            } else if (data.resId != null) {
                if(data.resId != 0) {
                    a.showLoad(data.resId!!, !data.noMask, data.delay)
                } else {
                    a.showLoad(!data.noMask, data.delay)
                }
            } else {
                a.showLoad(!data.noMask, data.delay)
            }
            // After the show, whose first creation of the dialog resets touch-outside to false.
            if (data.isShow) {
                // Each flag call goes through its own runOnUiThread wrapper, so on the UI thread
                // it runs after the show queued just above.
                a.setLoadDialogCancelable(data.cancelable)
                a.setLoadDialogCanceledOnTouchOutside(data.canceledOnTouchOutside)
            }
        }

    }
}
