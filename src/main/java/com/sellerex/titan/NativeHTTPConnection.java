/*
 * Runs one HTTP GET or POST on whatever thread executes it, then hands itself back to a Handler.
 * Callers set the request with prepareGet or preparePost, and run() dispatches on method to
 * download() or post(). It records status as ACTIVE while working and OK or FAILED afterwards,
 * then sends a Message whose obj is this instance so the receiver can read responseCode,
 * receivedData and status. download() either keeps the body in memory or, when localPath is
 * non-empty, streams it to a cache temp file, optionally compares its digest with expectedSha1,
 * and moves it to localPath.
 */
package com.sellerex.titan;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.nativebridge.StringLookup;

import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.n_2;
import io.sentry.instrumentation.file.o_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NativeHTTPConnection implements Runnable {
    final public String expectedSha1; // File checksum. Empty = no check.
    /**
     * Empty means the GET body is kept in receivedData instead of being written to a file.
     */
    final public String localPath;
    /**
     * Receives the completion message posted at the end of run().
     */
    final public Handler handler;
    /**
     * Null until prepareGet or preparePost is called, and run() then reports FAILED without any
     * network access.
     */
    public Method method;
    public Status status = Status.IDLE;
    public String url = new String().intern();
    public byte[] postData;
    public String contentType = new String().intern();
    /**
     * Filled only by an in-memory GET or by post(), and left untouched when a download goes to a
     * file.
     */
    public byte[] receivedData;
    /**
     * Assigned only after the input stream opened, so if getInputStream throws, the previous value
     * remains.
     */
    public int responseCode;
    public int retries;

    /**
     * new Handler() binds to the calling thread's Looper, so this constructor must run on a thread
     * that has one; the empty strings select in-memory download with no checksum.
     */
    public NativeHTTPConnection() {
        this(new Handler(), new String().intern(), new String().intern());
    }

    public NativeHTTPConnection(Handler handler, String expectedSha1, String localPath) {
        this.handler = handler;
        this.expectedSha1 = expectedSha1;
        this.localPath = localPath;
    }

    /**
     * Copies in 1024-byte chunks and returns true only if every read, write and close succeeded;
     * on any exception it deletes dst so no partial copy is left and returns false.
     */
    static public boolean copyFile(File src, File dst) {
        try {
            FileInputStream is = SentryFileInputStream.Factory.create(new FileInputStream(src), src);
            o_2 os = null;
            try {
                os = n_2.a(new FileOutputStream(dst), dst);
                byte[] buf = new byte[1024];
                int count;
                while ((count = is.read(buf)) > 0) {
                    os.write(buf, 0, count);
                }
            } finally {
                // Nested finally closes the input first and still closes the output even if the
                // input close throws.
                try {
                    is.close();
                } finally {
                    if (os != null) {
                        os.close();
                    }
                }
            }
            return true;
        } catch (Exception e) {
            SentryLogcatAdapter.e(StringLookup.get(63), StringLookup.get(64), e);
            dst.delete();
            return false;
        }
    }

    /**
     * Both timeouts are 15 * 1000 = 15000 ms; the two request headers come from the string table.
     */
    static public HttpURLConnection openConnection2(String urlString) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlString).openConnection();
        urlConnection.setConnectTimeout(15*1000);
        urlConnection.setReadTimeout(15*1000);
        urlConnection.setRequestProperty(StringLookup.get(65), StringLookup.get(66));
        urlConnection.setRequestProperty(StringLookup.get(67), StringLookup.get(68));
        return urlConnection;
    }

    /**
     * Builds on openConnection2, so POSTs get the same timeouts and headers plus output enabled, a
     * method name and one more header from the table.
     */
    static public HttpURLConnection createConnectionForPost(String urlString) throws IOException {
        HttpURLConnection urlConnection = NativeHTTPConnection.openConnection2(urlString);
        urlConnection.setDoOutput(true);
        urlConnection.setDoInput(true);
        urlConnection.setRequestMethod(StringLookup.get(69));
        urlConnection.setRequestProperty(StringLookup.get(70), StringLookup.get(71));
        return urlConnection;
    }

    /**
     * Reads until read() returns -1, collecting 1024-byte chunks in a growable buffer, so the
     * whole stream ends up in memory.
     */
    static public byte[] readAll(BufferedInputStream in) throws IOException {
        if ((Object) in instanceof ByteArrayInputStream) {
            byte[] buf = new byte[in.available()];
            in.read(buf, 0, buf.length);
            return buf;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int count;
        final byte[] buffer = new byte[1024];
        while ((count = in.read(buffer, 0, buffer.length)) != -1) {
            bos.write(buffer, 0, count);
        }
        return bos.toByteArray();
    }

    public final boolean download() throws IOException {
        String expectedSha1 = this.expectedSha1;
        String localPath = this.localPath;
        // The connection is disconnected in the finally block on every path, including exceptions.
        HttpURLConnection c = NativeHTTPConnection.openConnection2(this.url);
        try {
            c.setRequestMethod(StringLookup.get(72));
            c.setDoInput(true);
            BufferedInputStream bis = new BufferedInputStream(c.getInputStream());
            this.responseCode = c.getResponseCode();

            // Response is not to be saved to file, but to underlying memory buffer.
            if (localPath.isEmpty()) {
                this.receivedData = NativeHTTPConnection.readAll(bis);
                return true;
            }

            // Store response into temporary file.

            // Optional SHA-1 checksum validation.
            String realSha1 = null;
            // An empty expectedSha1 turns off verification entirely.
            boolean shouldCheckSha1 = !expectedSha1.isEmpty();
            MessageDigest digest = null;
            if (shouldCheckSha1) {
                try {
                    // If the algorithm is unavailable, digest stays null and the file is later
                    // accepted unchecked.
                    digest = MessageDigest.getInstance(StringLookup.get(73));
                } catch (NoSuchAlgorithmException e) {
                    GameApp.debuggerException(e);
                }
            }

            Context context = GameApp.getInstance();
            // Writing to a cache temp file first means localPath never holds a partial or
            // unverified body.
            File tmpFile = File.createTempFile(StringLookup.get(74), StringLookup.get(75), context.getCacheDir());
            boolean writeOk = false;
            o_2 bos = null;
            try
            {
                bos = n_2.a(new FileOutputStream(tmpFile), tmpFile);
                int count;
                byte[] buffer = new byte[1024];
                // Each chunk is written and hashed together, so the digest covers exactly the
                // bytes on disk.
                while ((count = bis.read(buffer, 0, buffer.length)) != -1) {
                    bos.write(buffer, 0, count);
                    if (digest != null) {
                        digest.update(buffer, 0, count);
                    }
                }
                // Reached only if the loop finishes; an exception propagates out of download()
                // after the stream is closed.
                writeOk = true;
            }
            finally
            {
                if (bos != null) {
                    bos.close();
                }
            }

            // Optional SHA1 checksum validation.
            if (shouldCheckSha1) {
                if (digest == null) {
                    writeOk = true; // Couldn't verify the checksum, but don't mark download as failed.
                } else {
                    try {
                        byte[] messageDigest = digest.digest();
                        if (messageDigest == null) {
                            SentryLogcatAdapter.d(StringLookup.get(76), StringLookup.get(77));
                            writeOk = true; // Couldn't verify the checksum, but don't mark download as failed.
                        } else {
                            StringBuilder hexString = new StringBuilder(40);
                            for (byte aMessageDigest : messageDigest) {
                                // Masking with 0xff turns each signed byte into 0..255 before
                                // formatting, e.g. byte -1 becomes 255.
                                hexString.append(String.format(StringLookup.get(78), aMessageDigest & 0xff));
                            }
                            realSha1 = hexString.toString();
                            // Case-insensitive so an expected value in either letter case matches;
                            // a mismatch blocks the move below.
                            if (!realSha1.equalsIgnoreCase(expectedSha1)) {
                                SentryLogcatAdapter.d(StringLookup.get(76), StringLookup.get(79));
                                SentryLogcatAdapter.d(StringLookup.get(76), localPath);
                                writeOk = false;
                            }
                        }
                    } catch (Exception e) {
                        SentryLogcatAdapter.e(StringLookup.get(76), StringLookup.get(80), e);
                        GameApp.debuggerException(e);
                        writeOk = true; // Couldn't verify the checksum, but don't mark download as failed.
                    }
                }
            }

            // Rename temporary file to the final destination.
            boolean moved = false;
            if (writeOk) {
                File dstFile = new File(localPath);
                // renameTo can fail, for example when the destination is on another filesystem;
                // moved stays false on that path.
                if (tmpFile.renameTo(dstFile)) { // Try a plain rename first.
                    moved = true;
                    writeOk = true;
                } else {
                    SentryLogcatAdapter.d(StringLookup.get(76), StringLookup.get(81));
                    // On a successful copy writeOk stays true, but the temp file is still deleted
                    // below because moved is false.
                    if (!copyFile(tmpFile, new File(localPath))) // Fall back to copying the file.
                    {
                        SentryLogcatAdapter.d(StringLookup.get(76), StringLookup.get(82));
                        writeOk = false;
                    }
                }
            }

            // Delete temporary file unless it was moved.
            if (!moved && !tmpFile.delete()) {
                SentryLogcatAdapter.w(StringLookup.get(76), StringLookup.get(83));
            }

            return writeOk;
        } finally {
            c.disconnect();
        }
    }

    /**
     * postData must be set via preparePost; a null array throws NullPointerException here rather
     * than IOException.
     */
    public final void post() throws IOException {
        HttpURLConnection c = NativeHTTPConnection.createConnectionForPost(this.url);
        try {
            c.setRequestProperty(StringLookup.get(84), this.contentType);
            // Fixed-length streaming sends the body with a known length instead of buffering it
            // all inside the connection.
            c.setFixedLengthStreamingMode(this.postData.length);
            OutputStream os = new BufferedOutputStream(c.getOutputStream());
            os.write(this.postData);
            // Closing the stream finishes the request body before the response is read.
            os.close();

            BufferedInputStream bis = new BufferedInputStream(c.getInputStream());
            this.receivedData = NativeHTTPConnection.readAll(bis);
            bis.close();

            this.responseCode = c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    public String getExpectedSha1() {
        return this.expectedSha1;
    }

    public Method getMethod() {
        return this.method;
    }

    public byte[] getReceivedData() {
        return this.receivedData;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public Status getStatus() {
        return this.status;
    }

    public void prepareGet(String url, String contentType) {
        this.method = NativeHTTPConnection.Method.GET;
        this.url = url;
        // Clears any earlier POST body so a reused instance does not carry it over.
        this.postData = null;
        this.contentType = contentType;
    }

    public void preparePost(String url, byte[] postData, String contentType) {
        this.method = NativeHTTPConnection.Method.POST;
        this.url = url;
        this.postData = postData;
        this.contentType = contentType;
    }

    @Override
    public void run() {
        // ACTIVE is visible to anyone polling getStatus() while the request runs.
        this.status = NativeHTTPConnection.Status.ACTIVE;

        if (this.method == NativeHTTPConnection.Method.GET) {
            boolean ret = false;
            try {
                // Any IOException from download() is reported to the debugger and counts as
                // failure, same as a false return.
                ret = this.download();
            } catch (IOException e) {
                GameApp.debuggerException(e);
            }
            if (ret) {
                this.status = NativeHTTPConnection.Status.OK;
            } else {
                this.status = NativeHTTPConnection.Status.FAILED;
                SentryLogcatAdapter.w(StringLookup.get(85), StringLookup.get(86));
            }
        } else if (this.method == NativeHTTPConnection.Method.POST) {
            boolean ret = true;
            try {
                this.post();
            } catch (IOException e) {
                ret = false;
                SentryLogcatAdapter.w(StringLookup.get(85), StringLookup.get(87), e);
            }
            if (ret) {
                this.status = NativeHTTPConnection.Status.OK;
            } else {
                this.status = NativeHTTPConnection.Status.FAILED;
                SentryLogcatAdapter.w(StringLookup.get(85), StringLookup.get(88));
            }
        } else {
            this.status = NativeHTTPConnection.Status.FAILED;
        }

        // Sent on every path that returns normally, so the handler's thread sees each finished
        // request once and reads results from msg.obj.
        final Message msg = new Message();
        msg.obj = this;
        this.handler.sendMessage(msg);
    }

    public enum Method {
        GET, POST,
    }

    public enum Status {
        /**
         * The numeric codes let callers expose status as an int, with UNDEFINED at -1 below IDLE.
         */
        UNDEFINED(-1), IDLE(0), ACTIVE(1), OK(2), FAILED(3);

        public final int code;

        Status(final int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }
}
