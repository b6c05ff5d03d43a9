package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SplashBitmapCallback implements BitmapCallback {
    final SplashAdView splashAdView;
    final ImageView imageView;

    SplashBitmapCallback(final SplashAdView splashAdView, final ImageView imageView) {
        this.splashAdView = splashAdView;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap) {
        if (bitmap == null) {
            this.imageView.setBackgroundColor(Color.parseColor(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0])));
            return;
        }
        Logger.warn(StringDecryptor.decode((byte) -1, new byte[0], new byte[0]), StringDecryptor.decode((byte) -1, new byte[0], new byte[0]) + this.imageView.toString());
        this.imageView.setImageDrawable(new BitmapDrawable(this.splashAdView.activity.getResources(), bitmap));
    }
}
