/*
 * Runnable that acts only while AdRuntime reports the ACTIVE or READY session state. In that case
 * it walks the TaskStats list from AdRuntime.emptyItems() by index, reading each entry's name and
 * that name's hash code.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.TaskStats;

import java.util.ArrayList;

class ListRefreshTask implements Runnable {
    @Override
    public void run() {
        if (AdRuntime.getState() == SessionState.ACTIVE || AdRuntime.getState() == SessionState.READY) {
            ArrayList<TaskStats> entries = AdRuntime.emptyItems();
            for ( int i = 0; i < entries.size(); i++ ) {
                TaskStats entry = entries.get( i );
                String className = entry.getName();
                int classNameHash = className.hashCode();
            }
        }

    }
}
