/*
 * Runnable that passes its captured byte array to setterNameStream.handleData when it runs.
 */
package cymeLia.subsMem.fontUpdate;

class ByteArrayRunnable implements Runnable {
    final byte[] data;

    ByteArrayRunnable(byte[] data) {
        this.data = data;
    }

    @Override
    public void run() {
        setterNameStream.handleData(data);
    }
}
