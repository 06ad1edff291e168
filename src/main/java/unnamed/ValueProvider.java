package unnamed;

import android.util.Log;

import com.obdefen.engineeringcamera.App;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each caseIndex picks one value that invoke() builds or fetches on every call: 6 the MMKV store
 * "ads" (RemoteAdConfig), 8 and 9 log the outcome of the remote ad-config fetch (App.onCreate);
 * the other kinds of the R8-merged class are in ValueProviderOtherKinds.
 */
public final class ValueProvider implements Function0 {
    public final int caseIndex;

    public ValueProvider(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 6:
                // MMKV returns the store for the id "ads", so every caller of this case works on
                // the same persisted data.
                MMKV mmkvWithID = MMKV.mmkvWithID("ads");
                return mmkvWithID;
            case 8:
                AppHolder holder = App.contextHolder;
                Log.d("RemoteAdConfig", "success");
                return unit;
            default:
                AppHolder holder2 = App.contextHolder;
                Log.d("RemoteAdConfig", "failed");
                return unit;
        }
    }
}
