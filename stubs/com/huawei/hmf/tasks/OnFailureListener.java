/* Stand-in for the HMS task failure listener (see Task). */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
