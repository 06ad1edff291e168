/*
 * A callback that receives three floats, xr, yr and zr, in one call.
 */
package com.obdefen.engineeringcamera.view;

interface OnRotateListener {
    void onRotate(float xr, float yr, float zr);
}
