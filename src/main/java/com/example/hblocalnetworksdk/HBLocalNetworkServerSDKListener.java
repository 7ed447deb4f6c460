/*
 * Callbacks the host SDK raises; the shown code calls only didReceiveMessage.
 */
package com.example.hblocalnetworksdk;

public interface HBLocalNetworkServerSDKListener {

	void didStopScanning();
	void didReceiveMessage(String message);
	void didError();
	void didReadyConnection();
}
