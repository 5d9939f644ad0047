// Stand-in for the legacy AdMob SDK (no ad service is reached): what the listener's callbacks take.
package com.google.ads;

public interface Ad {
}
