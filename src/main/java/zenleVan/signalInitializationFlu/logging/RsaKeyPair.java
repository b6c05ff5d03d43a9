/*
 * Holds a Base64 public and private key together, as returned by generateKeyPair.
 */
package zenleVan.signalInitializationFlu.logging;

public class RsaKeyPair {
    private String privateKey;
    private String publicKey;

    /**
     * Arguments run public then private, opposite to the field order.
     */
    public RsaKeyPair(String publicKey, String privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }
}
