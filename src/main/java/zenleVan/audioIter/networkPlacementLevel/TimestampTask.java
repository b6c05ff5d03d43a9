package zenleVan.audioIter.networkPlacementLevel;

import java.util.ArrayList;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class TimestampTask implements Runnable {
	final int startTime;
	final int endTime;

	TimestampTask(int startTime, int endTime) {
		this.startTime = startTime;
		this.endTime = endTime;
	}

	@Override
	public void run() {
		try {
			long lastResumeTime = startTime;
            long lastPauseTime = endTime;
			if (exFrac.vibrationPattern == null) {
				exFrac.vibrationPattern = new ArrayList<Long>();
			}
			// Drop the last recorded pair before appending a new one
			if (exFrac.wasResumed) {
                // Two last-element removals drop one pair; with fewer than two entries this
                // throws, and the catch only logs.
                exFrac.vibrationPattern.remove(exFrac.vibrationPattern.size() - 1);
                exFrac.vibrationPattern.remove(exFrac.vibrationPattern.size() - 1);
                exFrac.wasResumed = false;
			}

			if (exFrac.vibrationPattern.size() == 0) {
                exFrac.lastResumeTime = lastResumeTime;
                // With an empty list, times 500 and 800 give [0, 800]; a later 900 and 1200 give
                // [0, 800, 900, 1200].
                exFrac.vibrationPattern.add(Long.valueOf(0L));
			} else {
                exFrac.vibrationPattern.add(Long.valueOf(lastResumeTime));
			}
            exFrac.vibrationPattern.add(Long.valueOf(lastPauseTime));
		} catch (Exception ex) {

			Logger.info(StringDecryptor.decryptWithSeed(new byte[] { }, (byte) 8, new byte[] { }),
					StringDecryptor.decryptWithSeed(new byte[] { }, (byte) 8, new byte[] { }) + ex.getMessage());

			Logger.info(StringDecryptor.decryptWithSeed(new byte[] { }, (byte) 8, new byte[] { }), ex.getMessage());

		}
	}
}
