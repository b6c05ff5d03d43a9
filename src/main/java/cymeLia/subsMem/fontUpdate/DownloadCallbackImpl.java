/*
 * OkHttp callback that streams a DownloadTask's response body either into memory or into the
 * task's temp file, then reports the result to the task's group. Every outcome goes through
 * group.completeRequest keyed by the task's requestId. Transport and read failures pass the
 * exception text, and a status outside 200–206 passes -2 with the response message. Success passes
 * the bytes, or null for file downloads once the temp file has been moved onto targetFile.
 * Progress goes out per chunk through recordMetrics, and drainPending runs only after a successful
 * completion.
 */
package cymeLia.subsMem.fontUpdate;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class DownloadCallbackImpl
        implements Callback {
    final DownloadTask owner;

    DownloadCallbackImpl(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.group.completeRequest(owner.requestId, 0, e.toString(), null);
    }

    @Override
    public void onResponse(Call call, Response resp)
            throws IOException {
        // Starts from the bytes already saved, so a resumed download reports cumulative progress;
        // the file path resets it to 0 when the temp file is rewritten.
        long totalRead = owner.downloadedBytes;
        byte[] downloadBuffer = new byte[4096];
        FileOutputStream fos = null;
        InputStream dataInput = null;
        try {
            int readLength;
            // Only codes 200 through 206 count as success; a 404 or 304, for example, reports -2
            // and returns before any stream is opened.
            if ((resp.code() < HttpURLConnection.HTTP_OK)
                    || (resp.code() > HttpURLConnection.HTTP_PARTIAL)) {
                owner.group.completeRequest(owner.requestId, -2,
                        resp.message(), null);
                return;
            }
            // OkHttp gives -1 when the server sends no length; the value goes unchanged to
            // recordMetrics.
            long contentLength = resp.body().contentLength();
            // Only for cached downloads, and only the first response per key: records whether the
            // server announced a positive length, and later responses for that key leave the flag
            // as it is.
            if ((owner.cacheKey.length() > 0)
                    && (!runtimeGroupEqua.flagsByKey.containsKey(owner.key))) {
                if (contentLength > 0L) {
                    runtimeGroupEqua.flagsByKey
                            .put(owner.key, Boolean.TRUE);
                } else {
                    runtimeGroupEqua.flagsByKey
                            .put(owner.key, Boolean.FALSE);
                }
            }
            dataInput = resp.body().byteStream();
            // Without a cache key the body is kept in memory
            if (owner.cacheKey.length() <= 0) {
                ByteArrayOutputStream memStream;
                // Presizes the buffer to the announced length to avoid regrowing; with no known
                // length it starts at 4096 bytes.
                if (contentLength > 0L) {
                    memStream = new ByteArrayOutputStream((int) contentLength);
                } else {
                    memStream = new ByteArrayOutputStream(4096);
                }
                while ((readLength = dataInput.read(downloadBuffer)) != -1) {
                    totalRead += readLength;
                    memStream.write(downloadBuffer, 0, readLength);
                    owner.group
                            .recordMetrics(owner.requestId, readLength, totalRead,
                                    contentLength);
                }
                // In-memory results are delivered as the collected bytes with no error text.
                owner.group.completeRequest(owner.requestId, 0, null,
                        memStream.toByteArray());
                owner.group.drainPending();
                return;
            }
            // Append when resuming a partial download and the server sends only the rest (206)
            if ((owner.downloadedBytes > 0L) && (resp.code() == HttpURLConnection.HTTP_PARTIAL)) {
                fos = new FileOutputStream(owner.tempFile, true);
            } else {
                // A full response (for example 200) or a fresh download restarts progress at zero
                // and truncates the temp file.
                totalRead = 0L;
                fos = new FileOutputStream(owner.tempFile, false);
            }
            while ((readLength = dataInput.read(downloadBuffer)) != -1) {
                totalRead += readLength;
                fos.write(downloadBuffer, 0, readLength);
                owner.group
                        .recordMetrics(owner.requestId, readLength, totalRead,
                                contentLength);
            }
            // Written data is flushed before the temp file is moved, so the renamed file holds the
            // whole body.
            fos.flush();
            // An existing file at the target is replaced; an existing directory is left untouched
            String error = null;
            if (owner.targetFile.exists()) {
                if (!owner.targetFile.isDirectory()) {
                    if (!owner.targetFile.delete()) {
                        // Deleting the old file failed, so the temp file stays where it is and the
                        // error text carries the target path.
                        error = StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -41)
                                + owner.targetFile.getAbsolutePath();
                    } else if (!owner.tempFile.renameTo(owner.targetFile)) {
                        error = "rename failed: " + owner.targetFile.getAbsolutePath();
                    }
                }
            } else if (!owner.tempFile.renameTo(owner.targetFile)) {
                error = "rename failed: " + owner.targetFile.getAbsolutePath();
            }
            // Move errors are still reported with status 0 and told apart only by the non-null
            // message; drainPending runs only when there is no error.
            if (error == null) {
                owner.group.completeRequest(owner.requestId, 0, null, null);
                owner.group.drainPending();
            } else {
                owner.group.completeRequest(owner.requestId, 0, error, null);
            }
            return;
        } catch (IOException e) {
            // Read and write failures are logged under the group tag and reported with the
            // exception text, without calling drainPending.
            Logger.log(runtimeGroupEqua.groupTag,
                    e.getMessage());
            owner.group
                    .completeRequest(owner.requestId, 0, e.toString(), null);
        } finally {
            // Runs after the early returns as well, closing whichever streams were opened; close
            // errors are only logged.
            try {
                if (dataInput != null) {
                    dataInput.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Logger.log(StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) -41),
                        e.toString());
            }
        }
    }
}
