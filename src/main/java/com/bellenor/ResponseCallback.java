/*
 * Receives the outcome of one NetworkClient download: onSuccess with the full body, onFailure with
 * the error text.
 */
package com.bellenor;

import java.io.IOException;

import org.json.JSONException;

/**
 * Receives the body of a NetworkClient download, or why it failed.
 */
public interface ResponseCallback
{
	void onSuccess(byte[] paramArrayOfByte) throws IOException, JSONException;

	void onFailure(String paramString);
}
