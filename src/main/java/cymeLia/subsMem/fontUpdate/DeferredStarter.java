/*
 * When run, turns fonts on through setterNameStream and then passes 0 to
 * featureDelegationLink.insInterpreterAssignment.
 */
package cymeLia.subsMem.fontUpdate;

class DeferredStarter
        implements Runnable {
    @Override
    public void run() {
        setterNameStream.setFontsEnabled(true);
        featureDelegationLink.insInterpreterAssignment(0);
    }
}
