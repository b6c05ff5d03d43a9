/*
 * When a sample loads with status 0, looks up the effect waiting on that sample id and plays it
 * with the stored settings. It stores the stream id first and then wakes threads waiting on the
 * pending object, so they see that id. Failed loads and unknown ids are ignored.
 */
package cymeLia.subsMem.fontUpdate;

import android.media.SoundPool;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final SoundEffects owner;

	public SoundLoadListener(SoundEffects effects) {
		this.owner = effects;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		if (status == 0) {
			PendingEffect pending = owner.loadingSamples.get(sampleId);
			if (pending != null) {
				pending.streamId = owner.playEffect(pending.path, sampleId, pending.loop, pending.pitch, pending.pan, pending.gain);
				synchronized (pending) {
					pending.notifyAll();
				}
			}
		}
	}
}
