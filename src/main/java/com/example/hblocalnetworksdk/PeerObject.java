/*
 * Value holder for one discovered service. It keeps the resolved NsdServiceInfo, whose host and
 * port connect uses, and the raw TXT attributes keyed by name, such as tour.
 */
package com.example.hblocalnetworksdk;

import android.net.nsd.NsdServiceInfo;

import java.util.Map;

public class PeerObject {
	private Map<String, byte[]> infoDictionary;
	private NsdServiceInfo nsdServiceInfo;

	public Map<String, byte[]> getInfoDictionary() {
		return infoDictionary;
	}

	public NsdServiceInfo getNsdServiceInfo() {
		return nsdServiceInfo;
	}

	public void setNsdServiceInfo(NsdServiceInfo nsdServiceInfo) {
		this.nsdServiceInfo = nsdServiceInfo;
	}

	public void setInfoDictionary(Map<String, byte[]> infoDictionary) {
		this.infoDictionary = infoDictionary;
	}
}
