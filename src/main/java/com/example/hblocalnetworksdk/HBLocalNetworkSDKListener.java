/*
 * Callbacks the client SDK raises; the shown code calls only didScan and didReceiveMessage.
 */
package com.example.hblocalnetworksdk;

import java.util.List;

public interface HBLocalNetworkSDKListener {
	void didScan(List<PeerObject> peerObject);
	void didStopScanning();
	void didReceiveMessage(String message);
	void didError();
	void didReadyConnection();
}
