package cymeLia.subsMem.fontUpdate;

// Handed to a game-controller plug-in (InputCallback.setListener); the tree calls none of its members.
public interface GameInputListener {
}
