package library.stats.ranking.model;

import ads.popup.TaskStats;

/** A network's ranking counters: the ads' TaskStats under the name the ranking store uses. */
public class ItemStat extends TaskStats {
    public ItemStat(String name, int count) {
        super(name, count);
    }
}
