/*
 * Client side of a local-network link. It finds DNS-SD services of type _livetoursdk._tcp through
 * NsdManager, resolves each one, and reports it to the listener as a PeerObject holding the TXT
 * attributes and the resolved service info. The caller passes a resolved NsdServiceInfo to
 * connect, which builds a TCPClient on a background thread and forwards each framed message it
 * receives to listener.didReceiveMessage. sendData appends the #hblivetoursdk# terminator that
 * TCPClient.run waits for. connect and disconnect synchronize on this object and share the client
 * and connecting fields, so only one connection is kept at a time.
 */
package com.example.hblocalnetworksdk;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HBLocalNetworkSDK {
	private final String TAG = "HBLocalNetworkSDK";
	private NsdManager nsdManager;
	private Context appContext;
	private NsdManager.DiscoveryListener discoveryListener;
	private HBLocalNetworkSDKListener listener;
	/**
	 * The active connection. Only the connect thread sets it, once its socket exists; disconnect
	 * clears it.
	 */
	private TCPClient client;
	/**
	 * The thread that is opening a connection, or null. disconnect clears it, so an attempt still
	 * running sees the mismatch and drops its socket.
	 */
	private Thread connecting;

	public HBLocalNetworkSDK(Context context, HBLocalNetworkSDKListener listener) {
		this.listener = listener;
		this.appContext = context;
		this.nsdManager = (NsdManager)context.getSystemService(Context.NSD_SERVICE);
		// The same listener object must be passed to both discoverServices and
		// stopServiceDiscovery, because NsdManager matches a stop to the listener given at start.
		this.discoveryListener = new NsdManager.DiscoveryListener() {

			@Override
			public void onStartDiscoveryFailed(String s, int i) {
				Log.d(TAG, "onStartDiscoveryFailed - " + s);
			}

			@Override
			public void onStopDiscoveryFailed(String s, int i) {
				Log.d(TAG, "onStopDiscoveryFailed - " + s);
			}

			@Override
			public void onDiscoveryStarted(String s) {
				Log.d(TAG, "onDiscoveryStarted - " + s);
			}

			@Override
			public void onDiscoveryStopped(String s) {
				Log.d(TAG, "onDiscoveryStopped - " + s);
			}

			@Override
			public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
				Log.d(TAG, "Service type = " + nsdServiceInfo.getServiceType() + ", Service Name = " + nsdServiceInfo.getServiceName() + ", Port = " + nsdServiceInfo.getPort());
				Log.d(TAG, "Service = " + nsdServiceInfo.toString());
				Log.d(TAG, "Service onService find:" + new Gson().toJson(nsdServiceInfo.getAttributes()));
				// Each found service is resolved on its own to get its host and port, and only the
				// resolved info reaches the listener.
				nsdManager.resolveService(nsdServiceInfo, new NsdManager.ResolveListener() {
					@Override
					public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int i) {
						Log.d(TAG, "Service onService failed:"+new Gson().toJson(nsdServiceInfo.getAttributes()));
					}

					@Override
					public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
						Log.d(TAG, "Service type = " + nsdServiceInfo.getServiceType() + ", Service Name = " + nsdServiceInfo.getServiceName() + ", Port = " + nsdServiceInfo.getPort()+ ", Host = " + nsdServiceInfo.getHost().getHostAddress()+ " Host = " + nsdServiceInfo.getHost().getHostName());
						Map<String, byte[]> attributes = nsdServiceInfo.getAttributes();
						List<PeerObject> newPeerObject  = new ArrayList<>();
						Log.d(TAG, "json " + new Gson().toJson(attributes));

						// didScan gets a one-element list when the service has TXT attributes, and
						// an empty list otherwise.
						if (attributes != null) {
							PeerObject newPeer = new PeerObject();
							newPeer.setInfoDictionary(attributes);
							newPeer.setNsdServiceInfo(nsdServiceInfo);
							newPeerObject.add(newPeer);
						}
						listener.didScan(newPeerObject);

						attributes.forEach((k,v) -> Log.d(TAG, "Key: " + k + " , Value: " + new String(v, StandardCharsets.UTF_8)));
					}
				});
			}

			@Override
			public void onServiceLost(NsdServiceInfo nsdServiceInfo) {
				Log.d(TAG, "onServiceLost");
			}
		};
	}

	public void startScanning() {
		// This type must match the one HBLocalNetworkServerSDK registers, or no hosts are found.
		nsdManager.discoverServices("_livetoursdk._tcp", NsdManager.PROTOCOL_DNS_SD, discoveryListener);
	}

	public void stopScanning() {
		nsdManager.stopServiceDiscovery(discoveryListener);
	}

	public void connectToPeer(PeerObject peer) {

	}

	public void sendData(byte[] data) {
		sendData(data, result -> { });
	}

	public void sendData(byte[] data, TaskCallback<Void> callback) {
		// new String(data) decodes with the platform default charset. While no client is connected
		// nothing is sent and the callback is never called.
		String message = new String(data) + "#hblivetoursdk#";
		if (client != null) {
			client.sendMessage(message, callback);
		}
	}

	public synchronized void connect(NsdServiceInfo info) {
		if (client != null || connecting != null) {
			return;
		}

		Log.d("hbapp", "ATTEMPT TO CONNECT" );
		// The socket is opened off the caller's thread; a disconnect meanwhile closes it once open.
		connecting = new Thread(() -> {
			// The TCPClient constructor opens the socket and blocks until the connect finishes or
			// fails.
			TCPClient tcpClient = new TCPClient(info, result -> { listener.didReceiveMessage(result); });
			// If disconnect ran while the socket was opening, or disconnect and then connect ran,
			// connecting no longer points at this thread, so this socket is closed instead of
			// published.
			synchronized (this) {
				if (connecting != Thread.currentThread()) {
					tcpClient.disconnect();
					return;
				}
				connecting = null;
				client = tcpClient;
			}
			// run blocks this thread for the life of the connection, reading until stopClient
			// clears its run flag.
			tcpClient.run();
		});
		connecting.start();
	}

	/**
	 * Clearing connecting first cancels an attempt in progress. stopClient then ends the read loop
	 * in run.
	 */
	public synchronized void disconnect() {
		connecting = null;
		if (client == null) {
			return;
		}

		client.disconnect();
		client.stopClient();
		client = null;
	}
}
