// Stand-in for the InMobi SDK (no ad service is reached): a request and its error codes.
package com.inmobi.androidsdk;

public class IMAdRequest {
	public enum ErrorCode { INVALID_APP_ID }
}
