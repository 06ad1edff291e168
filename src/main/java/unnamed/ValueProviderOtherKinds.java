/*
 * Maps an integer fixed at construction to one value made when invoke() runs: analytics results,
 * new objects, named entries, codec-type tables or a list of stream size combinations. The index
 * never changes, so one instance always takes the same branch. Most branches still build a fresh
 * object or call out again on every invoke instead of keeping a result. Callers see only the
 * Function0 contract, and the switch decides everything else. Branch 20 never returns a value and
 * throws instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;

import com.ralbenex.accountservices.grade.GradeDataSource;
import com.ralbenex.analytics.buriedpoint.ADTrackBuriedPoint;
import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.CameraSettingActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The kinds of the R8-merged ValueProvider that no code of the app builds: bodies of library
 * lambdas (CameraX, Compose; the real libraries hold them) and of app lambdas whose source now has
 * them inline. Out of the build (README).
 * Each caseIndex picks one value that invoke() builds or fetches on every call. Any index not
 * listed, including a negative one, falls through to the default list of size combinations.
 */
final class ValueProviderOtherKinds implements Function0 {
    /**
     * Read by invoke() on every call. Because it is final, an instance cannot be moved to another
     * branch after construction.
     */
    public final int caseIndex;

    /**
     * Accepts any int without a check. An index with no case, such as 6, 8 or 9, shows up only at
     * invoke time, when it lands in the default branch.
     */
    ValueProviderOtherKinds(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // s66.a is read before the switch on every call, whichever branch runs, but only case 5
        // returns it.
        int i = this.caseIndex;
        s66 unit = s66.a;
        switch (i) {
            case 0:
                return ADTrackBuriedPoint.broadcastActive();
            case 1:
                return ADTrackBuriedPoint.broadcastFinishPayment();
            case 2:
                f1 random = vl4.a;
                // Assuming nextInt's upper bound is exclusive, results run from 65536 up to
                // 2147418111 + 65536 = 2147483647, which is Integer.MAX_VALUE. The value is
                // therefore never below 65536 and the addition cannot overflow.
                return vl4.a.a().nextInt(2147418112) + 65536;
            case 3:
                return new k5();
            case 4:
                return e8.a("Address");
            case 5:
                return unit;
            case 7:
                q24 composeState = ComposeRunner.a;
                return r41.a;
            case 10:
                return new ae5(qq3.c(1308617531));
            case 11:
                Lazy2 lazy2 = BackportedFixQuirk.a;
                return new du();
            case 12:
                ContextKey contextKey = ax.a;
                return null;
            case 13:
                return e8.a("Bottom_Click");
            case 14:
                return new us4();
            case 15:
                return CameraSettingActivity.setQualityMid();
            case 16:
                return CameraSettingActivity.setQualityHigh();
            case 17:
                return up0.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 18:
                ContextKey contextKey2 = up0.a;
                return Boolean.TRUE;
            case 19:
                ContextKey contextKey3 = hu0.a;
                return null;
            case 20:
                // Always ends in the exception after the message goes to yt0.b, so a caller that
                // reaches index 20 never gets a value.
                yt0.b("Unexpected call to default provider");
                throw new sr0(0);
            case 21:
                return e8.a("CustomWatermark");
            case 22:
                float f = pf1.a;
                return Boolean.TRUE;
            case 23:
                // A new Handler bound to the main Looper is made on each call, so anything posted
                // through it runs on the main thread whatever thread called invoke.
                Handler handler = new Handler(Looper.getMainLooper());
                return handler;
            case 24:
                String str = mi1.a;
                // Builds six pairs for re3.B. Each of the first four pairs a ji1 key with a new
                // m12 over a table whose inner maps are keyed 0, or 0 and 1, and filled by cy.i
                // with MIME-type names and one of mi1's two lazily held lists.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Each table is new, so this lookup always finds null, and a fresh inner map is
                // created and stored under the key. The same get-or-create step repeats for every
                // group below.
                Object group = linkedHashMap.get(0);
                if (group == null) {
                    group = new LinkedHashMap();
                    linkedHashMap.put(0, group);
                }
                Map map = (Map) group;
                cy codecGroup = new cy(0, map);
                // Group 0 takes video MIME names with mi1.h's list. Group 1 below takes
                // "video/x-vnd.on2.vp8" and mi1.b with mi1.i's list.
                codecGroup.i(nn.G0(new String[]{"video/avc", "video/mp4v-es", "video/3gpp", mi1.a, mi1.d, mi1.e, mi1.f}), (List) mi1.h.getValue());
                Object group2 = linkedHashMap.get(1);
                if (group2 == null) {
                    group2 = new LinkedHashMap();
                    linkedHashMap.put(1, group2);
                }
                Map map2 = (Map) group2;
                cy codecGroup2 = new cy(1, map2);
                codecGroup2.i(nn.G0(new String[]{"video/x-vnd.on2.vp8", mi1.b}), (List) mi1.i.getValue());
                l44 pair1 = new l44(ji1.d, new m12(linkedHashMap));
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                Object group3 = linkedHashMap2.get(0);
                if (group3 == null) {
                    group3 = new LinkedHashMap();
                    linkedHashMap2.put(0, group3);
                }
                Map map3 = (Map) group3;
                cy codecGroup3 = new cy(0, map3);
                codecGroup3.i(nn.G0(new String[]{mi1.a, mi1.e, mi1.f}), (List) mi1.h.getValue());
                l44 pair2 = new l44(ji1.e, new m12(linkedHashMap2));
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                Object group4 = linkedHashMap3.get(0);
                if (group4 == null) {
                    group4 = new LinkedHashMap();
                    linkedHashMap3.put(0, group4);
                }
                Map map4 = (Map) group4;
                cy codecGroup4 = new cy(0, map4);
                codecGroup4.i(nn.G0(new String[]{mi1.a, mi1.e, mi1.f}), (List) mi1.h.getValue());
                Object group5 = linkedHashMap3.get(1);
                if (group5 == null) {
                    group5 = new LinkedHashMap();
                    linkedHashMap3.put(1, group5);
                }
                Map map5 = (Map) group5;
                cy codecGroup5 = new cy(1, map5);
                // Unlike the other groups, this one passes a single value through NodeParent.O
                // instead of an array through nn.G0.
                codecGroup5.i(NodeParent.O(mi1.b), (List) mi1.i.getValue());
                l44 pair3 = new l44(ji1.f, new m12(linkedHashMap3));
                LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                Object group6 = linkedHashMap4.get(0);
                if (group6 == null) {
                    group6 = new LinkedHashMap();
                    linkedHashMap4.put(0, group6);
                }
                Map map6 = (Map) group6;
                cy codecGroup6 = new cy(0, map6);
                codecGroup6.i(nn.G0(new String[]{mi1.a, mi1.e}), (List) mi1.h.getValue());
                // The pairs are passed in this order. ji1.i and ji1.h each get the result of a
                // separate mi1.a() call.
                return re3.B(pair1, pair2, pair3, new l44(ji1.g, new m12(linkedHashMap4)), new l44(ji1.i, mi1.a()), new l44(ji1.h, mi1.a()));
            case 25:
                // A new list of three audio MIME names is built on each call. Case 26 does the
                // same with two entries, one of them read from mi1.c.
                return nn.G0(new String[]{"audio/mp4a-latm", "audio/3gpp", "audio/amr-wb"});
            case 26:
                return nn.G0(new String[]{"audio/vorbis", mi1.c});
            case 27:
                return e8.a("EditInput");
            case 28:
                return GradeDataSource.create();
            default:
                // Combinations are appended in a fixed order. First come two single-entry ones
                // built by wr4.j from xl5.PRIV and yl5.e at 1080p and 720p 16:9, then the results
                // of ib2.a for nine size pairs.
                Lazy2 combinationsLazy = ib2.a;
                ArrayList arrayList = new ArrayList();
                ul5 combination = new ul5();
                hj5 profile = yl5.e;
                vl5 size1080p = vl5.S1080P_16_9;
                hj5 profile1 = yl5.e;
                xl5 privacy = xl5.PRIV;
                combination.a(wr4.j(privacy, size1080p, profile1));
                arrayList.add(combination);
                ul5 combination2 = new ul5();
                vl5 size720p = vl5.S720P_16_9;
                combination2.a(wr4.j(privacy, size720p, profile1));
                arrayList.add(combination2);
                // Each ib2.a call adds all of its results in the order they come back. Here 1080p
                // is paired with the maximum, UHD, 1440p and itself, and 720p with the maximum,
                // UHD and 1080p.
                arrayList.addAll(ib2.a(size1080p, vl5.MAXIMUM_16_9));
                arrayList.addAll(ib2.a(size1080p, vl5.UHD));
                arrayList.addAll(ib2.a(size1080p, vl5.S1440P_16_9));
                arrayList.addAll(ib2.a(size1080p, size1080p));
                arrayList.addAll(ib2.a(size720p, vl5.MAXIMUM_16_9));
                arrayList.addAll(ib2.a(size720p, vl5.UHD));
                arrayList.addAll(ib2.a(size720p, size1080p));
                // The last two pairs use 4:3 sizes, both set against MAXIMUM_4_3.
                vl5 xVga = vl5.X_VGA;
                vl5 maximum4x3 = vl5.MAXIMUM_4_3;
                arrayList.addAll(ib2.a(xVga, maximum4x3));
                arrayList.addAll(ib2.a(vl5.S1080P_4_3, maximum4x3));
                return arrayList;
        }
    }
}
