package com.obdefen.engineeringcamera.testing;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Robolectric, the host here, answers Os.dup with null, so ExifInterface(FileDescriptor) fails;
 * this gives a second descriptor of the same file, as the device does.
 */
@Implements(Os.class)
public class ShadowOsDup {
    @Implementation
    protected static FileDescriptor dup(FileDescriptor fd) throws ErrnoException {
        try {
            return ParcelFileDescriptor.dup(fd).getFileDescriptor();
        } catch (IOException e) {
            throw new ErrnoException("dup", OsConstants.EBADF);
        }
    }
}
