// Stand-in for WebRTC (native media engine): the DTLS identity. It generates a key pair and keeps
// its SHA-256 fingerprint for the SDP; no X.509 certificate is made.
package org.webrtc;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;

public class RtcCertificatePem {
    final String fingerprint;

    private RtcCertificatePem(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /** The stand-in makes an RSA-1024 key, WebRTC's default size; the expiry is not kept. */
    public static RtcCertificatePem generateCertificate(PeerConnection.KeyType keyType, long expires) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(keyType.name());
            generator.initialize(1024);
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(generator.generateKeyPair().getPublic().getEncoded());
            StringBuilder fingerprint = new StringBuilder();
            for (byte b : digest) {
                fingerprint.append(fingerprint.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return new RtcCertificatePem(fingerprint.toString());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
