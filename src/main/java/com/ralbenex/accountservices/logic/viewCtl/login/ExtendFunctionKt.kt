/*
 * Finishes an account screen after a login-type operation. It shows loading, restores account data
 * through the view model, queries VIP status, then hides loading and finishes the activity with a
 * result code chosen by whether AccountDataMeter holds a token.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import com.ralbenex.accountservices.datastore.AccountDataMeter
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity

private fun launchVipQuery(
    accountViewModel: AccountViewModel,
    activity: BaseActivity,
    resultOk: Int,
    resultCancel: Int
) {
    accountViewModel.queryVIPStatus {
        finishWithResult(activity, resultOk, resultCancel)
    }
}


private fun finishWithResult(activity: BaseActivity, resultOk: Int, resultCancel: Int) {
    // 关闭loading
    activity.hideLoad()
    // A null or empty token selects resultCancel, even though the restore and VIP query have
    // already run.
    if (AccountDataMeter.token.isNullOrEmpty()) {

        activity.setResult(resultCancel)
    } else {
        activity.setResult(resultOk)
    }
    activity.finish()
}

fun BaseActivity.accountOperationFinish(
    accountViewModel: AccountViewModel,
    resultSuccessCode: Int = 888,
    resultErrorCode: Int = 887
) {

    showLoad(false)
    // 恢复数据后查询 VIP 状态，再结束页面
    accountViewModel.restoreMem { _, _ ->
        launchVipQuery(accountViewModel, this, resultSuccessCode, resultErrorCode)
    }
}
