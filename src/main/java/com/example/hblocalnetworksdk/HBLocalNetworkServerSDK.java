/*
 * Host side of the link. It binds a ServerSocket to a free port, advertises it over DNS-SD as
 * LiveTour of type _livetoursdk._tcp with the metaData JSON as the tour TXT attribute, and accepts
 * connections on a background thread. Each accepted socket gets its own TCPClient thread, which
 * sends an askPeerId request carrying its random handshakeId; processReceivePeerId later maps the
 * reported peer id to that client in clientSocketsMap. Sends are addressed by peer id, so a client
 * that has not finished this handshake sits in clientSockets but receives nothing. The constructor
 * does all the setup; disconnect says bye to each peer, closes the socket and unregisters the
 * service.
 */
package com.example.hblocalnetworksdk;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HBLocalNetworkServerSDK  extends Thread{
	private final String TAG = "HBLocalNetworkServerSDK";

	private String name;

	private Context context;

	private ServerSocket serverSocket;

	private NsdManager nsdManager;
	private NsdManager.RegistrationListener registrationListener;
	private NsdManager.DiscoveryListener discoveryListener;

	private int localPort;
	private JsonObject metaData;
	private HBLocalNetworkServerSDKListener listener;

	private NsdServiceInfo nsdServiceInfo;

	private String mServerMessage = "";
	private TCPClient.OnMessageReceived mMessageListener = null;

	/**
	 * Holds every accepted client in accept order. It is copy-on-write, so processReceivePeerId
	 * can iterate it while the accept thread adds to it.
	 */
	private List<TCPClient> clientSockets = new CopyOnWriteArrayList<>();

	/**
	 * Maps peer id to client. Only processReceivePeerId fills it, and every send and bye looks
	 * peers up here.
	 */
	private ConcurrentHashMap<String, TCPClient> clientSocketsMap = new ConcurrentHashMap<>();

	/**
	 * Flag for the accept loop. It is volatile because disconnect clears it from another thread.
	 */
	private volatile boolean waitingForConnection = false;


	public HBLocalNetworkServerSDK(Context context, String name, JsonObject metaData, HBLocalNetworkServerSDKListener listener) {
		Log.d(TAG, "HBLocalNetworkServerSDK init");
		this.listener = listener;
		this.name = name;
		this.metaData = metaData;
		this.context = context;
		this.waitingForConnection = true;
		initializeServerSocket();
	}

	public void initializeServerSocket() {
		Log.d(TAG, "initializeServerSocket");
		try {
				// Port 0 lets the system pick any free port; the port actually bound is read back
				// and advertised.
				serverSocket = new ServerSocket(0);
				localPort = serverSocket.getLocalPort();
				registerService(localPort,serverSocket);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void registerService(int port, ServerSocket serverSocket) {
		NsdServiceInfo serviceInfo  = new NsdServiceInfo();
		serviceInfo.setServiceName("LiveTour");
		serviceInfo.setServiceType("_livetoursdk._tcp");
		serviceInfo.setPort(port);
		nsdServiceInfo = serviceInfo;
		// metaData is stored as a single JSON TXT attribute, which clients read from
		// PeerObject.getInfoDictionary under the key tour.
		String payload = new Gson().toJson(metaData);
		Log.d(TAG, "payload is:" + payload);
		serviceInfo.setAttribute("tour", payload);
		try{
			nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
			registrationListener = initializeRegistrationListener();
			nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener);
			// Accepting starts right after the registration request, without waiting for
			// onServiceRegistered.
			startListening(serverSocket);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public NsdManager.RegistrationListener initializeRegistrationListener() {
	    NsdManager.RegistrationListener registrationListener =  new NsdManager.RegistrationListener() {
			@Override
			public void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
				Log.d(TAG, "onServiceRegistered: "+ HBLocalNetworkServerSDK.this.nsdServiceInfo.toString());
				// The service just registered is resolved again, and both outcomes are only
				// logged.
				nsdManager.resolveService(HBLocalNetworkServerSDK.this.nsdServiceInfo, new NsdManager.ResolveListener() {
					@Override
					public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
						Log.d(TAG, "resolved failed: "+ serviceInfo.toString());
					}
					@Override
					public void onServiceResolved(NsdServiceInfo serviceInfo) {
						Log.d(TAG, "resolved: "+ serviceInfo.toString());
					}
				});
			}

			@Override
			public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
				Log.d(TAG, "onRegistrationFailed: "+ serviceInfo.getServiceName());
			}

			@Override
			public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
				Log.d(TAG, "onServiceUnregistered: "+ serviceInfo.getServiceName());
			}

			@Override
			public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
				Log.d(TAG, "onUnregistrationFailed: "+ serviceInfo.getServiceName());
			}
		};
		return registrationListener;
	}

	public void startListening(ServerSocket serverSocket) {
    	Log.d(TAG, "socket start listening");
        new Thread(() -> {
        	// stopListening closes the socket, so a blocked accept throws IOException and the loop
        	// checks this flag again. It exits once disconnect has cleared the flag.
        	while(waitingForConnection) {
				Log.d(TAG, "listening socket");
				Socket clientSocket = null;
				try {
					clientSocket = serverSocket.accept();
					Log.d(TAG, "start client socket");
					if  (clientSocket.isConnected()) {
						Log.d("hbapp", "ATTEMPT TO CONNECT" );
						// Incoming messages go to the server listener. The socket callback fires
						// inside client.run once its streams exist, and it asks the peer for its
						// id.
						TCPClient client = new TCPClient(clientSocket, result -> {
							listener.didReceiveMessage(result); }, result -> {
							result.sendAskPeerId();
						});
						client.start();
						clientSockets.add(client);
					}

				} catch (IOException e) {
				System.out.println(
						"I/O error: " + e);
					}

				Log.d(TAG, "start client socket");
			}
		}).start();
	}

	public void disconnect() {
		Log.d("hbapp", "disconect called");
		// Byes go out before the socket closes. Each bye's callback then disconnects its peer.
		sendByeAll();
		stopListening();
		waitingForConnection = false;
		tearDown();
	}

	private void sendByeAll() {
    	Log.d("hbapp", "sendByeAll");
		// A copy of the keys is iterated because each bye's callback removes its peer from the
		// map.
		new ArrayList<>(getAllPeersId()).forEach( each -> {
			sendBye(each);
		});
	}

	public void sendFile(String data) {
		// Only peers that finished the handshake receive the data.
		getAllPeersId().forEach( each -> {
			sendData(data.getBytes(StandardCharsets.UTF_8), each, result ->{});
		});
	}

	/**
	 * Stops the client, closes its socket and removes it from both collections. An unknown peer id
	 * does nothing.
	 */
	public synchronized void disconnectPeer(String peerId) {
		if (clientSocketsMap.containsKey(peerId)) {
			TCPClient client = clientSocketsMap.get(peerId);
			if (client != null) {
				Log.d("hbapp", "disconnectPeer");
				client.stopClient();
				client.disconnect();
				clientSocketsMap.remove(peerId);
				clientSockets.remove(client);
			}
		}
	}

	public void sendBye(String peerId) {
		JSONObject json = new JSONObject();
		try {
			json.put("type", "bye");
			json.put("peerId", peerId);
			// disconnectPeer runs in the send callback, only after the bye was written. For an
			// unknown peer nothing is sent, and the peer is not removed.
			sendData(json.toString().getBytes(StandardCharsets.UTF_8), peerId, res->{ disconnectPeer(peerId); });
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void sendMute(Boolean isMute) {
		getAllPeersId().forEach( each -> {
			sendMute(isMute, each);
		});
	}

	public void sendMute(Boolean isMute, String peerId) {

		JSONObject json = new JSONObject();
		try {
			json.put("type", "mute");
			// For example {"type":"mute","isMute":true}, plus the terminator sendData adds.
			json.put("isMute", isMute);
			sendData(json.toString().getBytes(StandardCharsets.UTF_8), peerId, result ->{});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void stopListening() {
    	try {
				serverSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}

	public void sendData(byte[] data, String peerId, TaskCallback<Void> callback) {
		// The terminator marks the message end for the peer's TCPClient.run; new String uses the
		// default charset.
		String message = new String(data) + "#hblivetoursdk#";
		TCPClient client = clientSocketsMap.get(peerId);
		if (client == null) {
			return;
		}

		client.sendMessage(message, callback);
	}


	/**
	 * Clients whose handshakeId contains the given id are mapped to peerId. The message is then
	 * sent to that peer, so if nothing matched and the peer id is new, nothing is sent.
	 */
	public void processReceivePeerId(String peerId, String handshakeId, String message) {
		Log.d("hbapp", "processReceivePeerId: " + peerId +  "handsahkeId: " + handshakeId);

    	clientSockets.forEach(each -> {
    		if (each.getHandshakeId().contains(handshakeId)) {
				clientSocketsMap.put(peerId, each);
				each.setPeerId(peerId);
			}
		});

		sendData(message.getBytes(StandardCharsets.UTF_8), peerId,result -> {});
	}

	/**
	 * Returns a live view of the map's keys, not a copy, so later removals show through.
	 */
	public Set<String> getAllPeersId() {
    	return clientSocketsMap.keySet();
	}

	/**
	 * start() runs a further accept loop on the same server socket, alongside the one the
	 * constructor started.
	 */
	public void run() {
        super.run();
		startListening(serverSocket);

	}

	/**
	 * Unregisters using the listener object passed at registration.
	 */
	public void tearDown() {
    	if (nsdManager == null) {
			Log.d(TAG, "nsdManager == null");
		}

		if (registrationListener == null) {
			Log.d(TAG, "registrationListener == null");
		}

		nsdManager.unregisterService(registrationListener);
	}
}
