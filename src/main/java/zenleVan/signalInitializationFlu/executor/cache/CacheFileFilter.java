/*
 * Accepts only file names that start with the key DiskCache.buildUniqueKey builds from the shared
 * appContext and a fixed string, so DiskCache.deleteFiles removes just the cache's own files. Each
 * call also logs a warning.
 */
package zenleVan.signalInitializationFlu.executor.cache;

import java.io.File;
import java.io.FilenameFilter;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class CacheFileFilter implements FilenameFilter {
    CacheFileFilter() {
    }

    @Override
    public boolean accept(File dir, String filename) {
        Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 120), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 120, new byte[]{}));
        // If DiskCache.appContext is null, the prefix is random on every call, so almost no name
        // will match.
        return filename.startsWith(DiskCache.buildUniqueKey(DiskCache.appContext, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 120, new byte[]{})));
    }
}
