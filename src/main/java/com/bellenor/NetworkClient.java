/*
 * Performs one HTTP GET per download call and passes the whole body, or the error text, to the
 * caller's callback. download chooses the thread: with false the callback has run before download
 * returns, with true it runs later on a fresh thread, so an asynchronous callback must not touch
 * views directly. Each instance serves exactly one request.
 */
package com.bellenor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

/**
 * A plain HTTP GET whose body goes to a ResponseCallback. An HTTP or IO error, or an exception
 * thrown by onSuccess, ends in onFailure.
 */
public final class NetworkClient
	implements Runnable
{
	private final String url;
	private final ResponseCallback callback;

	private NetworkClient(String paramString, ResponseCallback paramResponseCallback)
	{
		url = paramString;
		callback = paramResponseCallback;
	}

	/**
	 * With true the request runs on a new thread, with false on the calling one.
	 */
	public static void download(String paramString, ResponseCallback paramResponseCallback, boolean paramBoolean)
	{
		NetworkClient localNetworkClient = new NetworkClient(paramString, paramResponseCallback);
		if (paramBoolean)
			new Thread(localNetworkClient).start();
		else
			localNetworkClient.run();
	}

	public final void run()
	{
		try
		{
			HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(url).openConnection();
			// Connecting and each read may take up to 10 seconds before an IOException ends the
			// request.
			localHttpURLConnection.setConnectTimeout(10000);
			localHttpURLConnection.setReadTimeout(10000);
			int i = localHttpURLConnection.getResponseCode();
			// Any final status but 200 counts as failure.
			if (i != 200)
				throw new IOException("HTTP " + i + " for " + url);
			InputStream localInputStream = localHttpURLConnection.getInputStream();
			ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
			byte[] arrayOfByte = new byte[4096];
			// Copies in chunks of at most 4096 bytes until read returns -1; a 10000-byte body
			// takes at least three reads.
			for (int j = localInputStream.read(arrayOfByte); j != -1; j = localInputStream.read(arrayOfByte))
				localByteArrayOutputStream.write(arrayOfByte, 0, j);
			localInputStream.close();
			localHttpURLConnection.disconnect();
			// onSuccess runs inside the try, so its IOException or JSONException also ends in
			// onFailure; other runtime exceptions are not caught here.
			callback.onSuccess(localByteArrayOutputStream.toByteArray());
		}
		catch (IOException | JSONException localException)
		{
			// The message is the exception's toString: its class name and text.
			callback.onFailure(String.valueOf(localException));
		}
	}
}
