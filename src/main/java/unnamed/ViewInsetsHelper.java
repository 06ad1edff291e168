/*
 * Several behaviours are selected by the mode field: the model loader built in L (mode 8 versus
 * the rest), the animators in g (mode 3 versus the rest), and a "NO_SOURCE" toString for mode 5.
 * Static helpers give one bk6 per view from the shared bk6.w map, build fg and wa6 entries, and
 * decide whether a camera error should be retried. isActiveResumeMode widens the time limit that
 * shouldRetry uses.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewInsetsHelper implements wu, ge5, zl3, ds2 {
    public static ViewInsetsHelper instance;

    public final int mode;

    public ViewInsetsHelper(int mode) {
        this.mode = mode;
    }

    public static final fg createNamedEntry(int type, String name) {
        Object insetsHolders = bk6.w;
        fg entry;
        entry = new fg(type, name);
        return entry;
    }

    /**
     * Builds a wa6 from the name and a vm2 of four zeros.
     */
    public static final wa6 createZeroInsetsEntry(int type, String name) {
        Object insetsHolders = bk6.w;
        wa6 entry;
        entry = new wa6(new vm2(0, 0, 0, 0), name);
        return entry;
    }

    /**
     * Lookup and insertion happen under the map's lock, so concurrent callers for one view get the
     * same bk6. Because the map is a WeakHashMap, an entry can vanish once its view is no longer
     * strongly reachable, and a later call then creates a new holder.
     */
    public static bk6 getInsetsHolder(View view) {
        WeakHashMap insetsHolders = bk6.w;
        bk6 holder;
        synchronized (insetsHolders) {
            Object existing = insetsHolders.get(view);
            if (existing == null) {
                bk6 created = new bk6(view);
                insetsHolders.put(view, created);
                holder = created;
            } else {
                holder = (bk6) existing;
            }
        }

        return holder;
    }

    /**
     * True only when the camera is activated, the SDK level is 29 through 32, and errorConfig is
     * 1, 2 or 6.
     */
    public static boolean isActiveResumeMode(int errorConfig, boolean isCameraActivated) {
        boolean result;
        if (isCameraActivated) {
            if (Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 33) {
                switch(errorConfig) {
                    case 1:
                    case 2:
                    case 6:
                        result = true;
                        return result;
                }
            }
        }

        result = false;
        return result;
    }

    public static boolean shouldRetry(int errorConfigType, int retryCount, long remainMillis, boolean isImportant, boolean isCameraActivated, di1 gap) {
        boolean activeResume = isActiveResumeMode(errorConfigType, isCameraActivated);
        if (activeResume) {
            Log.d("CXCP", "shouldRetry: Active resume mode is activated");
        }

        // The limit is 10000000000 normally and 1800000000000 in active resume mode. When gap is
        // given and di1.a(limit, gap.a) returns anything but -1, gap.a replaces the limit.
        long limit;
        long gapValue;
        if (!activeResume) {
            limit = 10000000000L;
        } else {
            limit = 1800000000000L;
        }

        if (gap != null) {
            gapValue = gap.a;
            if (di1.a(limit, gapValue) != -1) {
                limit = gapValue;
            }
        }

        // Once di1.a(remainMillis, limit) is positive, no error type is retried.
        if (di1.a(remainMillis, limit) <= 0) {
            // Type 0 retries only while retryCount is at most 1. Type 1 follows the same rule
            // below SDK 29 and always retries from 29 on.
            if (errorConfigType != 0) {
                if (errorConfigType != 1) {
                    if (errorConfigType == 2) {
                        return true;
                    }

                    // Type 2 always retries. Type 3 refuses only when the error is important and
                    // retryCount exceeds 1: retryCount 2 with isImportant true gives false, but
                    // retryCount 1 gives true.
                    if (errorConfigType == 3) {
                        if (isImportant && retryCount > 1) {
                            return false;
                        }

                        return true;
                    }

                    // Types 4 to 7 retry, 8 and 11 retry while retryCount is at most 1, and 10
                    // never retries. Any other type is logged as unexpected and refused.
                    if (errorConfigType != 4 && errorConfigType != 5 && errorConfigType != 6 && errorConfigType != 7) {
                        if (errorConfigType == 8) {
                            if (retryCount > 1) {
                                return false;
                            }

                            return true;
                        }

                        if (errorConfigType != 10) {
                            if (errorConfigType == 11) {
                                if (retryCount > 1) {
                                    return false;
                                } else {
                                    return true;
                                }
                            } else {
                                Log.e("CXCP", "Unexpected CameraError: " + vw4.i);
                                return false;
                            }
                        }

                        return false;
                    }

                    return true;
                }

                if (Build.VERSION.SDK_INT < 29) {
                    if (retryCount > 1) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                if (retryCount > 1) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mode 8 builds a pj5 around the factory's Uri-to-InputStream loader with a second argument of
     * 0. Every other mode uses the k82-to-InputStream loader with 1.
     */
    @Override
    public yl3 L(wn3 modelLoaderFactory) {
        switch (mode) {
            case 8:
                return new pj5(modelLoaderFactory.E(Uri.class, InputStream.class), 0);
            default:
                return new pj5(modelLoaderFactory.E(k82.class, InputStream.class), 1);
        }
    }

    /**
     * When gp0.B0 yields no first parameter, or that parameter's E() is false, parameters and
     * arguments go by position into an ak2. Otherwise each parameter's g() name is collected in
     * declaration order, combined with valueArguments through gp0.Y0 and re3.M into a Map, and
     * wrapped in a ug5 with 1.
     */
    public w36 createArgumentBinder(q26 function, List valueArguments) {
        List declaredParameters = function.getParameters();
        TargetResult firstValueParameter = (TargetResult) gp0.B0(declaredParameters);
        boolean hasNamedParameters = firstValueParameter != null ? firstValueParameter.E() : false;
        if (!hasNamedParameters) {
            return new ak2((TargetResult[]) declaredParameters.toArray(new TargetResult[0]), (q36[]) valueArguments.toArray(new q36[0]), false);
        }
        List parameters = function.getParameters();
        Iterable parameterIterable = parameters;
        Collection names = (Collection)(new ArrayList(hp0.c0(parameterIterable, 10)));
        Iterator iterator = parameterIterable.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            TargetResult it = (TargetResult)item;
            String name = it.g();
            names.add(name);
        }

        List parameterNames = (List)names;
        Map arguments = re3.M(gp0.Y0(parameterNames, (Iterable<Object>) valueArguments));
        return new ug5(1, arguments);
    }

    /**
     * Position is zero-based on input and the label is one-based: position 0 gives "parameter #1".
     */
    public String parameterName(Method method, int position) {
        return "parameter #" + (position + 1);
    }

    /**
     * The animators are returned unstarted. Mode 3 scales X and Y from 0.5 to 1 over 300 ms each.
     * Other modes slide translationY from the measured height to 0 over 400 ms, so a view not yet
     * measured has height 0 and does not move.
     */
    @Override
    public Animator[] g(View view) {
        int mode = this.mode;

        switch (mode) {
            case 3: {
                String propertyName = "scaleX";
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, propertyName, new float[]{0.5F, 1.0F});
                animator1.setDuration(300L);
                animator1.setInterpolator(new DecelerateInterpolator());
                propertyName = "scaleY";
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, propertyName, new float[]{0.5F, 1.0F});
                animator2.setDuration(300L);
                animator2.setInterpolator(new DecelerateInterpolator());
                return new Animator[]{animator1, animator2};
            }

            default: {
                String propertyName = "translationY";
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, propertyName, new float[]{(float)view.getMeasuredHeight(), 0.0F});
                animator.setDuration(400L);
                animator.setInterpolator(new DecelerateInterpolator(1.3F));
                return new Animator[]{animator};
            }
        }
    }

    /**
     * invokeDefault always throws AssertionError, and shouldSkipMethod below always returns false,
     * whatever the input.
     */
    public Object invokeDefault(Method method, Class returnType, Object target, Object[] args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        throw new AssertionError();
    }

    public boolean shouldSkipMethod(Method method) {
        return false;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 5: return "NO_SOURCE";
            default:break;
        }
        return super.toString();
    }
}
