/*
 * Fragment base that passes loading-dialog and toast requests to a hosting BaseActivity,
 * configures ImmersionBar, and runs one-time setup hooks. onCreateView first sets up the bar when
 * enableImmersionBar is true. It then lets bindContent set rootLayout, falls back to inflating
 * getLayoutResId, and calls onInitCreate. initUi runs on the first onResume after each view
 * creation, because onDestroyView clears isInit. initUIToVisitable runs once, on the first unhide.
 * start and pop add and remove fragments with commits that tolerate state loss.
 */
package com.ralbenex.commonbase.base.frg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.dialog.LoadDialogHelper
import com.ralbenex.commonbase.base.interfaces.ILoadDialog
import com.ralbenex.commonbase.base.interfaces.OnLoadDialogToastOwner
import com.gyf.immersionbar.ImmersionBar

/**
 * 基础 Fragment
 */
abstract class BaseFragment constructor() : Fragment(), OnLoadDialogToastOwner {
    /**
     * Set on the first onResume for each view, so a plain resume does not run initUi again.
     */
    var isInit: Boolean = false

    /**
     * The view onCreateView returns. bindContent is expected to fill it; if it doesn't,
     * onCreateView inflates getLayoutResId.
     */
    var rootLayout: View? = null

    /**
     * Latches after the first initUIToVisitable call, and this class never resets it.
     */
    var isInitUIToVisitable = false

    /**
     * Read afresh each time. It is null when the fragment is detached or when the host isn't a
     * BaseActivity.
     */
    private val baseActivity: BaseActivity?
        get() = if (activity is BaseActivity) {
            activity as BaseActivity
        } else {
            null
        }

    /**
     * Runs block only when BaseActivity.isFastClick says this is not a rapid repeat click.
     */
    inline fun checkFastClick(crossinline block: () -> Unit) {
        if (isFastClick()) return
        block()
    }

    fun isFastClick(): Boolean = BaseActivity.isFastClick()

    open fun enableImmersionBar(): Boolean = false

    open fun fullScreen(): Boolean = false

    open fun plusStateBar(immersionBar: ImmersionBar) {

    }

    /**
     * Uses the hosting BaseActivity's dialog, and builds a LoadDialog on that activity if the
     * activity's dialog is null. With no BaseActivity host the result is null, so the load calls
     * below do nothing.
     */
    override val loadDialog: ILoadDialog? get() {
        var ownerActivity = if (baseActivity == null) {
            null
        } else {
            baseActivity as OnLoadDialogToastOwner
        }

        return ownerActivity?.loadDialog
            ?: (if (baseActivity == null) null else LoadDialog(baseActivity!!))
    }

    /**
     * Class name plus the current time in milliseconds, so each read gives a new value. A caller
     * that needs the same tag twice must read it once.
     */
    val stackTag: String
        get() = "${javaClass.simpleName}#${System.currentTimeMillis()}"

    open fun getStatusBarColor() = android.R.color.white

    /**
     * Applies fullScreen, getStatusBarColor and fitsSystemWindows to the bar, but you can override
     * @param bar the bar to configure
     */
    open fun immersionBarContent(bar: ImmersionBar) {
        bar.barParams.fullScreen = fullScreen()
        // getStatusBarColor returns a color resource id, which is resolved to an ARGB int here.
        // requireContext throws if the fragment is detached.
        val color = ContextCompat.getColor(requireContext(), getStatusBarColor())
        bar.barParams.statusBarColor = color
        // Dark status-bar text, with a dimmed bar where the system can't darken the text.
        bar.statusBarDarkFont(true)

        val fitsSystemWindows = fitsSystemWindows()
        // A fits type already chosen is kept, and only the unset one is replaced. Turning fitting
        // off resets it.
        bar.fitsSystemWindows(fitsSystemWindows)

        plusStateBar(bar)
    }

    open fun fitsSystemWindows(): Boolean {
        return true
    }

    /**
     * error throws IllegalStateException when there is no activity, for example after detach.
     */
    fun initImmersionBar() {
        if (activity != null) {
            // ImmersionBar keeps one bar per fragment instance, in a holder fragment of its child
            // fragment manager, created once and reused on later calls.
            val bar = ImmersionBar.with(this)
            immersionBarContent(bar)
            bar.init()
            return
        }
        error("fragment.getActivity() is null")
    }

    /**
     * Passes the call to the hosting BaseActivity when there is one. Without one, loadDialog is
     * null and nothing happens.
     */
    override fun hideLoad() {
        var ownerActivity = if (baseActivity == null) {
            null
        } else {
            baseActivity as OnLoadDialogToastOwner
        }
        if (ownerActivity != null) {
            ownerActivity!!.hideLoad()
        } else {
            loadDialog?.let {
                if (baseActivity == null) {
                    null
                } else {
                    LoadDialogHelper.hideLoad(baseActivity!!, it)
                }
            }
        }
    }

    abstract fun initUi()

    /**
     * Called the first time the fragment is shown again after being hidden. Override for use
     */
    open fun initUIToVisitable() {

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 如果 fragment 开启沉浸式状态栏,那么就进行初始化
        if (enableImmersionBar()) {
            // Runs before any view exists, and throws if the fragment has no activity yet.
            initImmersionBar()
        }

        bindContent(inflater, container)
        // A subclass whose bindContent leaves rootLayout null still gets getLayoutResId inflated
        // here.
        if (rootLayout == null) {
            rootLayout = inflater.inflate(getLayoutResId(), container, false)
        }
        // Keeps this instance across activity recreation, so its fields carry over while the view
        // is rebuilt.
        retainInstance = true

        rootLayout?.let {
            onInitCreate(it)
            return it
        }
        return null
    }

    open fun onInitCreate(rootLayout: View) {
    }

    abstract fun bindContent(inflater: LayoutInflater, container: ViewGroup?)

    abstract fun getLayoutResId(): Int

    var isDestroy = false

    override fun onDestroy() {
        isDestroy = true
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag here makes the next onResume call initUi again for the newly created
        // view.
        isInit = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            return
        }

        // Only unhiding reaches this point. The first time the fragment is added, it does not pass
        // through onHiddenChanged.
        if (!isInitUIToVisitable) {
            initUIToVisitable()
            isInitUIToVisitable = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isInit) {
            isInit = true
            initUi()
        }
    }

    /**
     * Removes this fragment directly instead of popping the back stack. A BaseActivity host then
     * reapplies its own bar. requireActivity is read before the scheduled removal runs.
     */
    fun pop() {
        parentFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            remove(this@BaseFragment)
            commitAllowingStateLoss()
            if (requireActivity() is BaseActivity) {
                val activity = requireActivity() as BaseActivity
                activity.initImmersionBar()
            }
        }
    }

    fun popBackStack() {
        // Asynchronous: the pop runs with the fragment manager's pending transactions.
        parentFragmentManager.popBackStack()
    }

    fun popBackStackImmediate() {
        // Runs pending transactions and the pop before returning.
        parentFragmentManager.popBackStackImmediate()
    }

    /**
     * Does nothing when the fragment is detached, because activity is then null.
     */
    fun runMainThread(runnable: Runnable) {
        activity?.runOnUiThread(runnable)
    }

    override fun setLoadDialogCancelable(isCancelable: Boolean) {
        var ownerActivity = if (baseActivity == null) {
            null
        } else {
            baseActivity as OnLoadDialogToastOwner
        }
        if (ownerActivity != null) {
            ownerActivity!!.setLoadDialogCancelable(isCancelable)
        } else {
            val loadDialog = this.loadDialog
            if (loadDialog != null) {
                (if (baseActivity == null) {
                    null
                } else LoadDialogHelper.setLoadDialogCancelable(
                    baseActivity!!,
                    loadDialog,
                    isCancelable
                ))
            }
        }
    }

    override fun setLoadDialogCanceledOnTouchOutside(isCancelable: Boolean) {
        var ownerActivity = if (baseActivity == null) {
            null
        } else {
            baseActivity as OnLoadDialogToastOwner
        }
        if (ownerActivity != null) {
            ownerActivity!!.setLoadDialogCanceledOnTouchOutside(isCancelable)
        } else {
            val loadDialog = this.loadDialog
            if (loadDialog != null) {
                (if (baseActivity == null) {
                    null
                } else LoadDialogHelper.setLoadDialogCanceledOnTouchOutside(
                    baseActivity!!,
                    loadDialog,
                    isCancelable
                ))
            }
        }
    }

    /**
     * Same forwarding as hideLoad. tag, isShowMask and delayTime reach the host's dialog
     * unchanged.
     */
    override fun showLoad(tag: String?, isShowMask: Boolean, delayTime: Long) {
        var ownerActivity = if (baseActivity == null) {
            null
        } else {
            baseActivity as OnLoadDialogToastOwner
        }
        if (ownerActivity != null) {
            ownerActivity!!.showLoad(tag, isShowMask, delayTime)
        } else {
            val loadDialog = this.loadDialog
            if (loadDialog != null) {
                (if (baseActivity == null) {
                    null
                } else LoadDialogHelper.showLoad(
                    baseActivity!!, loadDialog, tag, isShowMask, delayTime
                ))
            }
        }
    }

    override fun showLoad(isShowMask: Boolean, delayTime: Long) {
        var ownerActivity = if (baseActivity == null) {
            null
        } else {
            baseActivity as OnLoadDialogToastOwner
        }
        if (ownerActivity != null) {
            ownerActivity!!.showLoad(isShowMask, delayTime)
        } else {
            val loadDialog = this.loadDialog
            if (loadDialog != null) {
                (if (baseActivity == null) {
                    null
                } else LoadDialogHelper.showLoad(baseActivity!!, loadDialog, isShowMask, delayTime))
            }
        }
    }

    override fun showLoad(tagId: Int, isShowMask: Boolean, delayTime: Long) {
        var ownerActivity = if (baseActivity == null) {
            null
        } else {
            baseActivity as OnLoadDialogToastOwner
        }
        if (ownerActivity != null) {
            ownerActivity!!.showLoad(tagId, isShowMask, delayTime)
        } else {
            val loadDialog = this.loadDialog
            if (loadDialog != null) {
                (if (baseActivity == null) {
                    null
                } else LoadDialogHelper.showLoad(baseActivity!!, loadDialog, tagId, isShowMask, delayTime))
            }
        }
    }

    /**
     * Replaces whatever is in containerViewId. The tag is read once, so replace and addToBackStack
     * share one name. A commit after state is saved is not rejected, but it may be lost on
     * restore.
     */
    fun start(
        fragmentManager: FragmentManager, containerViewId: Int,
        newFragment: BaseFragment, addToBackStack: Boolean = true
    ) {
        fragmentManager.beginTransaction().apply {
            val tag = newFragment.stackTag
            replace(containerViewId, newFragment, tag)
            if (addToBackStack) addToBackStack(tag)
            commitAllowingStateLoss()
        }
    }

    fun startActivity(clazz: Class<out Activity?>) {
        startActivity(Intent(requireActivity(), clazz))
    }

    /**
     * The message is dropped when there is no BaseActivity host.
     */
    override fun toast(message: String) {
        baseActivity?.toast(message)
    }

    override fun toast(stringRes: Int) {
        baseActivity?.toast(stringRes)
    }

}
