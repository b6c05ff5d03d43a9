/*
 * Sends HTTP requests and returns or delivers their replies, mostly through one shared
 * OkHttpClient and in two methods through HttpURLConnection. The blocking OkHttp methods build a
 * Request, run it, throw an IOException for a non-success status and return the body as text. The
 * async methods queue the call and pass results to a StringResultListener through
 * StringResponseCallback, or to a NoopCallback. uploadFile and postWithHeaders write the request
 * body themselves and read the reply line by line; on any exception they log it and return
 * whatever text was already collected. Every header name, media type, URL separator and error
 * prefix comes from a StringDecryptor call made at the moment it is used.
 */
package zenleVan.signalInitializationFlu.callback;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

@SuppressWarnings("Duplicates")
public class HttpUtil {
    /**
     * Log tag passed to Logger.info in the catch blocks of uploadFile and postWithHeaders.
     */
    private static final String TAG = StringDecryptor.decryptWithSeed(new byte[]{},(byte)15,new byte[]{});
    /**
     * Charset name used to turn reply text back into a String in postBody and fetchQuery, and sent
     * as a request property value in uploadFile.
     */
    private static final String CHARSET = StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{});
    /**
     * One client serves every OkHttp-based method, so all of them share its connection pool and
     * dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Blocking POST of a text body, with a media type and one header value taken from
     * StringDecryptor.
     */
    public static String postBody(String url, String body) throws IOException {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{})), body);
        Request request = new Request.Builder()
                .url(url)
                .header(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15),
                        StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}))
                .post(requestBody)
                .build();

        // execute() blocks the calling thread until a response arrives or the call fails with an
        // IOException.
        Response response = client.newCall(request).execute();
        // The response is closed before throwing so its connection is released. The message is a
        // decrypted prefix followed by the Response's toString.
        if (!response.isSuccessful()) { response.close(); throw new IOException(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}) + response); }
        // string() reads and closes the body. getBytes() then encodes it with the platform default
        // charset, and the bytes are decoded again as CHARSET, so the text survives unchanged only
        // when both charsets map its characters the same way.
        return new String( response.body().string().getBytes(),CHARSET);
    }

    public static String fetchQuery(String url,String query) throws IOException {
        // The query is appended after a decrypted separator exactly as given; no URL encoding is
        // applied here.
        String requestURL = url + StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}) + query;
        Request request = new Request.Builder()
                .url(requestURL)
                .build();

        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) { response.close(); throw new IOException(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}) + response); }
        return new String( response.body().string().getBytes(),CHARSET);
    }

    /**
     * No status check is made here. The caller owns the returned Response and has to close it.
     */
    public static Response executeSync(Request request) throws IOException {
        return client.newCall(request).execute();
    }

    /**
     * Returns at once; the callback later runs on one of the client's dispatcher threads.
     */
    public static void enqueueAsync(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }

    /**
     * Sends one file as a boundary-delimited body: a part header, the raw file bytes, then a
     * closing delimiter, and returns the reply joined into one string. The method never throws; a
     * failure at any step leaves result at the text read so far, which is usually "".
     */
    public static String uploadFile(String urlPath, File uploadFile) {

        String hyphens = StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{});
        // The boundary string is used both in the request property value set below and in the body
        // delimiters, so both places must use the same string.
        String boundary = StringDecryptor.decryptWithSeed(new byte[]{},(byte)15,new byte[]{});
        //上传文件数据输入流
        FileInputStream fis = null;
        //数据输出流
        DataOutputStream dos = null;
        DataInputStream dis = null;
        BufferedReader reader  = null;
        String result = "";
        try{
            // 创建URL对象
            URL url = new URL(urlPath);
            // 创建HttpURLConnnection对象，相当于创建一个Request对象
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // 使用HttpURLConnection对象的setRequestMethod()方法设置HTTP请求方法
            connection.setRequestMethod(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}));
            // 设置输入输出及是否使用缓存
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            //设置超时时间
            connection.setConnectTimeout(5000);
            connection.setRequestProperty(StringDecryptor.decryptWithSeed(new byte[]{},(byte)15,new byte[]{}),
                    StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15));
            connection.setRequestProperty(
                    StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}),CHARSET);
            // This value ends with boundary, the same string that separates the parts written into
            // the body below.
            connection.setRequestProperty(
                    StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15)
                    , StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}) + boundary);

            // getOutputStream() opens the connection, so every setRequestProperty call has to come
            // before this line.
            dos = new DataOutputStream(connection.getOutputStream());
            // 文件部分的头信息
            StringBuilder sb = new StringBuilder();
            // Builds the part header: hyphens and boundary, CRLF, a decrypted prefix, the file
            // name, a decrypted suffix, CRLF, one more decrypted line, then a blank line that ends
            // the header block.
            sb.append(hyphens);
            sb.append(boundary);
            sb.append("\r\n");
            sb.append(StringDecryptor.decryptWithSeed(new byte[]{},(byte)15,new byte[]{}));
            sb.append(uploadFile.getName());
            sb.append(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}));
            sb.append("\r\n");
            sb.append(StringDecryptor.decryptWithSeed(new byte[]{},(byte)15,new byte[]{}));
            sb.append("\r\n\r\n");
            byte[] bytes = sb.toString().getBytes(StringDecryptor.decryptWithSeed(new byte[]{},(byte)15,new byte[]{}));
            dos.write(bytes);
            fis = new FileInputStream(uploadFile);
            dis = new DataInputStream(fis);
            // The file is copied in chunks of up to 8192 bytes. For example, a 20000-byte file is
            // written as 8192, 8192 and then 3616 bytes.
            byte[] data = new byte[8192];
            int len;
            while ((len = dis.read(data)) != -1) {
                dos.write(data, 0, len);
            }
            //写到服务器
            dos.write( ("\r\n" + hyphens + boundary + hyphens + "\r\n").getBytes(StringDecryptor.decryptWithSeed(new byte[]{},(byte)15,new byte[]{})));

            dos.flush();
            //读取服务器返回的信息
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream(),StringDecryptor.decryptWithSeed(new byte[]{},(byte)15,new byte[]{})));
            String line;
            // readLine drops line terminators, so a reply spread over several lines is joined with
            // no separators.
            while ((line = reader.readLine()) != null) {
                result += line;
            }
        }catch(Exception e){
            System.out.println(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15) + e);
            Logger.info(TAG,e.getMessage());
        }finally{
            // All four closes share one try, so an IOException from an earlier close skips the
            // ones after it.
            try {
                if (dos!=null){
                    dos.close();
                }
                if (dis!=null){
                    dis.close();
                }
                if (fis!=null) {
                    fis.close();
                }
                if (reader!=null){
                    reader.close();
                }
            } catch (IOException e) {
                Logger.info(TAG,e.getMessage());
            }
        }
        return result;
    }

    /**
     * Each map entry becomes one form field, read through keySet and get. The call is queued, and
     * the listener gets the outcome through StringResponseCallback.
     */
    public static void postFormAsync(String url, Map<String,String> params, StringResultListener listener)
            throws IOException {
        FormBody.Builder builder = new FormBody.Builder();

        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .header(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15),
                        StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}))
                .post(body)
                .build();
        client.newCall(request).enqueue(new StringResponseCallback(listener));
    }

    /**
     * Blocking GET that saves the body to filePath. It returns true on success and otherwise
     * throws.
     */
    public static boolean downloadFile(String url,String query, String filePath) throws IOException {
        String requestURL = url + StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{})+query;
        Request request = new Request.Builder()
                .url(requestURL)
                .build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) { response.close(); throw new IOException(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}) + response); }
        String contentType = response.body().contentType().toString();

        // The Content-Type text is lowercased before it is checked for either decrypted substring.
        // A match is treated as an error reply, and an IOException naming the URL is thrown
        // instead of writing the file.
        if (contentType.toLowerCase().contains(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{})) || contentType.toLowerCase().contains(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15))){
            throw new IOException(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}) + requestURL);
        }else{
            InputStream inputStream = response.body().byteStream();
            // FileOutputStream creates the file or truncates an existing one at filePath.
            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
            byte[] buffer = new byte[2048];
            int read = 0;
            // Copies up to 2048 bytes per read until read returns -1 or 0.
            while ((read = inputStream.read(buffer,0,2048))>0){
                fileOutputStream.write(buffer,0,read);
            }
            // Both streams are closed only when the copy finishes; an exception during the copy
            // skips these lines.
            fileOutputStream.close();
            inputStream.close();
        }

        return true;
    }

    /**
     * Asynchronous GET of url as given; the listener receives the result through
     * StringResponseCallback.
     */
    public static void getAsync(String url, StringResultListener listener)
            throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new StringResponseCallback(listener));
    }

    /**
     * Runs the request in the background with a NoopCallback, so the caller never sees the result.
     */
    public static void enqueueAsyncLogged(Request request) {
        client.newCall(request).enqueue(new NoopCallback());
    }

    /**
     * Asynchronous version of fetchQuery: the same URL is built from url, the decrypted separator
     * and query, but the call is queued.
     */
    public static void getQueryAsync(String url,String query, StringResultListener listener)
            throws IOException {
        String requestURL = url + StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}) + query;
        Request request = new Request.Builder()
                .url(requestURL)
                .build();

        client.newCall(request).enqueue(new StringResponseCallback(listener));
    }

    /**
     * Asynchronous version of postBody: the same media type and header are used, and the result
     * goes to the listener.
     */
    public static void postBodyAsync(String url, String body, StringResultListener listener)
            throws IOException {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{})), body);
        Request request = new Request.Builder()
                .url(url)
                .header(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15),
                        StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}))
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new StringResponseCallback(listener));
    }

    /**
     * POST over HttpURLConnection. The caller's encoding is used both to write postdata and to
     * decode the reply, and accept and contentType are sent as request property values. It returns
     * "" or partial text on any exception.
     */
    public static String postWithHeaders(String path, String postdata, String encoding,String accept,String contentType) {

        PrintWriter writer = null;
        BufferedReader reader  = null;
        String response = "";
        try{
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            conn.setRequestMethod(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}));
            conn.setConnectTimeout(5000);
            conn.setRequestProperty(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}), StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}));
            conn.setRequestProperty(StringDecryptor.decryptWithSeed(new byte[]{},(byte)15,new byte[]{}),
                    StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15));
            conn.setRequestProperty(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15), StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15));
            conn.setRequestProperty(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15), StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}));
            conn.setRequestProperty(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}), accept);
            conn.setRequestProperty(StringDecryptor.decryptWithSeed(new byte[]{},(byte)15,new byte[]{}), contentType);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // An unknown encoding name makes OutputStreamWriter throw; the catch below handles it
            // and "" is returned.
            writer = new PrintWriter(new OutputStreamWriter(conn.getOutputStream(),encoding));
            //写数据
            writer.write(postdata);
            // flush sends the buffered text; the writer stays open while the reply is read.
            writer.flush();
            //读取响应
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream(),encoding));
            String line;
            while ((line = reader.readLine()) != null) {
                response += line;
            }
        }catch(Exception e){
            System.out.println(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15) + e);
            Logger.info(TAG,e.getMessage());
        }finally{
            try {

                if (writer!=null){
                    writer.close();
                }
                if (reader!=null){
                    reader.close();
                }
            } catch (IOException e) {
                Logger.info(TAG,e.getMessage());
            }
        }
        return response;
    }

    /**
     * A non-empty charset decodes the raw body bytes with that charset. A null or empty charset
     * falls back to string(), which uses the charset from the response's Content-Type, or UTF-8
     * when none is given.
     */
    public static String fetchQueryCharset(String url,String query,String charset) throws IOException {
        String requestURL = url + StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}) +query;
        Request request = new Request.Builder()
                .url(requestURL)
                .build();

        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) { response.close(); throw new IOException(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}) + response); }
        String result;
        if (charset != null && !charset.equals("")){
            result = new String(response.body().bytes(),charset);
        } else {
            result = response.body().string();
        }

        return result;
    }

    /**
     * Blocking POST like postBody, but the reply is decoded by the same charset rule as
     * fetchQueryCharset, applied to encoding.
     */
    public static String postBodyCharset(String url, String body,String encoding) throws IOException {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{})), body);
        Request request = new Request.Builder()
                .url(url)
                .header(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{},(byte)15),
                        StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}))
                .post(requestBody)
                .build();

        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) { response.close(); throw new IOException(StringDecryptor.decryptSeededFirst((byte)15,new byte[]{},new byte[]{}) + response); }
        String result;
        if (encoding != null && !encoding.equals("")){
            result = new String(response.body().bytes(),encoding);
        } else {
            result = response.body().string();
        }

        return result;
    }
}
