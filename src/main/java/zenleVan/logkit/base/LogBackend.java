/*
 * Static log front door: init stores one config and a printer array, and every level method (with
 * an optional throwable appended as a stack trace) funnels into println, which drops lines below
 * the config's level and hands the rest to each printer with the config's tag. Nothing is printed
 * until init has run.
 */
package zenleVan.logkit.base;

import android.util.Log;

import zenleVan.common.log.printer.LogPrinter;

/**
 * Static log entry point that hands each line to the printers given at init.
 */
public final class LogBackend {
    /**
     * Stays null until init, and println then drops every line.
     */
    private static volatile LoggerConfig config;
    private static volatile LogPrinter[] printers = new LogPrinter[0];

    private LogBackend() {
    }

    public static void init(LoggerConfig loggerConfig, LogPrinter... logPrinters) {
        config = loggerConfig;
        printers = logPrinters;
    }

    public static void verbose(String message) {
        println(Log.VERBOSE, message);
    }

    public static void verbose(String message, Throwable throwable) {
        println(Log.VERBOSE, withStackTrace(message, throwable));
    }

    public static void debug(String message) {
        println(Log.DEBUG, message);
    }

    public static void debug(String message, Throwable throwable) {
        println(Log.DEBUG, withStackTrace(message, throwable));
    }

    public static void info(String message) {
        println(Log.INFO, message);
    }

    public static void info(String message, Throwable throwable) {
        println(Log.INFO, withStackTrace(message, throwable));
    }

    public static void warn(String message) {
        println(Log.WARN, message);
    }

    public static void warn(String message, Throwable throwable) {
        println(Log.WARN, withStackTrace(message, throwable));
    }

    public static void error(String message) {
        println(Log.ERROR, message);
    }

    public static void error(String message, Throwable throwable) {
        println(Log.ERROR, withStackTrace(message, throwable));
    }

    private static String withStackTrace(String message, Throwable throwable) {
        // Puts the throwable's stack trace text on the lines after the message.
        return message + '\n' + Log.getStackTraceString(throwable);
    }

    private static void println(int level, String message) {
        // Read once into a local so the level check and the tag come from the same config even if
        // init runs meanwhile.
        LoggerConfig current = config;
        // Levels follow android.util.Log order: with logLevel WARN (5), debug (3) is dropped and
        // error (6) passes; the builder's VERBOSE (2) lets every level through.
        if (current == null || level < current.logLevel) {
            return;
        }
        for (LogPrinter printer : printers) {
            printer.println(level, current.tag, message);
        }
    }
}
