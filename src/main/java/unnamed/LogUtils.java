/*
 * Writes one framed log entry per call and sends it through Log.println with the given priority
 * and tag. The entry holds a header with the caller's source file and the current thread name,
 * then a line with the caller's stack frame. After that, every argument gets its own numbered
 * line, rendered by type. log is the short form, with a fixed tag and priority 6, which is
 * Log.ERROR on Android.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class LogUtils {
    public static final LazyValue lazyLogger;

    static {
        ValueSupplier block = new ValueSupplier(24);
        lazyLogger = new LazyValue(block);
    }

    public static void log(Object... ms) {
        // The varargs array is copied before it is forwarded, so the formatter never works on the
        // caller's array.
        logWithTag("LogUtils", 6, Arrays.copyOf(ms, ms.length));
    }

    public static void logWithTag(String str, int i, Object... objArr) {
        LazyValue logger = LogUtils.lazyLogger;
        ((LogConfig) logger.getValue()).getClass();
        // Captured here, frame 0 is logWithTag and frame 2 is two levels up. Called through log,
        // frame 2 is the code that called log; called directly, it is the caller's caller.
        StackTraceElement[] stackTraceElementArr = new Throwable().getStackTrace();
        ((LogConfig) logger.getValue()).getClass();
        String threadName = Thread.currentThread().getName();
        Object[] args = Arrays.copyOf(objArr, objArr.length);
        String body;
        // With no arguments the body is empty, and the entry holds only the header and location
        // lines.
        if (args.length == 0) {
            body = "";
        } else {
            StringBuilder builder = new StringBuilder();
            int index = 0;
            for (Object obj : args) {
                int next = index + 1;
                // Each argument becomes a line like "|| [0] text"; for example, log("a", null)
                // yields "|| [0] a" and "|| [1] null".
                builder.append("|| [");
                builder.append(index);
                builder.append("] ");
                String text;
                if (obj == null) {
                    text = "null";
                } else if (obj instanceof String) {
                    text = (String) obj;
                } else if (obj instanceof Throwable) {
                    text = Log.getStackTraceString((Throwable) obj);
                } else if (obj instanceof Bitmap) {
                    Bitmap bitmap = (Bitmap) obj;
                    text = obj + "{ width = " + bitmap.getWidth() + " , height = " + bitmap.getHeight() + " , isRecycled = " + bitmap.isRecycled() + " , isMutable = " + bitmap.isMutable() + " }";
                } else if (obj instanceof Object[]) {
                    // Arrays.toString is shallow, so nested arrays inside an Object[] print as
                    // their identity strings.
                    text = Arrays.toString((Object[]) obj);
                } else if (obj instanceof long[]) {
                    text = Arrays.toString((long[]) obj);
                } else if (obj instanceof int[]) {
                    text = Arrays.toString((int[]) obj);
                } else if (obj instanceof short[]) {
                    text = Arrays.toString((short[]) obj);
                } else if (obj instanceof byte[]) {
                    text = Arrays.toString((byte[]) obj);
                } else if (obj instanceof char[]) {
                    text = Arrays.toString((char[]) obj);
                } else if (obj instanceof boolean[]) {
                    text = Arrays.toString((boolean[]) obj);
                } else if (obj instanceof double[]) {
                    text = Arrays.toString((double[]) obj);
                } else if (obj instanceof float[]) {
                    text = Arrays.toString((float[]) obj);
                } else {
                    text = obj.toString();
                }
                // Indent continuation lines of multi-line values
                if (StringUtil.contains(text, '\n')) {
                    StringBuilder sb = new StringBuilder();
                    // For text "x\ny" this gives "x" followed by a line "||     y", which keeps
                    // the extra lines inside the frame.
                    Iterator iterator = StringUtil.split(text, new String[]{"\n"}).iterator();
                    sb.append((String) iterator.next());
                    while (iterator.hasNext()) {
                        sb.append("\n||     ");
                        sb.append((String) iterator.next());
                    }
                    text = sb.toString();
                }
                builder.append(text);
                builder.append("\n");
                index = next;
            }
            body = builder.toString();
        }
        StackTraceElement caller = stackTraceElementArr[2];
        String fileName = caller.getFileName();
        // getFileName is null when the frame carries no source information. In that case a class
        // name like a.b.Outer$Inner becomes Outer.java.
        if (fileName == null) {
            // Derive the file name from the simple class name, dropping any nested-class suffix
            String className = caller.getClassName();
            String[] parts = (String[]) ((Collection) StringUtil.split(className, new String[]{"\\."})).toArray(new String[0]);
            if (parts.length != 0) {
                className = parts[parts.length - 1];
            }
            int dollar = StringUtil.indexOf(className, '$', 0, 6);
            fileName = (dollar != -1 ? className.substring(0, dollar) : className).concat(".java");
        }
        ((LogConfig) logger.getValue()).getClass();
        ((LogConfig) logger.getValue()).getClass();
        String location = "|| at " + stackTraceElementArr[2] + "\n";
        // The layout is the header line, a separator, the location line, another separator, the
        // numbered body, and a closing rule.
        Log.println(i, str,
                TextJoin.join(TextConcat.concat("FileName: ", fileName, " , ThreadName: ", threadName,
                "\n=====================================================================================\n"), location,
                "||===================================================================================\n", body,
                "=====================================================================================\n"));
    }
}
