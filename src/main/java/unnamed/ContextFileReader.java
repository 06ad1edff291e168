/*
 * Reads the app-private file named "data" into one string and offers two static helpers that do
 * not touch the file. readData joins lines without separators, so "1,2" followed by a line "3"
 * reads as "1,23". Its StringBuilder result is the type parseIntSet accepts. parseIntSet splits
 * that text on commas into integers. pairsForIndex maps an index to a one-entry map from a fixed
 * table.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;

public final class ContextFileReader {
    public final Context context;

    public ContextFileReader(Context context) {
        this.context = context;
    }

    /**
     * The table is grouped by key: indices 0–6 give key 0, 7–18 key 1, 19–22 key 2, 23–27 key 3,
     * 28–33 key 4, 34–35 key 5, 36–46 key 6 and 47–49 key 7. The value is the index minus the
     * first index of its group, so 25 gives {3=2}. A null index throws NullPointerException when
     * the switch unboxes it.
     */
    public static HashMap pairsForIndex(Integer index) {
        // Each index from 0 to 49 gives a map with a single entry; any other index gives an empty map.
        HashMap map = new HashMap();
        switch (index) {
            case 0:
                map.put(0, 0);
                break;
            case 1:
                map.put(0, 1);
                break;
            case 2:
                map.put(0, 2);
                break;
            case 3:
                map.put(0, 3);
                break;
            case 4:
                map.put(0, 4);
                break;
            case 5:
                map.put(0, 5);
                break;
            case 6:
                map.put(0, 6);
                break;
            case 7:
                map.put(1, 0);
                break;
            case 8:
                map.put(1, 1);
                break;
            case 9:
                map.put(1, 2);
                break;
            case 10:
                map.put(1, 3);
                break;
            case 11:
                map.put(1, 4);
                break;
            case 12:
                map.put(1, 5);
                break;
            case 13:
                map.put(1, 6);
                break;
            case 14:
                map.put(1, 7);
                break;
            case 15:
                map.put(1, 8);
                break;
            case 16:
                map.put(1, 9);
                break;
            case 17:
                map.put(1, 10);
                break;
            case 18:
                map.put(1, 11);
                break;
            case 19:
                map.put(2, 0);
                break;
            case 20:
                map.put(2, 1);
                break;
            case 21:
                map.put(2, 2);
                break;
            case 22:
                map.put(2, 3);
                break;
            case 23:
                map.put(3, 0);
                break;
            case 24:
                map.put(3, 1);
                break;
            case 25:
                map.put(3, 2);
                break;
            case 26:
                map.put(3, 3);
                break;
            case 27:
                map.put(3, 4);
                break;
            case 28:
                map.put(4, 0);
                break;
            case 29:
                map.put(4, 1);
                break;
            case 30:
                map.put(4, 2);
                break;
            case 31:
                map.put(4, 3);
                break;
            case 32:
                map.put(4, 4);
                break;
            case 33:
                map.put(4, 5);
                break;
            case 34:
                map.put(5, 0);
                break;
            case 35:
                map.put(5, 1);
                break;
            case 36:
                map.put(6, 0);
                break;
            case 37:
                map.put(6, 1);
                break;
            case 38:
                map.put(6, 2);
                break;
            case 39:
                map.put(6, 3);
                break;
            case 40:
                map.put(6, 4);
                break;
            case 41:
                map.put(6, 5);
                break;
            case 42:
                map.put(6, 6);
                break;
            case 43:
                map.put(6, 7);
                break;
            case 44:
                map.put(6, 8);
                break;
            case 45:
                map.put(6, 9);
                break;
            case 46:
                map.put(6, 10);
                break;
            case 47:
                map.put(7, 0);
                break;
            case 48:
                map.put(7, 1);
                break;
            case 49:
                map.put(7, 2);
                break;
        }
        return map;
    }

    public static LinkedHashSet parseIntSet(StringBuilder builder) {
        new HashSet<>();
        // split drops trailing empty strings, and the check below skips the rest, so empty input
        // gives an empty set.
        String[] parts = builder.toString().split(",");
        LinkedHashSet<Integer> set = new LinkedHashSet<>();
        // Walks the parts from last to first, so the set keeps them in reverse order.
        for (int i = parts.length - 1; i >= 0; i--) {
            String part = parts[i];
            // Skips empty and "null" tokens. Any other token must be a bare integer, or parseInt
            // throws NumberFormatException; for example, " 2" fails because of the space.
            if (!part.equals("") && !part.equals("null")) {
                // A duplicate keeps the position of its last occurrence in the text; for example,
                // "1,2,1" gives {1, 2}.
                set.add(Integer.parseInt(part));
            }
        }
        return set;
    }

    public final StringBuilder readData() {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            // A missing file throws FileNotFoundException, an IOException, so the result is then
            // an empty builder.
            FileInputStream stream = this.context.openFileInput("data");
            // Decodes with the platform default charset, and closing the reader also closes the
            // stream.
            reader = new BufferedReader(new InputStreamReader(stream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        } catch (IOException e) {
            // Errors are only printed, so the caller gets whatever lines were read before the
            // failure.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb;
    }
}
