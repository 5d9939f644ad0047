package com.bellenor.ad;

/**
 * A tip shown with an interstitial; AdDisplayTask only declares one.
 */
final class AdTips
{
}
