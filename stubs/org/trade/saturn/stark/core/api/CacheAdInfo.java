package org.trade.saturn.stark.core.api;

/**
 * Stand-in for the ad SDK's info on a shown ad (the ad service is not served here); it is only
 * passed to listeners.
 */
public class CacheAdInfo {
}
