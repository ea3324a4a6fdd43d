// Stand-in for the ad service's listener (an ad service is not rebuilt here): a() tells that an ad is ready.
package com.google.ads;

public interface c_2 {
	void a();
}
