// Stand-in for Unity's player, the host that loads this plug-in: it prints each message sent to the game.
package com.unity3d.player;

public class UnityPlayer {
	/**
	 * This stub only prints, whereas Unity calls the method on that game object.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		System.out.println("UnitySendMessage " + gameObject + "." + method + "(\"" + message + "\")");
	}
}
