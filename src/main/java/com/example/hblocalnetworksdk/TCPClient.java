/*
 * Carries text messages over one TCP socket, each ended by a #hblivetoursdk# terminator. The
 * client SDK builds it from resolved service info; the server wraps an accepted socket. The thread
 * must be started before sending: run creates the writer that sendMessage needs, notifies the
 * socket listener, then polls the input and buffers chunks until they contain the terminator. Each
 * send runs on a new thread and is dropped while the writer is missing or in error. stopClient
 * ends the read loop and drops the writer; disconnect closes the socket.
 */
package com.example.hblocalnetworksdk;

import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class TCPClient extends Thread {
	private Socket socket;

	/**
	 * Collects chunks until the terminator arrives; the whole buffer, terminator included, is
	 * delivered as one message.
	 */
	private String mServerMessage = "";

	private OnMessageReceived mMessageListener = null;

	/**
	 * Controls the read loop. It is volatile because stopClient is called from other threads.
	 */
	private volatile boolean mRun = false;

	private PrintWriter mBufferOut;

	private BufferedReader mBufferIn;

	/**
	 * A random id sent in askPeerId, which the server later matches in processReceivePeerId.
	 */
	private String handshakeId = UUID.randomUUID().toString();

	public String getHandshakeId() {
		return handshakeId;
	}

	private String peerId;

	public interface OnMessageReceived {
		public void messageReceived(String message);
	}

	public interface SocketListener {
		public void didSocketConnected(TCPClient client);
	}

	private SocketListener socketListener;

	public TCPClient(NsdServiceInfo serviceInfo, OnMessageReceived listener){
		mMessageListener = listener;
		try {
			// Connects in the constructor, blocking the calling thread. If the connect fails,
			// socket stays null and run ends in its catch.
			socket = new Socket(serviceInfo.getHost(), serviceInfo.getPort());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public TCPClient(Socket socket, OnMessageReceived listener, SocketListener socketListener){
		this.socket = socket;
		mMessageListener = listener;
		this.socketListener = socketListener;
	}

	//sends message to the other end of the socket
	public void sendMessage(final String message, final TaskCallback<Void> callback) {
		try {
			// Each call starts its own thread, so two quick sends can go out in either order, and
			// the callback runs on that thread only if the write happened.
			new Thread(() -> {
				if (mBufferOut != null && !mBufferOut.checkError()) {
					Log.d("hbapp", "send data here: " + message);
					mBufferOut.println(message);
					mBufferOut.flush();
					if (callback != null) {
						callback.callbackCall(null);
					}
				}
			}).start();
		} catch (Exception e) {
			Log.d("hbapp","error here");
			e.printStackTrace();
		}
	}

	public void stopClient() {
		Log.i("Debug", "stopClient");
		// run sees the cleared flag at its next loop check and returns.
		mRun = false;
		if (mBufferOut != null) {
			mBufferOut.flush();
			mBufferOut.close();
		}

		mMessageListener = null;
		mBufferIn = null;
		mBufferOut = null;
		mServerMessage = null;
	}

	public void disconnect() {
		if (socket == null) {
			Log.d("hbapp", "socket == null!");
		}

		if (socket == null) {
			return;
		}

		try {
			socket.close();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public void run() {
		mRun = true;
		Log.i("Debug", "inside try catch");

		try {
			//sends the message to the other end
			mBufferOut = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()),100000), true);
			// Readiness is checked on mBufferIn, but the bytes are read through dataInputStream;
			// both wrap the same socket stream.
			DataInputStream dataInputStream = new DataInputStream(socket.getInputStream());

			//receives the messages from the other end
			mBufferIn = new BufferedReader(new InputStreamReader(socket.getInputStream()));

			// The listener fires only after both streams exist, so it can already write a reply
			// such as askPeerId.
			if (socket.isConnected()) {
				if (socketListener != null) {
					socketListener.didSocketConnected(this);
				}
			}
			//collects incoming chunks until a message terminator arrives
			while (mRun ) {
				// ready() does not block, so the loop keeps polling while no data is waiting.
				if (mBufferIn.ready()) {
					ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
					byte[] data = new byte[100000];
					Log.d("hbapp", "byte is " + data.toString());


					// Each read returns up to 100000 bytes. For example, chunks "ab" then
					// "c#hblivetoursdk#" are joined and delivered as "abc#hblivetoursdk#".
					int nRead = dataInputStream.read(data);
					byteBuffer.write(data, 0, nRead);
					String res = byteBuffer.toString();
					mServerMessage += res;

					if (mServerMessage.contains("#hblivetoursdk#")) {
						Log.d("hbapp", "res is " + res);
						if (mServerMessage != null && mMessageListener != null) {
							Log.d("hbapp", mServerMessage);
							mMessageListener.messageReceived(mServerMessage);
							// The buffer is reset only after delivery; with no listener set,
							// chunks keep piling up.
							mServerMessage = "";
						}
					}
				}
			}

			Log.e("RESPONSE FROM SERVER", "S: Received Message: '" + mServerMessage + "'");

		} catch (Exception e) {
			Log.d("hbapp", "S: Error", e);
		}

	}

	public void sendAskPeerId() {
		Log.d("hbapp", "attempt to sendAskPeerId");
		JSONObject json = new JSONObject();
		try {
			json.put("type", "askPeerId");
			json.put("handshakeId", getHandshakeId());
			// Builds {"type":"askPeerId","handshakeId":...}. The terminator is added here because
			// sendMessage adds none.
			sendMessage(json.toString() + "#hblivetoursdk#" , result -> { });
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void setPeerId(String peerId) {
		this.peerId = peerId;
	}
}
