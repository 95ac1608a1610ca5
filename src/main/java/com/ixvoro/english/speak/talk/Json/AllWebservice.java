/*
 * Fetches a URL with a blocking HTTP GET, reads the body as UTF-8 text and parses it as a JSON
 * array. A failure at any of the three stages is logged and makes the method return null, so
 * callers check only for null. Because the call blocks, it is run from a worker thread.
 */
package com.ixvoro.english.speak.talk.Json;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;

public class AllWebservice {
	public static JSONArray getJSONfromURL(String URL) {
		InputStream is = null;
		String result = "";
		JSONArray jArray = null;

		// Download JSON data from URL
		try {
			HttpClient httpclient = new DefaultHttpClient();
			// The body is read whatever the status code; only the later parse decides whether the
			// response counts as valid.
			HttpResponse response = httpclient.execute(new HttpGet(URL));
			HttpEntity entity = response.getEntity();
			is = entity.getContent();
		} catch (Exception e) {
			Log.e("log_tag", "Error in http connection " + e.toString());
		}

		// Convert response to string
		try {
			// When the connection failed, is is still null, so building the reader throws here;
			// this is logged and result stays empty.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "utf-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				// Each line is re-terminated with a newline; this adds only whitespace, which JSON
				// parsing ignores.
				sb.append(line + "\n");
			}
			result = sb.toString();
		} catch (Exception e) {
			Log.e("log_tag", "Error converting result " + e.toString());
		} finally {
			try {
				if (is != null) is.close();
			} catch (IOException e) {
				// nothing left to release
			}
		}

		try {
			// An empty string or a JSON object instead of an array throws here, so the method
			// returns null.
			jArray = new JSONArray(result);
		} catch (JSONException e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
			jArray = null;
		}

		return jArray;
	}
	

}
