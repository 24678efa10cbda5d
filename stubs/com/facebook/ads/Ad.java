/*
 * Stand-in for the ad service (there is no ad network here): see README, "stubs/".
 */
package com.facebook.ads;

/** An ad of any kind, as handed to its listener. */
public interface Ad {
}
