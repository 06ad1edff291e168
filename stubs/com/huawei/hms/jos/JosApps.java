/*
 * Stand-in for Huawei JOS app services (com.huawei.hms.jos) and its app update client, which no
 * reachable registry serves. There is no HMS Core here: the app client initialises with nothing to
 * do, and the update check always finds no new version. Only the members the app calls.
 */
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public final class JosApps {
    private JosApps() {
    }

    public static JosAppsClient getJosAppsClient(Context context) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }

    public static final class JosAppsClient {
        public Task<Void> init(AppParams params) {
            return Task.completed(null);
        }
    }

    public static final class AppUpdateClient {
        /** Reports at once an update info intent that carries no new version. */
        public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
            callBack.onUpdateInfo(new Intent());
        }

        /** Never reached here: the check finds no new version to show. */
        public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean mustBtnOne) {
        }
    }
}
