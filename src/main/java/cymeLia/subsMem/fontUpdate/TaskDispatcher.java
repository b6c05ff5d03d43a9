/*
 * Interface whose methods take either a Runnable or a pair of key and value strings.
 */
package cymeLia.subsMem.fontUpdate;

public interface TaskDispatcher {
    void post(Runnable runnable);
    void postMessage(String key, String value);
    void dispatch(Runnable runnable);
    void dataMemberwise(String key, String value);
}
