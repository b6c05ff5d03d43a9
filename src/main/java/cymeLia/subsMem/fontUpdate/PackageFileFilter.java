package cymeLia.subsMem.fontUpdate;

import java.io.File;
import java.io.FilenameFilter;

// Accepts the files in a folder whose names carry the app's package name.
class PackageFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        String packageName = setterNameStream.poCharacterCommon();
        return packageName != null && name.contains(packageName);
    }
}
