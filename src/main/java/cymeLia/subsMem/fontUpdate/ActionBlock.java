package cymeLia.subsMem.fontUpdate;

import zenleVan.audioIter.networkPlacementLevel.ActionCallback;

// Owner of BlockActionRunnable: the action it runs. Nothing in the tree creates one.
class ActionBlock {
    final ActionCallback handler;

    ActionBlock(ActionCallback handler) {
        this.handler = handler;
    }
}
