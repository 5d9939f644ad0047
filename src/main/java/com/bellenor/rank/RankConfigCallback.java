/*
 * Copies every top-level key of a JSON config response into RankUtil.configValues as strings. Null
 * data is ignored, and a parse error is printed without undoing keys already copied.
 */
package com.bellenor.rank;

import com.bellenor.Logger;
import com.bellenor.ResponseCallback;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class RankConfigCallback implements ResponseCallback {
	@Override
	public final void onSuccess(byte[] data) {
		try {
			if (data != null) {
				String json = new String(data);
				JSONObject configObj = new JSONObject(json);
				Iterator<String> keys = configObj.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					// Existing keys are overwritten, and keys absent from the response keep their
					// earlier values.
					RankUtil.configValues.put(key, configObj.getString(key));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(String msg) {
		Logger.log(msg);
	}
}
