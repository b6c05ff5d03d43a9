package cymeLia.subsMem.fontUpdate;

import android.media.SoundPool;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final SoundEffects owner;

	public SoundLoadListener(SoundEffects sl) {
		this.owner = sl;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		if (status == 0) {
			PendingEffect se = (PendingEffect) owner.loadingSamples.get(sampleId);
			if (se != null) {
				se.index = owner.playEffect(se.text, sampleId, se.bold, se.left, se.top, se.width);
				synchronized (se) {
					se.notifyAll();
				}
			}
		}
	}
}
