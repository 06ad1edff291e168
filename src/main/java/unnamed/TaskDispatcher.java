/*
 * Implements many single-method callback interfaces in one class: each instance holds an integer
 * classId and a target object, and every callback casts target to the type it needs and either
 * works on it directly or forwards to a static handler. Callbacks shared by several targets (image
 * availability, instance construction, transform, completer attachment and the single-argument
 * activity result) switch on classId to pick the target type; the others ignore it. A dispatcher
 * whose target does not match the invoked callback fails with ClassCastException. attachCompleter
 * links two of its own cases: case 2 builds a dispatcher with id 1 to obtain the repository's
 * deinit future.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.arch.core.util.Function;
import androidx.camera.view.PreviewView;

import com.baidu.mapapi.map.BaiduMap;
import com.ralbenex.accountservices.LoginUIConfig;
import com.ralbenex.accountservices.impl.HWPay;
import com.ralbenex.accountservices.logic.purchase.PurchaseKit;
import com.ralbenex.accountservices.manager.HWIAccountManagerV2;
import com.ralbenex.accountservices.manager.HWPurchaseManagerV2;
import com.ralbenex.accountservices.proxy.PurchaseCallbackV2;
import com.ralbenex.permissions.PermissionUtils;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.StartIapActivityResult;
import com.mobile.auth.gatewayauth.ActivityResultListener;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.obdefen.engineeringcamera.activity.MapAct;
import com.obdefen.engineeringcamera.activity.MyWaterAddressActivity;
import com.obdefen.engineeringcamera.adapter.HistoryAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback implementation; classId selects which behaviour runs on the target object.
 */
public final class TaskDispatcher implements ObjectConstructor, ImageAvailableListener, SuccessListener, Function, Transformer, FailureListener, StateObserver, GestureListener, CompleterResolver, ActivityResultListener, AuthUIControlClickListener, BaiduMap.OnMyLocationClickListener, CompleteListener, HistoryAdapter.OnItemClickLitener, InstanceSupplier, ResultCallback, CommitContentListener, ContentReceiver {
    /**
     * Read only by the methods that switch on it; the value is not checked at construction, so an
     * unmatched id takes each switch's default branch.
     */
    public final int classId;
    /**
     * Stored untyped and cast again on every callback.
     */
    public final Object target;

    @Override
    public void onImageAvailable(ImageReaderProxy imageReader) {
        switch (this.classId) {
            case 3:
                // Hands the newest image to the capture node; a missing image or an
                // IllegalStateException while acquiring it becomes a capture error with code 2 for
                // the current request, and is dropped when no request is current.
                CaptureNode captureNode = (CaptureNode) this.target;
                try {
                    ImageProxy image = imageReader.acquireLatestImage();
                    StringBuilder builder = new StringBuilder("OnImageAvailableListener: mCurrentRequest ID = ");
                    ProcessingRequest request = (ProcessingRequest) captureNode.currentRequest;
                    // The log line shows the current request id, or null when there is none, and
                    // whether the image was missing.
                    Logger.debug("CaptureNode", builder.append(request == null ? null : Integer.valueOf(request.requestId)).append(", image.isNull = ").append(image == null).toString());
                    if (image != null) {
                        captureNode.onImageProxyAvailable(image);
                    } else {
                        ProcessingRequest currentRequest = (ProcessingRequest) captureNode.currentRequest;
                        if (currentRequest != null) {
                            int requestId = currentRequest.requestId;
                            // No cause is attached here because acquisition returned null instead
                            // of throwing; the catch branch below passes the exception as the
                            // cause.
                            CaptureFailureException exception = new CaptureFailureException(2, "Failed to acquire latest image", null);
                            captureNode.sendCaptureError(new CaptureError(requestId, exception));
                        }
                    }
                } catch (IllegalStateException e) {
                    ProcessingRequest currentRequest = (ProcessingRequest) captureNode.currentRequest;
                    if (currentRequest != null) {
                        int requestId = currentRequest.requestId;
                        CaptureFailureException exception = new CaptureFailureException(2, "Failed to acquire latest image", e);
                        captureNode.sendCaptureError(new CaptureError(requestId, exception));
                    }
                }
                return;
            default:
                MetadataImageReader metadataReader = (MetadataImageReader) this.target;
                // The image count is raised under the reader's lock before the image is queued,
                // and the queueing itself happens outside the lock.
                synchronized (metadataReader.lock) {
                    metadataReader.imageCount++;
                }
                metadataReader.enqueueImage(imageReader);
                return;
        }
    }

    @Override
    public boolean onMyLocationClick() {
        return MapAct.handleMyLocationClick((MapAct) this.target);
    }

    public TaskDispatcher(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public void onNewData(StreamInfo streamInfo) {
        ((RecorderState) this.target).streamInfo = streamInfo;
    }

    public void handleScaleGesture(BuildVersion gesture) {
        PreviewView previewView = (PreviewView) this.target;
        // Only zoom gestures change zoom; each failing check (no controller, use cases not
        // attached, pinch-to-zoom off, no zoom state yet) leaves the zoom unchanged and at most
        // logs.
        if (gesture instanceof ZoomGesture) {
            CameraController controller = previewView.h;
            if (controller != null) {
                float scale = ((ZoomGesture) gesture).scaleFactor;
                if (!controller.isCameraAttached()) {
                    Logger.warn("CameraController", "Use cases not attached to camera.");
                } else if (!controller.pinchToZoomEnabled) {
                    Logger.debug("CameraController", "Pinch to zoom disabled.");
                } else {
                    Logger.debug("CameraController", "Pinch to zoom with scale: " + scale);
                    // Must run on the main thread; the check happens before the zoom state is
                    // read.
                    Threads.checkMainThread();
                    ZoomState zoomState = (ZoomState) controller.zoomState.getValue();
                    if (zoomState != null) {
                        // At or below scale 1 the factor is 1 - (1 - scale) * 2, so a pinch scale
                        // of 0.9 turns ratio 3.0 into 2.4; the result is clamped to the state's
                        // min and max, which also catches the negative factor produced by scales
                        // under 0.5.
                        controller.setZoomRatio(Math.min(Math.max(zoomState.getZoomRatio()
                                * (scale > 1.0F ? MathHelper.scaleAround(scale, 1.0F, 2.0F, 1.0F) : 1.0F - (1.0F - scale) * 2.0F), zoomState.minZoomRatio), zoomState.maxZoomRatio));
                    }
                }
            }
        } else {
            int p = PreviewView.p;
        }
    }

    @Override
    public Object construct() {
        Object instance;
        // Case 4 calls the wrapped no-argument constructor reflectively; any other id treats
        // target as a Class and allocates it through UnsafeAllocator.
        switch (this.classId) {
            case 4:
                Constructor constructor = (Constructor) this.target;
                instance = null;
                try {
                    // Passing null as the varargs array means no arguments.
                    instance = constructor.newInstance(null);
                } catch (IllegalAccessException e) {
                    BuildVersion buildVersion = ReflectionHelper.recordHelper;
                    Errors.fail("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                } catch (InstantiationException e2) {
                    // InstantiationException is wrapped with the constructor's description, while
                    // InvocationTargetException below reports its cause, the exception thrown by
                    // the constructor itself.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2);
                } catch (InvocationTargetException e3) {
                    Errors.fail("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e3.getCause());
                }
                return instance;
            default:
                Class cls = (Class) this.target;
                try {
                    // Any exception from the allocation is rethrown as a RuntimeException naming
                    // the class.
                    instance = UnsafeAllocator.INSTANCE.newInstance(cls);
                    return instance;
                } catch (Exception e4) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }

    @Override
    public Object get() {
        // Ignores classId and target and returns a new SuppliedInstance on each call.
        return new SuppliedInstance();
    }

    @Override
    public Object transform(Object obj) {
        switch (this.classId) {
            case 6:
                // Case 6 converts a Long timestamp through the encoder.
                return ((VideoEncoder) this.target).convertTimestamp((Long) obj);
            default:
                // The cast to Void succeeds only for null, so any non-null result from the
                // invokable throws ClassCastException here.
                return (Void) ((Invokable) this.target).invoke(obj);
        }
    }

    @Override
    public FutureResult apply(Object obj) {
        return (FutureResult) ((LambdaAdapter) this.target).invoke(obj);
    }

    @Override
    public void onItemClick(int i) {
        MyWaterAddressActivity.onItemClick((MyWaterAddressActivity) this.target, i);
    }

    @Override
    public Object attachCompleter(FutureBuilder futureBuilder) {
        switch (this.classId) {
            // Each case returns a tag string naming what it wired up; case 0 registers an adapter
            // holding the builder to run when the job completes.
            case 0:
                ((JobHandle) this.target).invokeOnCompletion(new LambdaAdapter(9, futureBuilder));
                return "Job.asListenableFuture";
            case 1:
                CameraRepository cameraRepository = (CameraRepository) this.target;
                // Stores the completer under the repository lock; this is the dispatcher with id 1
                // that case 2 creates while building the deinit future.
                synchronized (cameraRepository.lock) {
                    cameraRepository.deinitCompleter = futureBuilder;
                }
                return "CameraRepository-deinit";
            case 2:
                CameraXInstance cameraX = (CameraXInstance) this.target;
                // Shuts down the camera factory first, then tears down the rotation provider only
                // if its lazy value was already created, so shutdown never creates one.
                cameraX.cameraFactory.shutdown();
                if (cameraX.rotationProvider.isInitialized()) {
                    RotationProvider rotationProvider = (RotationProvider) cameraX.rotationProvider.getValue();
                    synchronized (rotationProvider.lock) {
                        rotationProvider.orientationListener.disable();
                        rotationProvider.listeners.clear();
                        rotationProvider.rotation = -1;
                    }
                }
                CameraRepository repository = cameraX.cameraRepository;
                FutureResult deinitFuture = null;
                synchronized (repository.lock) {
                    boolean isEmpty = repository.cameras.isEmpty();
                    deinitFuture = repository.deinitFuture;
                    // With no cameras, an existing deinit future is reused, otherwise
                    // FailedResult.IMMEDIATE is used; with cameras, the deinit future is created
                    // once and kept, so repeated shutdowns share it.
                    if (isEmpty) {
                        if (deinitFuture == null) {
                            deinitFuture = FailedResult.IMMEDIATE;
                        }
                    } else {
                        if (deinitFuture == null) {
                            deinitFuture = FutureAdapter.getFuture(new TaskDispatcher(1, repository));
                            repository.deinitFuture = deinitFuture;
                        }
                        // Every camera is moved to releasingCameras, released, and given a
                        // listener run on an immediate executor once its release future finishes;
                        // the map is then emptied inside the same lock.
                        repository.releasingCameras.addAll(repository.cameras.values());
                        for (CameraInternal camera : (Collection<CameraInternal>) repository.cameras.values()) {
                            FutureResult releaseFuture = camera.release();
                            TaskRunnable taskRunnable = new TaskRunnable(16, repository, camera);
                            releaseFuture.addListener(Intrinsics.immediateExecutor(), taskRunnable);
                        }
                        repository.cameras.clear();
                    }
                }
                // The shutdown task receives the completer and runs on the CameraX executor only
                // after the deinit future finishes.
                TaskRunnable shutdownTask = new TaskRunnable(18, cameraX, futureBuilder);
                deinitFuture.addListener(cameraX.executor, shutdownTask);
                return "CameraX shutdownInternal";
            default:
                DefaultDispatchHandler dispatchHandler = (DefaultDispatchHandler) this.target;
                // Runs the fetch on a background executor and tags it with the handler's string
                // and the uptime in milliseconds, for example ending in [fetch@5000] at 5000 ms of
                // uptime.
                Intrinsics.backgroundExecutor().execute(new DispatchTask(16, dispatchHandler, futureBuilder));
                return dispatchHandler + " [fetch@" + SystemClock.uptimeMillis() + "]";
        }
    }

    @Override
    public void onClick(String str, Context context, String str2) {
        LoginUIConfig.handleAuthPageEvent((LoginUIConfig) this.target, str, context, str2);
    }

    @Override
    public void onActivityResult(int requestCode, int i, Intent intent) {
        LoginUIConfig.dispatchActivityResult((LoginResultListener) this.target, requestCode, i, intent);
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.classId) {
            // Id 24 treats the result as a map of permission results; any other id treats it as an
            // ActivityResult for the purchase handler.
            case 24:
                PermissionUtils.onMultiplePermissionsResult((Function1) this.target, (Map) obj);
                break;
            default:
                PurchaseKit.onVipLoginActivityResult((PurchaseResultHandler) this.target, (ActivityResult) obj);
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        HWPurchaseManagerV2.onSubscriptionManageSuccess((Activity) this.target, (StartIapActivityResult) obj);
    }

    @Override
    public void onFailure(Exception e) {
        HWPay.handlePlaceOrderError((PurchaseCallbackV2) this.target, e);
    }

    @Override
    public void onComplete(Task task) {
        // The task is cast to TaskImpl before forwarding, so any other Task implementation fails
        // the cast.
        HWIAccountManagerV2.onSignInComplete((HWIAccountManagerV2) this.target, (TaskImpl) task);
    }

    public boolean insertContentFromIme(ContentInfo contentInfo, int flags, Bundle bundle) {
        AppCompatEditText editText = (AppCompatEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Read permission is requested only on API 25 and above when the lowest flag bit is set;
        // if the request throws, the content is rejected and false is returned.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoImpl) contentInfo.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoImpl) contentInfo.impl).unwrap();
            // The extras are copied, or created when null, so the caller's bundle is not changed
            // when the unwrapped content info is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ContentInfoImpl contentInfoImpl = (ContentInfoImpl) contentInfo.impl;
        // The clip carries one item, the content URI, under the content's description.
        ClipData clipData = new ClipData(contentInfoImpl.getDescription(), new ClipData.Item(contentInfoImpl.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and above use ContentInfoBuilderApi31; older releases fill the compat builder's
        // clip and source fields directly, with the same source value 2.
        if (sdkInt >= 31) {
            builder = new ContentInfoBuilderApi31(clipData, 2);
        } else {
            ContentInfoBuilderCompat compatBuilder = new ContentInfoBuilderCompat(0);
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(contentInfoImpl.getLinkUri());
        // When the permission branch was skipped, the caller's bundle, possibly null, is passed
        // through unchanged.
        builder.setExtras(bundle);
        // Returns true only when performReceiveContent returns null for the built content.
        return ViewTagStore.performReceiveContent(editText, builder.build()) == null;
    }
}
