/*
 * Holds one usage record as five string fields, which UsageStore fills when parsing the record
 * file and reads back when writing it.
 */
package zenleVan.audioIter.networkPlacementLevel.storage2;

import app.codec.StringDecryptor;

/**
 * Usage record model
 * 
 */
public class UsageRecord {

    /**
     * Every value, counts included, is kept as text, so callers parse numbers themselves; a field
     * that was never set reads as null.
     */
    private String uniqueId;
    private String version;
    private String runCount;
    private String launchCount;
    private String timestamp;

    public void setLaunchCount(String launchCount) {
        this.launchCount = launchCount;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getRunCount() {
        return runCount;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setRunCount(String runCount) {
        this.runCount = runCount;
    }

    public String getLaunchCount() {
        return launchCount;
    }

    @Override
    public String toString() {
        // Joins decoded labels with four of the fields, each wrapped in single quotes, and ends
        // with a closing brace. Version is not part of this text.
        return StringDecryptor.decryptWithSeed(new byte[] { }, (byte)-113,
				new byte[] { })
                + uniqueId
                + "'"
                + StringDecryptor.decryptWithSeed(new byte[] { }, (byte)-113,
						new byte[] { })
                + launchCount
                + "'"
                + StringDecryptor.decryptWithSeed(new byte[] { }, (byte)-113,
						new byte[] { })
                + runCount
                + "'"
                + StringDecryptor.decryptSeededFirst((byte)-113,
						new byte[] { }, new byte[] { })
                + timestamp
                + "'}";
    }

}
