/*
 * Stands in for the MediaStore provider: rows live in two in-memory SQLite tables, images and
 * video, and each row's bytes live in a file whose path the row keeps in _data. install registers
 * it under MediaStore's authority, so content resolver calls reach it. insert makes the row and
 * picks its file path, openFile opens that file, and query refreshes every row's _size from its
 * file before answering. A numeric last path segment narrows a call to that _id, and the data
 * calls are synchronized on the one instance.
 */
package com.obdefen.engineeringcamera.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

/**
 * The device's media store for tests (Robolectric has none): images and videos in in-memory
 * SQLite tables, their bytes in files under the app's files dir. Sizes follow the files.
 */
public final class FakeMediaStore extends ContentProvider {
    /**
     * Shared by both tables. Rows left without a bucket fall into bucket 1 named Pictures, and
     * _size stays 0 until query measures the file.
     */
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT,"
            + " relative_path TEXT, _data TEXT, description TEXT, bucket_id INTEGER DEFAULT 1,"
            + " bucket_display_name TEXT DEFAULT 'Pictures', date_added INTEGER, date_modified INTEGER,"
            + " datetaken INTEGER, _size INTEGER DEFAULT 0, width INTEGER, height INTEGER, duration INTEGER,"
            + " orientation INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0";
    /**
     * In-memory database made in onCreate; its rows go with the provider.
     */
    private SQLiteDatabase db;

    /** Registers the store under MediaStore's authority. */
    public static void install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Building and creating the provider with this ProviderInfo is what routes the MediaStore
        // authority to it.
        Robolectric.buildContentProvider(FakeMediaStore.class).create(info);
    }

    /** Adds a JPEG of one colour, as a camera app would. */
    public static Uri addImage(Context context, String name, int color) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // The insert reserves a row and a file path; the JPEG is then written through openFile in
        // "w" mode.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A 40x30 bitmap filled with one colour keeps the file small yet decodable.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return uri;
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (" + COLUMNS + ")");
        db.execSQL("CREATE TABLE video (" + COLUMNS + ")");
        return true;
    }

    private static String table(Uri uri) {
        // Any URI with a "video" segment goes to the video table; every other URI, whatever its
        // shape, goes to images.
        return uri.getPathSegments().contains("video") ? "video" : "images";
    }

    private static String where(Uri uri, String selection) {
        String last = uri.getLastPathSegment();
        // Without a numeric last segment the caller's selection is used as is, null included.
        if (last == null || !last.matches("\\d+")) return selection;
        String byId = "_id=" + last;
        // For .../images/media/7 with selection "mime_type=?" the result is "(mime_type=?) AND
        // _id=7"; the brackets keep an OR in the selection from escaping the id filter.
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        // Every row of the table is remeasured, not only the queried ones, before the real query
        // runs; a file not yet written has length 0.
        try (Cursor files = db.query(table, new String[]{"_id", "_data"}, null, null, null, null, null)) {
            while (files.moveToNext()) {
                db.execSQL("UPDATE " + table + " SET _size=? WHERE _id=?",
                        new Object[]{new File(files.getString(1)).length(), files.getLong(0)});
            }
        }
        return db.query(table, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        ContentValues row = new ContentValues(values);
        // Dates are kept in seconds.
        long now = System.currentTimeMillis() / 1000;
        // A caller's date_added is kept, but date_modified is always reset to now.
        if (!row.containsKey("date_added")) row.put("date_added", now);
        row.put("date_modified", now);
        // _data is always chosen here, replacing any given value; the nanoTime prefix puts two
        // inserts with the same display name on different files.
        row.put("_data", new File(getContext().getFilesDir(), "media/" + table + "/" + System.nanoTime() + "_" + values.getAsString("_display_name")).getPath());
        // The new row id is appended to the given URI, so later calls on the returned URI reach
        // that row.
        return ContentUris.withAppendedId(uri, db.insert(table, null, row));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), where(uri, selection), selectionArgs);
    }

    @Override
    public synchronized String getType(Uri uri) {
        // Null when the URI matches no row.
        try (Cursor c = db.query(table(uri), new String[]{"mime_type"}, where(uri, null), null, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = db.query(table(uri), new String[]{"_data"}, where(uri, null), null, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(c.getString(0));
            // The parent directory is made on open, so a freshly inserted row can be written;
            // parseMode turns strings such as "r", "w" or "rw" into open flags.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }
}
