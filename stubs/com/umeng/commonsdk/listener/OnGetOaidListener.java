/* Stand-in for Umeng's common SDK (see UMConfigure). */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
