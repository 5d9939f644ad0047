// Stand-in for the legacy AdMob SDK (no ad service is reached): a request and its error codes.
package com.google.ads;

public class AdRequest {
	/**
	 * Only one code exists here; the real enum also has NO_FILL, NETWORK_ERROR and INTERNAL_ERROR.
	 */
	public enum ErrorCode { INVALID_REQUEST }
}
