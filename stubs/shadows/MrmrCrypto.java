/*
 * Stand-in for the ciphers that the player library's string table names (see ShadowMrmr): a
 * java.security provider that serves the names that the table's stand-in answers ("mrmr.N") as a
 * Cipher, a Mac and a SecretKeyFactory. What the table really names is not known here, so no
 * secret is either: the cipher keeps the text as it is (what the app "encrypts" is readable by the
 * cloud stand-in, stubs/cloud), the Mac is a SHA-256 digest of key and text, and the key factory
 * keeps the key bytes that it is handed.
 */
package shadows;

import java.io.ByteArrayOutputStream;
import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.CipherSpi;
import javax.crypto.MacSpi;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class MrmrCrypto extends Provider {
    /** The prefix of the names that ShadowMrmr answers. */
    public static final String PREFIX = "mrmr.";
    /** How many keys of the table the provider serves (0 to KEYS - 1). */
    static final int KEYS = 64;

    private MrmrCrypto() {
        super("MrmrStandIn", "1.0", "Stand-in for the player library's named ciphers");
        for (int key = 0; key < KEYS; key++) {
            put("Cipher." + PREFIX + key, PassThroughCipher.class.getName());
            put("Mac." + PREFIX + key, DigestMac.class.getName());
            put("SecretKeyFactory." + PREFIX + key, KeepingKeyFactory.class.getName());
        }
    }

    /** Adds the provider to the JVM's list once. */
    static synchronized void install() {
        if (Security.getProvider("MrmrStandIn") == null) {
            Security.addProvider(new MrmrCrypto());
        }
    }

    /** A cipher that keeps the text: encrypting and decrypting give back what they are handed. */
    public static final class PassThroughCipher extends CipherSpi {
        private final ByteArrayOutputStream input = new ByteArrayOutputStream();
        private byte[] iv;

        @Override
        protected void engineSetMode(String mode) {
        }

        @Override
        protected void engineSetPadding(String padding) {
        }

        @Override
        protected int engineGetBlockSize() {
            return 0;
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            return input.size() + inputLen;
        }

        @Override
        protected byte[] engineGetIV() {
            return iv == null ? null : iv.clone();
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            return null;
        }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) {
            input.reset();
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) {
            input.reset();
            iv = params instanceof IvParameterSpec ? ((IvParameterSpec) params).getIV() : null;
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) {
            input.reset();
        }

        @Override
        protected byte[] engineUpdate(byte[] in, int offset, int length) {
            input.write(in, offset, length);
            return new byte[0];
        }

        @Override
        protected int engineUpdate(byte[] in, int offset, int length, byte[] out, int outOffset) {
            input.write(in, offset, length);
            return 0;
        }

        @Override
        protected byte[] engineDoFinal(byte[] in, int offset, int length) {
            if (in != null) {
                input.write(in, offset, length);
            }
            byte[] text = input.toByteArray();
            input.reset();
            return text;
        }

        @Override
        protected int engineDoFinal(byte[] in, int offset, int length, byte[] out, int outOffset) {
            byte[] text = engineDoFinal(in, offset, length);
            System.arraycopy(text, 0, out, outOffset, text.length);
            return text.length;
        }
    }

    /** A Mac: the SHA-256 digest of the key's bytes followed by the text. */
    public static final class DigestMac extends MacSpi {
        private final MessageDigest digest;
        private byte[] key = new byte[0];

        public DigestMac() throws NoSuchAlgorithmException {
            digest = MessageDigest.getInstance("SHA-256");
        }

        @Override
        protected int engineGetMacLength() {
            return digest.getDigestLength();
        }

        @Override
        protected void engineInit(Key key, AlgorithmParameterSpec params) {
            this.key = key.getEncoded() == null ? new byte[0] : key.getEncoded();
            engineReset();
        }

        @Override
        protected void engineUpdate(byte input) {
            digest.update(input);
        }

        @Override
        protected void engineUpdate(byte[] input, int offset, int length) {
            digest.update(input, offset, length);
        }

        @Override
        protected byte[] engineDoFinal() {
            byte[] mac = digest.digest();
            engineReset();
            return mac;
        }

        @Override
        protected void engineReset() {
            digest.reset();
            digest.update(key);
        }
    }

    /** A key factory that makes a key of the bytes of the spec that it is handed. */
    public static final class KeepingKeyFactory extends SecretKeyFactorySpi {
        @Override
        protected SecretKey engineGenerateSecret(KeySpec spec) throws InvalidKeySpecException {
            if (spec instanceof SecretKeySpec) {
                return (SecretKeySpec) spec;
            }
            if (spec instanceof DESedeKeySpec) {
                return new SecretKeySpec(((DESedeKeySpec) spec).getKey(), PREFIX + "key");
            }
            if (spec instanceof DESKeySpec) {
                return new SecretKeySpec(((DESKeySpec) spec).getKey(), PREFIX + "key");
            }
            throw new InvalidKeySpecException("no key of " + spec);
        }

        @Override
        protected KeySpec engineGetKeySpec(SecretKey key, Class<?> keySpec) throws InvalidKeySpecException {
            if (keySpec.isAssignableFrom(SecretKeySpec.class)) {
                return new SecretKeySpec(key.getEncoded(), key.getAlgorithm());
            }
            throw new InvalidKeySpecException("no " + keySpec);
        }

        @Override
        protected SecretKey engineTranslateKey(SecretKey key) {
            return key;
        }
    }
}
