package zenleVan.common.log.printer.file.naming;

/**
 * Names the log file that a line is written to.
 */
public interface FileNameGenerator {
    // True when the name may differ from one line to the next, so it is asked for each line
    boolean isFileNameChangeable();

    String generateFileName(int logLevel, long timestamp);
}
