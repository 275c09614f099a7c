/*
 * Holds the ad unit id both activities pass to their interstitials.
 */
package com.telbetia.vpn.thanksgodforeverything;

public class utilility {

    public static String ADMOBINID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
