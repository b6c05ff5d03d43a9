package cymeLia.subsMem.fontUpdate;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class HttpHelper {

	private static String TAG = HttpHelper.class.getSimpleName();

 	private static final String OUTPUT_METHOD_ONE = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47);
 	private static final String OUTPUT_METHOD_TWO = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x47,new byte[]{});

	static String headerAt(HttpURLConnection conn, int idx) {
		if (conn == null) {
			return null;
		}
		Map<String, List<String>> headers = conn.getHeaderFields();
		if (headers == null) {
			return null;
		}
		int loop = 0;
		Iterator<Map.Entry<String, List<String>>> it = headers.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, List<String>> entry = it.next();
			if (loop == idx) {
				String key = entry.getKey();
				if (key == null) {
					return joinValues(entry.getValue(),
							StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47)) +
							"\n";
				}
				return key +
						StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47) +
						joinValues(entry.getValue(),
								StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47)) +
						"\n";
			}
			loop++;
		}
		return null;
	}

	static void setMethod(HttpURLConnection conn, String method) {
		if (conn == null || method == null) {
			return;
		}
		try {
			conn.setRequestMethod(method);
			if (method.equalsIgnoreCase(OUTPUT_METHOD_ONE) ||
					method.equalsIgnoreCase(OUTPUT_METHOD_TWO)) {
				conn.setDoOutput(true);
			}
		}
		catch (ProtocolException pe) {
			Logger.info(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x47,new byte[]{})+ pe.toString());
		}
	}

	static void disconnect(HttpURLConnection conn) {
		if (conn == null) {
			return;
		}
		conn.disconnect();
	}

	static void writeBody(HttpURLConnection conn, byte[] data) {
		if (conn == null) {
			return;
		}
		OutputStream os;
		try {
			os = conn.getOutputStream();
			if (data != null) {
				os.write(data);
				os.flush();
			}
			os.close();
		}
		catch (Exception ex) {
			Logger.info(TAG, ex.getMessage());
			return;
		}
	}

	static int getResponseCode(HttpURLConnection conn) {
		if (conn == null) {
			return 0;
		}
		int code = 0;
		try {
			code = conn.getResponseCode();
		}
		catch (Exception ex) {
			Logger.info(TAG, ex.getMessage());
			return 0;
		}
		return code;
	}

	static byte[] readBody(HttpURLConnection conn) {
		if (conn == null) {
			return null;
		}
		InputStream is;
		try {
			is = conn.getInputStream();
			String contentEncoding = conn.getContentEncoding();
			if (contentEncoding != null) {
				if (contentEncoding.equalsIgnoreCase(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47))) {
					is = new GZIPInputStream(conn.getInputStream());
				}
				else if (contentEncoding.equalsIgnoreCase(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x47,new byte[]{}))) {
					is = new InflaterInputStream(conn.getInputStream());
				}
			}
		}
		catch (IOException ex) {
			is = conn.getErrorStream();
		}
		catch (Exception ex) {
			Logger.info(TAG, ex.getMessage());
			return null;
		}
		try {
			int nextChunkSize;
			byte[] buffer = new byte[1024];
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			while ((nextChunkSize = is.read(buffer, 0, buffer.length)) != -1) {
				baos.write(buffer, 0, nextChunkSize);
			}
			byte[] toReturn = baos.toByteArray();
			baos.close();
			is.close();
			return toReturn;
		}
		catch (Exception ex) {
			Logger.info(TAG, ex.getMessage());
			return null;
		}
	}

	static String getResponseMessage(HttpURLConnection conn) {
		String response;
		try {
			response = conn.getResponseMessage();
		}
		catch (Exception ex) {
			Logger.info(TAG, ex.getMessage());
			response = ex.toString();
		}
		return response;
	}

	static int connect(HttpURLConnection conn) {
		if (conn == null) {
			return 1;
		}
		try {
			conn.connect();
		}
		catch (Exception ex) {
			Logger.info(TAG, ex.getMessage());
			return 1;
		}
		return 0;
	}

	static void setHeader(HttpURLConnection conn, String key, String value) {
		if (conn == null || key == null) {
			return;
		}
		conn.setRequestProperty(key, value);
	}

	static int getHeaderInt(HttpURLConnection conn, String key) {
		if (conn == null || key == null || key.isEmpty()) {
			return 0;
		}
		String value = conn.getHeaderField(key);
		if (value == null) {
			return 0;
		}
		return Integer.parseInt(value);
	}

	static String getHeaderValue(HttpURLConnection conn, String key) {
		if (key == null || conn == null) {
			return null;
		}
		Map<String, List<String>> headers = conn.getHeaderFields();
		if (headers == null) {
			return null;
		}
		Iterator<Map.Entry<String, List<String>>> it = headers.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, List<String>> entry = it.next();
			if (key.equalsIgnoreCase(entry.getKey())) {
				if (StringDecryptor.decryptSeededFirst((byte) 0x47,new byte[]{} , new byte[]{} ).equalsIgnoreCase(key)) {
					return parseCookieLines(entry.getValue(),
							conn.getURL().getHost());
				}
				return joinValues(entry.getValue(),
						StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47));
			}
		}
		return null;
	}

	static void setTimeouts(HttpURLConnection conn, int readTimeout, int connectTimeout) {
		if (conn == null) {
			return;
		}
		conn.setReadTimeout(readTimeout);
		conn.setConnectTimeout(connectTimeout);
	}

	static String headersToString(HttpURLConnection conn) {
		if (conn == null) {
			return null;
		}
		Map<String, List<String>> headers = conn.getHeaderFields();
		if (headers == null) {
			return null;
		}
		String line = "";
		Iterator<Map.Entry<String, List<String>>> it = headers.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, List<String>> entry = it.next();
			String key = entry.getKey();
			if (key == null) {
				line += joinValues(entry.getValue(),
						StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47)) +
						"\n";
			}
			else {
				line += key +
						StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47) +
						joinValues(entry.getValue(),
								StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47)) +
						"\n";
			}
		}
		return line;
	}

	static void installCertificate(HttpURLConnection httpReq, String name) {
		if (httpReq == null || name == null) {
			return;
		}
		if (!(httpReq instanceof HttpsURLConnection)) {
			return;
		}
		HttpsURLConnection httpsReq = (HttpsURLConnection) httpReq;
		try {
			String keyStoreType = KeyStore.getDefaultType();
			InputStream caInput;
			if (!name.startsWith(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x47,new byte[]{}))) {
				String nameInAssets = name.substring(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47).length());
				caInput = new BufferedInputStream(setterNameStream.getContext().getAssets().open(nameInAssets));
			}
			else {
				caInput = new BufferedInputStream(new FileInputStream(name));
			}
			CertificateFactory cf = CertificateFactory.
					getInstance(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47));
			Certificate ca = cf.generateCertificate(caInput);
			System.out.println(StringDecryptor.decryptSeededFirst((byte) 0x47,new byte[]{} , new byte[]{} )+
					((X509Certificate) ca).getSubjectDN());
			caInput.close();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			keyStore.load(null, null);
			keyStore.setCertificateEntry(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x47,new byte[]{}), ca);
			TrustManagerFactory tmf = TrustManagerFactory.
					getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(keyStore);
			SSLContext context = SSLContext.getInstance(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x47,new byte[]{}));
			context.init(null, tmf.getTrustManagers(), null);
			SSLSocketFactory sf = context.getSocketFactory();
			httpsReq.setSSLSocketFactory(sf);
		}
		catch (Exception ex) {
			Logger.info(TAG, ex.getMessage());
			return;
		}
	}

	static HttpURLConnection openConnection(String urlStr) {
		if (urlStr == null) {
			return null;
		}
		try {
			URL url = new URL(urlStr);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestProperty(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x47,new byte[]{}),
					StringDecryptor.decryptSeededFirst((byte) 0x47,new byte[]{} , new byte[]{} ));
			conn.setDoInput(true);
			return conn;
		}
		catch (Exception ex) {
			Logger.info(TAG, ex.getMessage());
			return null;
		}
	}

	public static String joinValues(List<String> valueList, String separator) {
		if (valueList == null) {
			return null;
		}
		StringBuilder buffer = new StringBuilder();
		boolean needSeparator = false;
		for (String value : valueList) {
			if (needSeparator) {
				buffer.append(separator);
			}
			if (value == null) {
				value = "";
			}
			buffer.append(value);
			needSeparator = true;
		}
		return buffer.toString();
	}

	public static String parseCookieLines(List<String> list, String host) {
		if (list == null || list.isEmpty()) {
			return "";
		}
		StringBuilder strBuilder = new StringBuilder();

		String domain = host;
		final String hostOnly = StringDecryptor.decryptSeededFirst((byte) 0x47,new byte[]{} , new byte[]{} );
		       String path = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x47,new byte[]{});
		       String secure = StringDecryptor.decryptSeededFirst((byte) 0x47,new byte[]{} , new byte[]{} );
		String expires = null;
		String name = null;
		String value = null;

		// One tab-separated line per header value; attributes carry over between lines
		for (String line : list) {
			String[] tuples = line.split(StringDecryptor.decryptSeededFirst((byte) 0x47,new byte[]{} , new byte[]{} ));
	 		for (String tuple : tuples) {
				int idx = tuple.indexOf(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x47,new byte[]{}));
				if (-1 == idx) {
					continue;
				}
				String[] pair = new String[2];
				pair[0] = tuple.substring(0, idx);
				pair[1] = tuple.substring(idx + 1);
				if (StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47).equalsIgnoreCase(pair[0].trim())) {
					expires = parseExpires(pair[1].trim());
					continue;
				}
				if (StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x47,new byte[]{}).equalsIgnoreCase(pair[0].trim())) {
					path = pair[1];
					continue;
				}
				if (StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x47,new byte[]{}).equalsIgnoreCase(pair[0].trim())) {
					 secure = pair[1];
					 continue;
				}
				if (StringDecryptor.decryptSeededFirst((byte) 0x47,new byte[]{} , new byte[]{} ).equalsIgnoreCase(pair[0].trim())) {
					domain = pair[1];
					continue;
				}
				if (StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x47,new byte[]{}).equalsIgnoreCase(pair[0].trim()) ||
						StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47).equalsIgnoreCase(pair[0].trim())) {
					continue;
				}
				name = pair[0];
				value = pair[1];
			}
			if (domain == null) {
				domain = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47);
			}
			strBuilder.append(domain);
			strBuilder.append('\t');
			strBuilder.append(hostOnly);
			strBuilder.append('\t');
			strBuilder.append(path);
			strBuilder.append('\t');
			strBuilder.append(secure);
			strBuilder.append('\t');
			strBuilder.append(expires);
			strBuilder.append("\t");
			strBuilder.append(name);
			strBuilder.append("\t");
			strBuilder.append(value);
			strBuilder.append('\n');
		}
		return strBuilder.toString();
	}

	// Converts a date string to seconds since the epoch, 0 if it cannot be parsed
	private static String parseExpires(String expires) {
		if (expires == null) {
			return StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47);
		}
		long result;
		String pattern =
				StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{} ,(byte) 0x47);
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		Calendar calendar = Calendar.getInstance();
		try {
			Date date = format.parse(expires);
			calendar.setTime(date);
			long timeMs = calendar.getTimeInMillis();
			result = timeMs / 1000;
		}
		catch (ParseException pe) {
			Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) 0x47,new byte[]{} , new byte[]{} )+
					pe.toString());
			result = 0;
		}
		return Long.toString(result);
	}

}
