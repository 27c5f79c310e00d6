// Stand-in for Google Mobile Ads' AdListener (not served by the registries): no ad ever loads
// here, so no callback is ever made.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
