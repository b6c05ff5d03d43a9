/*
 * Holds one log call's timestamp, level, tag and message while it waits in the writer's queue.
 */
package zenleVan.signalInitializationFlu.logging;

class LogEntry {
  long timestamp;
  int level;
  String tag;
  String message;

  LogEntry(long timestamp, int level, String tag, String message) {
    this.timestamp = timestamp;
    this.level = level;
    this.tag = tag;
    this.message = message;
  }
}
