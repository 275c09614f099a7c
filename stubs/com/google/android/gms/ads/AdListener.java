// Stand-in for the ad service's listener: no ad ever loads, so no method is called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
