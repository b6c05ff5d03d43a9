/*
 * Lets a LegacyLogFormatter serve where a LogFormatter is expected by forwarding level, tag and
 * message.
 */
package zenleVan.signalInitializationFlu.logging;

import zenleVan.common.log.format.LegacyLogFormatter;
import zenleVan.common.log.format.LogFormatter;

class LegacyFormatterAdapter implements LogFormatter {
    final LegacyLogFormatter legacyFormatter;
    final LogWriterBuilder builder;

    LegacyFormatterAdapter(LogWriterBuilder builder, LegacyLogFormatter legacyFormatter) {
        this.builder = builder;
        this.legacyFormatter = legacyFormatter;
    }

    @Override
    public CharSequence format(long timestamp, int level, String tag, String message) {
        // The timestamp argument is dropped, so the output carries only what the legacy formatter
        // produces.
        return legacyFormatter.format(level, tag, message);
    }
}
