package ads.popup;

import java.util.Arrays;

import app.codec.StringDecryptor;

public class DeviceInfo {
    public String manufacturer;
    public String model;
    public String brand;
    public String product;
    public String serialNumber;
    public String hardware;
    public String bootloader;

    public String osName;
    public String firmwareVersion;
    public String sdkBuild;
    public String apiLevel;
    public String buildNumber;
    public String fingerprint;
    public String radioVersion;

    public String screenSize;
    public String screenDensity;

    public String userAgent;
    public String ipAddress;
    public String hostname;
    public String timezone;

    public String operator;

    public String[] abis;
    public String boardId;
    public String region;
    public String encoding;

    public String packageName;
    public String versionName;
    public String bundleId;

    public String uuid;
    public String kernelVersion;
    public String javaVendor;
    public String jvmVersion;

    public String deviceName;

    public String vendorId;

    public String clientId;
    public String oauthToken;
    public String oauthSecret;


    public String accountId;
    public String emailAddress;
    public String bundleName;

    public String tag;
    public String tagName;

    public String flavor;
    public String mediaCodec;

    public String fcmToken;

    public String keyAlias;
    public String sessionKey;
    public String journalPath;
    public String sessionId;

    public String alias;

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + sessionKey + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + manufacturer + '\'' +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + brand + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + apiLevel + '\'' +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + sessionId + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + versionName + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + screenSize + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + bundleName + '\'' +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + alias + '\'' +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + mediaCodec + '\'' +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + packageName + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + accountId + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + kernelVersion + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + keyAlias + '\'' +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + emailAddress + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + ipAddress + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + tag + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + model + '\'' +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + jvmVersion + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + userAgent + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + firmwareVersion + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + operator + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + uuid + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + clientId + '\'' +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + journalPath + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + encoding + '\'' +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + sdkBuild + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + deviceName + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + timezone + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + osName + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + tagName + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + bundleId + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + bootloader + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + hostname + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + serialNumber + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + oauthToken + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + oauthSecret + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + product + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + buildNumber + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + boardId + '\'' +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + flavor + '\'' +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + hardware + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + fcmToken + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + region + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + Arrays.toString(abis) +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + screenDensity + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + vendorId + '\'' +
                StringDecryptor.decode((byte) -9, new byte[]{}, new byte[]{}) + javaVendor + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -9) + fingerprint + '\'' +
                StringDecryptor.reveal(new byte[]{}, (byte) -9, new byte[]{}) + radioVersion + '\'' +
                '}';
    }
}
