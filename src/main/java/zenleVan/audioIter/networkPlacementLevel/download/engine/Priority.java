/*
 * Download priority levels as int constants, from 0 for low up to 4 for urgent.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

/**
 * 下载任务执行优先级
 *
 */
public class Priority {

    public final static int PRIORITY_LOW = 0;
    public final static int PRIORITY_NORMAL = 1;
    public final static int PRIORITY_HIGH = 2;
    public final static int PRIORITY_IMMEDIATE = 3;
    public final static int PRIORITY_URGENT = 4;
}
