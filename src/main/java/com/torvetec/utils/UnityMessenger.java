/*
 * Forwards a method name and a string argument to Unity's UnitySendMessage through reflection,
 * always addressed to the TorvetecListener object. Send drops a null method name, then builds the
 * single instance on first use. The constructor looks up the UnityPlayer class and its method
 * once. If either lookup fails, unityPlayer stays null and every later send is dropped without a
 * sign.
 */
package com.torvetec.utils;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UnityMessenger {
	private static UnityMessenger _instance = null;
	private static final String UNITY_LISTENER = "TorvetecListener";
	private Class<?> unityPlayer = null;
	private Method send = null;

	private UnityMessenger() {
		try {
			unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
			if (unityPlayer != null) {
				send = unityPlayer.getMethod("UnitySendMessage", String.class, String.class, String.class);
			}
		} catch (ClassNotFoundException e) {
			unityPlayer = null;
			Log.e("ClassNotFoundException", e.getLocalizedMessage());
		} catch (NoSuchMethodException e) {
			unityPlayer = null;
			Log.e("NoSuchMethodException", e.getLocalizedMessage());
		}
	}

	private void _send(String method, String param) {
		if (unityPlayer != null) {
			try {
				// UnitySendMessage is static on Unity's UnityPlayer, so invoke ignores the Class
				// object passed as the receiver.
				send.invoke(unityPlayer, UNITY_LISTENER, method, param);
			} catch (IllegalArgumentException e) {
				Log.e("IllegalArgumentException", e.getLocalizedMessage());
			} catch (IllegalAccessException e) {
				Log.e("IllegalAccessException", e.getLocalizedMessage());
			} catch (InvocationTargetException e) {
				// An InvocationTargetException usually carries a null message, and Log rejects a
				// null message, so String.valueOf turns it into "null".
				Log.e("InvocationTargetException", String.valueOf(e.getLocalizedMessage()));
			}
		}
	}

	private static UnityMessenger _GetInstance() {
		if (_instance == null) {
			_instance = new UnityMessenger();
		}
		return _instance;
	}

	public static void Send(String method, String param) {
		if (method != null) {
			_GetInstance()._send(method, param);
		}
	}
}
