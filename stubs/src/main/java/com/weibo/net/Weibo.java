package com.weibo.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the Weibo SDK's authorization entry, which no registry serves. Sign-in is not
 * rebuilt: a plain dialog asks to authorize; authorizing posts to
 * {@code <webzine.weibo_api>/oauth2/access_token} and reports the token, a refusal or no answer to
 * the listener on the main thread.
 */
public class Weibo {
	private static final Weibo instance = new Weibo();

	public static Weibo getInstance() {
		return instance;
	}

	public void authorize(Activity activity, final WeiboDialogListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle("Weibo")
				.setMessage("Allow this app to use your Weibo account?")
				.setPositiveButton("Authorize", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						requestToken(listener);
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						listener.onCancel();
					}
				})
				.show();
	}

	private void requestToken(final WeiboDialogListener listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				final Object result = post();
				main.post(new Runnable() {
					public void run() {
						if (result instanceof Bundle) {
							listener.onComplete((Bundle) result);
						} else if (result instanceof WeiboException) {
							listener.onWeiboException((WeiboException) result);
						} else {
							listener.onError((DialogError) result);
						}
					}
				});
			}
		}.start();
	}

	/** Returns a Bundle with the token, a WeiboException for a refusal or a DialogError for no answer. */
	private Object post() {
		String base = System.getProperty("webzine.weibo_api", "https://api.weibo.com");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(base + "/oauth2/access_token")
					.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			OutputStream out = conn.getOutputStream();
			// Only grant_type is sent; the OAuth 2.0 authorization-code exchange also carries the
			// code, redirect_uri and client credentials, which this stub leaves out.
			out.write("grant_type=authorization_code".getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; in != null && (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
			conn.disconnect();
			try {
				JSONObject json = new JSONObject(body.toString("UTF-8"));
				if (code >= 400) {
					return new WeiboException(json.optString("error"));
				}
				Bundle values = new Bundle();
				values.putString("access_token", json.getString("access_token"));
				values.putString("expires_in", json.getString("expires_in"));
				values.putString("uid", json.getString("uid"));
				return values;
			} catch (org.json.JSONException ex) {
				return new WeiboException("bad answer: HTTP " + code);
			}
		} catch (IOException ex) {
			return new DialogError(ex.toString());
		}
	}
}
