/*
 * Sends analytics events to the Umeng MobclickAgent SDK. reportEventObject forwards a prepared
 * parameter map. onEvent builds a one-entry map whose value joins all given values with '&',
 * borrowing the map and StringBuilder from small pools and returning them cleared. Exceptions
 * raised inside either method's try block are caught and dropped, so a failed send does not reach
 * the caller.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.core.util.Pools;

import com.obdefen.engineeringcamera.App;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

// 友盟埋点
public final class UmengEventTracker implements AnalyticsSink {
    /**
     * Each pool keeps up to three reusable objects; acquire returns null when the pool is empty,
     * and onEvent then allocates a new one.
     */
    public final Pools.SimplePool mapPool;
    public final Pools.SimplePool builderPool;
    public final Context context;

    public UmengEventTracker(App app) {
        app.getClass();
        this.mapPool = new Pools.SimplePool(3);
        this.builderPool = new Pools.SimplePool(3);
        // The App instance serves as the Context passed to every MobclickAgent call.
        this.context = app;
    }

    public final Context getContext() {
        Context b = this.context;
        if(b != null) {
            return b;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public final void reportEventObject(AnalyticsEvent eventObject) {
        String id = eventObject.id;
        try {
            Map params = eventObject.params;
            // Events with null or empty params are skipped entirely; the others are logged at
            // error level and then sent.
            if (params != null && !params.isEmpty()) {
                String TAG = "com.obdefen.engineeringcamera.analytics.UMAnalytics: ";
                Log.e(TAG, "事件ID " + id + "  ======>" + eventObject.params);
                MobclickAgent.onEventObject(this.getContext(), id, eventObject.params);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onEvent(String eventId, String key, String... values) {
        eventId.getClass();
        key.getClass();
        values.getClass();
        try {
            HashMap map0 = (HashMap)this.mapPool.acquire();
            if(map0 == null) {
                map0 = new HashMap();
            }
            StringBuilder stringBuilder0 = (StringBuilder)this.builderPool.acquire();
            if(stringBuilder0 == null) {
                stringBuilder0 = new StringBuilder();
            }
            int v = values.length;
            // Puts '&' only between items: values a, b, c give a&b&c, a single value gives itself,
            // and no values give an empty string.
            for(int i = 0; i < v; ++i) {
                stringBuilder0.append((values[i]));
                if(i != values.length - 1) {
                    stringBuilder0.append("&");
                }
            }
            // All values go under the one key, replacing any earlier entry for that key.
            map0.put(key, stringBuilder0.toString());
            if(UMConfigure.isDebugLog()) {
                StringBuilder stringBuilder1 = new StringBuilder("事件ID");
                stringBuilder1.append(eventId);
                stringBuilder1.append("======>");
                stringBuilder1.append(map0);
                Log.e("com.obdefen.engineeringcamera.analytics.UMAnalytics: ", stringBuilder1.toString());
            }
            MobclickAgent.onEventObject(this.getContext(), eventId, map0);
            try {
                // The map is cleared before release so the next acquire starts empty; release is
                // reached only after the send returns normally.
                map0.clear();
                this.mapPool.release(map0);
            }
            catch(Exception ignored) {
            }
            // Resetting the length to 0 empties the builder for reuse before it goes back to the
            // pool.
            stringBuilder0.setLength(0);
            this.builderPool.release(stringBuilder0);
        }
        catch(Exception ignored) {
        }
    }
}
