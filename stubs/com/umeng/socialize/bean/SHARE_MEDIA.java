/* Stand-in for the Umeng platform list (see com.umeng.socialize.UMShareAPI): the platforms the app names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
