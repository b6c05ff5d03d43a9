package zenleVan.audioIter.networkPlacementLevel;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class AssignmentRunner implements Runnable {
    final int first;
    final int second;

    AssignmentRunner(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        Logger.debug(classConst.class.getName(), StringDecryptor.decryptSeededFirst((byte) 94, new byte[]{}, new byte[]{}) + String.valueOf(first) + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 94) + String.valueOf(second));
        classConst.assignmentBackEve(first, second);
    }
}
