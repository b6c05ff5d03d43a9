package cymeLia.subsMem.fontUpdate;

import android.media.SoundPool;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final FontPreferences owner;

	public SoundLoadListener(FontPreferences sl) {
		this.owner = sl;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		if (status == 0) {
			GlyphRun se = (GlyphRun) owner.loadingSamples.get(sampleId);
			if (se != null) {
				se.index = owner.playEffect(se.text, sampleId, se.bold, se.left, se.top, se.width);
				synchronized (se) {
					se.notifyAll();
				}
			}
		}
	}
}
