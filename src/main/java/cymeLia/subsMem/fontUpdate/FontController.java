package cymeLia.subsMem.fontUpdate;

// Owner of EnableFontsTask; the tree names none of its members.
class FontController {
}
