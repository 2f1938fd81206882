package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.math.BigInteger;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

import unnamed.ReceiverKey;
import unnamed.automation.PreferenceCodec;

/** A push payload encrypted for a browser subscription opens with the browser's keys (RFC 8291). */
public class WebPushEncryptionTest {
    @Test
    public void receiverDecryptsAes128gcmBody() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair browser = generator.generateKeyPair();
        KeyPair sender = generator.generateKeyPair();
        byte[] auth = new byte[16];
        Arrays.fill(auth, (byte) 7);
        byte[] browserPublic = PreferenceCodec.encodePublicKey((ECPublicKey) browser.getPublic());
        byte[] payload = "{\"title\":\"LensCast Motion alert\"}".getBytes(StandardCharsets.UTF_8);

        byte[] body = PreferenceCodec.encryptPayload(payload, new ReceiverKey(browserPublic, auth), sender);

        // Header: salt(16) | rs(4) | idlen(1) | keyid = sender public key.
        ByteBuffer header = ByteBuffer.wrap(body);
        byte[] salt = new byte[16];
        header.get(salt);
        assertEquals(4096, header.getInt());
        byte[] senderPublic = new byte[header.get() & 0xff];
        header.get(senderPublic);
        assertArrayEquals(PreferenceCodec.encodePublicKey((ECPublicKey) sender.getPublic()), senderPublic);

        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(browser.getPrivate());
        agreement.doPhase(toKey(senderPublic, (ECPublicKey) browser.getPublic()), true);
        byte[] secret = agreement.generateSecret();
        byte[] keyInfo = concat("WebPush: info\0".getBytes(StandardCharsets.US_ASCII), browserPublic, senderPublic);
        byte[] ikm = hkdf(auth, secret, keyInfo, 32);
        byte[] cek = hkdf(salt, ikm, "Content-Encoding: aes128gcm\0".getBytes(StandardCharsets.US_ASCII), 16);
        byte[] nonce = hkdf(salt, ikm, "Content-Encoding: nonce\0".getBytes(StandardCharsets.US_ASCII), 12);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cek, "AES"), new GCMParameterSpec(128, nonce));
        byte[] plain = cipher.doFinal(body, header.position(), body.length - header.position());

        // The last record ends with the 0x02 delimiter.
        assertEquals(2, plain[plain.length - 1]);
        assertArrayEquals(payload, Arrays.copyOf(plain, plain.length - 1));
    }

    private static PublicKey toKey(byte[] point, ECPublicKey sameCurve) throws Exception {
        ECPoint w = new ECPoint(new BigInteger(1, Arrays.copyOfRange(point, 1, 33)), new BigInteger(1, Arrays.copyOfRange(point, 33, 65)));
        return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(w, sameCurve.getParams()));
    }

    private static byte[] hkdf(byte[] salt, byte[] ikm, byte[] info, int length) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(salt, "HmacSHA256"));
        byte[] prk = mac.doFinal(ikm);
        mac.init(new SecretKeySpec(prk, "HmacSHA256"));
        mac.update(info);
        mac.update((byte) 1);
        return Arrays.copyOf(mac.doFinal(), length);
    }

    private static byte[] concat(byte[]... parts) {
        ByteBuffer all = ByteBuffer.allocate(Arrays.stream(parts).mapToInt(p -> p.length).sum());
        for (byte[] part : parts) {
            all.put(part);
        }
        return all.array();
    }
}
