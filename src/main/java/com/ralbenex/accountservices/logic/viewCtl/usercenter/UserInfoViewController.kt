/*
 * Binds a user-center header view to cached account state and refreshes it from the account view
 * model. init must run first: it stores the view, wires click handlers, hides identity views in
 * Google mode and fills the texts from AccountDataMeter. It then starts a loop that queries user
 * info every time the activity reaches RESUMED. Each query waits for the user-info callback and
 * then the VIP-status callback, updating the views after each one. The lazily chosen lifecycle
 * scope also registers this object as an observer, and its onDestroy cancels the loop.
 */
package com.ralbenex.accountservices.logic.viewCtl.usercenter

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.startLoginActivity
import com.ralbenex.accountservices.logic.startMemActivity
import com.ralbenex.accountservices.logic.startUserSettingActivity
import com.ralbenex.accountservices.logic.util.CheckFastClick
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.ensureActive

/**
 * The public constructors pick the host; the fragment form takes its activity from
 * requireActivity, which throws if the fragment is not attached.
 */
class UserInfoViewController private constructor(
    val activity: ComponentActivity,
    val fragment: Fragment? = null,
    val accountViewModel: AccountViewModel
) : DefaultLifecycleObserver {

    constructor(activity: ComponentActivity, accountViewModel: AccountViewModel) : this(activity, null, accountViewModel)

    constructor(fragment: Fragment, accountViewModel: AccountViewModel) : this(fragment.requireActivity(), fragment, accountViewModel)

    /**
     * Set only in init; the update methods read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfoView: UserInfoView

    private lateinit var repeatJob: Job

    /**
     * First accessed from init's launch, so observer registration and lifecycle callbacks start
     * only after init. A fragment host uses its view lifecycle, not its own lifecycle.
     */
    private val lifecycleScope: LifecycleCoroutineScope by lazy { if (fragment != null) {
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        fragment.viewLifecycleOwner.lifecycleScope
    }else {
        activity.lifecycle.addObserver(this)
        activity.lifecycleScope
    } }

    /**
     * Read once at construction; later config changes are not seen.
     */
    val isGoogle: Boolean = AccountConfig.getInstance().moduleConfig.isGoogle()

    // Waits for the user info and then the VIP status, refreshing the views after each.
    private suspend fun queryUserInfoSuspend() = withContext(Dispatchers.Main) {
        // Turns the callback into a suspension: the coroutine resumes only when queryUserInfo
        // invokes the callback, or ends when the scope is cancelled.
        suspendCancellableCoroutine {  c ->
            accountViewModel.queryUserInfo {
                c.resume(Unit)
            }
        }

        // Runs on the main dispatcher from withContext, so touching views here is allowed.
        updateUserInfo()

         suspendCancellableCoroutine {  c ->
             accountViewModel.queryVIPStatus{
                 c.resume(Unit)
             }
         }

        updateMemStateUI()

    }

    /**
     * Prefers a string resource named by resName, otherwise the fallback text. For example,
     * resName "vip" looks up "account_services_mine_vip"; a missing id (0), a null def or a thrown
     * lookup error ends in def or "".
     */
    private fun getMemStateName (resName : String?, def: String?): String {
        return  if (resName.isNullOrEmpty()) {
            def ?: ""
        } else {
            try {
                val resId = activity.resources.getIdentifier(
                    "account_services_mine_$resName",
                    "string",
                    activity.packageName
                )
                (if (resId != 0) {
                    activity.getString(resId)
                } else {
                    def
                } ) ?: ""
            } catch (e: Exception) {
                def ?: ""
            }
        }
    }

    private fun updateMemStateUI () {

        userInfoView.memberTitleView.text = getMemStateName(AccountDataMeter.showMemberTitleResName, AccountDataMeter.showMemberTitle)

        userInfoView.memberContentView.text = getMemStateName(AccountDataMeter.showMemberContentResName, AccountDataMeter.showMemberContent)

        userInfoView.memBtnTextView.text = getMemStateName(AccountDataMeter.showMemberBtnTextResName, AccountDataMeter.showMemBtnText)

    }


    private fun updateUserInfo() {

        // In Google mode init hides these views, so no text is written.
        if (isGoogle) {
            return
        }

        // A missing token means not logged in, whatever name or id is cached.
        if (AccountDataMeter.token.isNullOrEmpty() ) {
            userInfoView.userNameView.text = activity.getString(R.string.bgas_no_login)
            userInfoView.userIDView.text = activity.getString(R.string.bgas_please_login)
        }else {
            if (AccountDataMeter.userName != null && AccountDataMeter.userName!!.isNotEmpty() ) {
                userInfoView.userNameView.text = AccountDataMeter.userName
            }else {
                userInfoView.userNameView.text = activity.getString(R.string.bgas_no_login)
            }

            if (AccountDataMeter.userNO != null && AccountDataMeter.userNO!!.isNotEmpty()) {
                // For example, userNO "123" shows as "uid: 123".
                userInfoView.userIDView.text = "uid: ${AccountDataMeter.userNO}"
            }else {
                userInfoView.userIDView.text = ""
            }

        }

    }


    fun init(userInfoView: UserInfoView) {

        this@UserInfoViewController.userInfoView = userInfoView

        // When the host handles member clicks itself, only the login entrance is wired here.
        if (!userInfoView.isCustomMemberBtnClick) {
            userInfoView.memBtnTextView.setOnClickListener (::onMemBtnClick)

            userInfoView.memPagerEntrance?.setOnClickListener(::onMemPagerClick)
        }

        userInfoView.loginPagerEntrance?.setOnClickListener(::onLoginEntranceClick)

        if (isGoogle) {
            userInfoView.userNameView.visibility = View.GONE

            userInfoView.userIDView.visibility = View.GONE

            userInfoView.userAvatarView?.visibility = View.GONE

            userInfoView.loginPagerEntrance?.visibility = View.GONE
        }

        // Shows cached data at once, before any network query returns.
        updateUserInfo()

         updateMemStateUI()


        // repeatOnLifecycle runs the block on each entry to RESUMED and cancels it on leaving.
        // queryUserInfo launches in lifecycleScope, though, so a query already started keeps
        // running after a pause.
        repeatJob = lifecycleScope.launch {
            try {
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                    // Throws if the block was cancelled before the query is started.
                    ensureActive()

                    queryUserInfo()
                }
            }catch (e: CancellationException) {e.printStackTrace()}
        }

    }

    private fun onMemBtnClick(view: View) {
       startMem()
    }

    private fun onLoginEntranceClick(view: View) {
        // The same fast-click guard as startMem, so rapid taps open only one screen.
        if (CheckFastClick.isFastClick()) {
            return
        }
        if (AccountDataMeter.token.isNullOrEmpty()) {
            // In debug a start failure is thrown; in release it is caught and only printed.
            if (AccountConfig.getInstance().isDebug) {
                activity.startLoginActivity()
            }else {
                try {
                    activity.startLoginActivity()
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            if (AccountConfig.getInstance().isDebug) {
                activity.startUserSettingActivity()
            }else {
                try {
                    activity.startUserSettingActivity()
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onMemPagerClick(view: View) {
        startMem()
    }

    private fun startMem() {
        if (CheckFastClick.isFastClick()) {
            return
        }
        if (AccountConfig.getInstance().isDebug) {
            // Both branches pass the same fixed string argument.
            activity.startMemActivity("\u4e2a\u4eba\u4e2d\u5fc3")
        }else {
            try {
                activity.startMemActivity("\u4e2a\u4eba\u4e2d\u5fc3")
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Stops the resume loop. Queries already launched belong to lifecycleScope, which the
        // lifecycle cancels on destroy.
        repeatJob.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Public, so hosts can force a refresh. Each call starts an independent coroutine, so
     * overlapping calls run their queries at the same time.
     */
    fun queryUserInfo()  {
        lifecycleScope.launch {
            queryUserInfoSuspend()
        }
    }
}
