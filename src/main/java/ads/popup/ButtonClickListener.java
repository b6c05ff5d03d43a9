/*
 * Listens for clicks, logs a warning, and forwards each click to a captured Button by calling its
 * performClick. That makes the Button's own click handling run as if it had been tapped directly.
 */
package ads.popup;

import android.view.View;
import android.widget.Button;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ButtonClickListener implements View.OnClickListener {

        final NativeAdRenderer owner;
        /**
         * This is the target of the forwarded click; the view actually clicked (v) is ignored.
         */
        final Button button;
        ButtonClickListener(NativeAdRenderer owner, Button button) {
            this.owner = owner;
            this.button = button;
        }

        @Override
        public void onClick(View v) {
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -110), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -110, new byte[]{}));
            button.performClick();
        }
    }
