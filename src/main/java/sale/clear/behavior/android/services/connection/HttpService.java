package sale.clear.behavior.android.services.connection;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import sale.clear.behavior.android.log.SDKLog;

/**
 * Posts profiler data over HTTPS. Failures are only logged and are never reported back to the
 * caller.
 */
public class HttpService {
	/**
	 * The profiler address; the system property "clearsale.profiler.url" points it elsewhere (a
	 * local server in a test or run).
	 */
	public static String getProfilerUrl() {
		return System.getProperty("clearsale.profiler.url", "https://device.clearsale.com.br/api/profiler");
	}
	
	/**
	 * Send Data Response
	 * @param data Data
	 * @param baseUrl Url
	 * @param path Path
	 */
	private void postData(final String data, final String baseUrl, final String path) {
		HttpURLConnection connection = null;
		try {
			Locale.getDefault();
			connection = prepareRequest(baseUrl + "/" + path, data);
			connection.connect();
			Integer responseCode = connection.getResponseCode();
			String responseCodeText = String.valueOf(responseCode.intValue());
			// Any 2xx code counts as success, for example 200 or 204. Success returns before the
			// pause below.
			if (responseCodeText.startsWith("2")) {
				return;
			}
			SDKLog.d("SDK", String.format(Locale.getDefault(), "POST ERROR: %d", responseCode.intValue()));

		} catch (Exception e) {
			SDKLog.d("SDK", "Http Send collect Error");
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		try {
			// This 100 ms pause runs only after a non-2xx response or an exception.
			Thread.sleep(100L);
		} catch (InterruptedException e) {
			Log.e("SDK", "Thread Sleep Http Send collect Error");
			
		}
	}

	/**
	 * Opens the connection and writes the JSON body
	 * @param url Url
	 * @param body Data
	 */
	private HttpURLConnection prepareRequest(final String url, final String body) throws IOException,
			KeyManagementException, NoSuchAlgorithmException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// The custom socket factory is installed only on API 30 and above, on HTTPS.
		if (Build.VERSION.SDK_INT > 29 && connection instanceof HttpsURLConnection) {
			((HttpsURLConnection) connection).setSSLSocketFactory(new TLSSocketFactory());
		}

		connection.setDoOutput(true);
		connection.setUseCaches(false);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Accept", "application/json");
		connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		byte[] bodyBytes = body.getBytes(StandardCharsets.UTF_8);
		connection.setRequestProperty("Content-Length", Integer.toString(bodyBytes.length));
		// Connecting and reading each time out after 2.5 s.
		connection.setConnectTimeout(2500);
		connection.setReadTimeout(2500);
		// Opening the output stream connects and sends the request, so the caller's later
		// connect() has no further effect.
		OutputStream outputStream = connection.getOutputStream();
		try {
			outputStream.write(bodyBytes);
			outputStream.flush();
		} finally {
			outputStream.close();
		}
		return connection;
	}

	/**
	 * Puente para enviar Datos al perfilador
	 * @param profilerData
	 */
	public void sendProfilerData(final String profilerData) {
		try {
			postData(profilerData,getProfilerUrl(),"variables");
		} catch (Exception ex) {
			SDKLog.d("SDK:", "Prepare Json HTTP Error");
			
		}
	}
}
