/*
 * Consumer of ad controllers whose accept does nothing, so subclasses such as ViewSetupConsumer
 * override only accept.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import androidx.core.util.Consumer;

import ads.popup.PopupAdController;

public class NoOpAdConsumer implements Consumer<PopupAdController> {

    @Override
    public void accept(PopupAdController ad) {
    }
}
