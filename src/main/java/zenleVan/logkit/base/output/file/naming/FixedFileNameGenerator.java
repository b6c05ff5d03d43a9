package zenleVan.logkit.base.output.file.naming;

import zenleVan.common.log.printer.file.naming.FileNameGenerator;

/**
 * One fixed log file name (the session tag) for every line.
 */
public class FixedFileNameGenerator implements FileNameGenerator {
    private final String fileName;

    public FixedFileNameGenerator(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public boolean isFileNameChangeable() {
        return false;
    }

    @Override
    public String generateFileName(int logLevel, long timestamp) {
        return fileName;
    }
}
