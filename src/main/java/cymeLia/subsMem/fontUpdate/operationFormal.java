package cymeLia.subsMem.fontUpdate;

// Owner of Point2f; the tree names none of its members.
class operationFormal {
}
