/*
 * Keeps named item counts in six parallel lists (hourly, daily, monthly, yearly, all-time and
 * saved) and returns ranked copies of them. recordCount updates or appends an ItemStat for the
 * name in each list. Before that, it loads the saved list from a key-value store if the list is
 * empty, and afterwards it writes the saved list back as a JSON object of name to count. Each
 * getter passes one list through rankItems, which drops zero counts, shares rate and score totals
 * across the remaining stats, and sorts them. setLimit should be called before ranking because
 * active stats add the limit to the rate total.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.text.TextUtils;

import library.stats.ranking.model.ItemStat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import cymeLia.subsMem.fontUpdate.setterNameStream;

import org.json.JSONObject;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.core.config.ConfigRegistry;
import zenleVan.signalInitializationFlu.core.storage.KeyValueStore;
import zenleVan.signalInitializationFlu.logging.Logger;

public class RankingStore {
    public static final String LOG_TAG = StringDecryptor.decrypt(
        new byte[]{}
        ,
        new byte[]{},
        (byte) -87
    );
    /**
     * saveToStorage writes under this key and loadFromStorage reads it back, so changing it leaves
     * earlier stored counts unread.
     */
    private static final String STORAGE_KEY = StringDecryptor.decode(
        new byte[]{}
        ,
        (byte) -87,
        new byte[]{}
    );
    private static final String PREFS_NAME = StringDecryptor.decrypt(
        new byte[]{}
        ,
        new byte[]{},
        (byte) -87
    );

    /**
     * Stays 0 until setLimit is called, and while it is 0 active stats add nothing to the rate
     * total in rankItems.
     */
    private int limit;

    /**
     * A list holds at most one ItemStat per name as long as entries are added only through
     * recordCount, because it appends only when updateIfPresent finds no match.
     */
    private ArrayList<ItemStat> dailyList, hourlyList, monthlyList, yearlyList, allTimeList, savedList;

    public RankingStore() {
        dailyList = new ArrayList<>();
        hourlyList = new ArrayList<>();
        monthlyList = new ArrayList<>();
        yearlyList = new ArrayList<>();
        allTimeList = new ArrayList<>();
        savedList = new ArrayList<>();
    }

    /**
     * Serializes the list as a JSON object of name to count, so a repeated name keeps only the
     * last count put. Any exception is logged and swallowed.
     */
    private void saveToStorage(ArrayList<ItemStat> array) {
        try {
            Logger.info(LOG_TAG, StringDecryptor.decode(
                new byte[]{}
                ,
                (byte) -87,
                new byte[]{}
            ) + array);
            JSONObject json = new JSONObject();
            for (ItemStat stats : array) {
                Logger.info(LOG_TAG, StringDecryptor.decrypt(
                    new byte[]{}
                    ,
                    new byte[]{},
                    (byte) -87
                ) + stats.getName() + StringDecryptor.unscramble(
                    (byte) -87,
                    new byte[]{}
                    ,
                    new byte[]{}
                ) + stats.getCount());
                json.put(stats.getName(), stats.getCount());
            }
            // An empty list skips the write, so whatever was stored earlier under STORAGE_KEY
            // stays in place.
            if (!array.isEmpty()) {
                Logger.info(LOG_TAG, StringDecryptor.decode(
                    new byte[]{}
                    ,
                    (byte) -87,
                    new byte[]{}
                ) + json.toString());
                setterNameStream.stackInfrLoop(
                    STORAGE_KEY, json.toString()
                );
            }
        } catch (Exception ex) {
            Logger.info(LOG_TAG, StringDecryptor.decode(
                new byte[]{}
                ,
                (byte) -87,
                new byte[]{}
            ) + ex.toString());
        }
    }

    /**
     * Returns a new list. A null store or an empty or missing value gives an empty list. A value
     * that is not an int makes getInt throw, which is caught, and the entries parsed before it are
     * still returned.
     */
    private ArrayList<ItemStat> loadFromStorage() {
        ArrayList<ItemStat> array = new ArrayList<>();

        try {
            KeyValueStore store = ConfigRegistry.getConfigValues(PREFS_NAME);

            String data = (store != null)
                ? store.getString(STORAGE_KEY, null)
                : null;

            Logger.info(LOG_TAG, StringDecryptor.decrypt(
                new byte[]{}
                ,
                new byte[]{},
                (byte) -87
            ) + data);
            if (!TextUtils.isEmpty(data)) {

                JSONObject json = new JSONObject(data);
                Iterator<String> keys = json.keys();

                while (keys.hasNext()) {
                    String name = keys.next();
                    int count = json.getInt(name);

                    array.add(new ItemStat(name, count));
                }
            }
        } catch (Exception ex) {
            Logger.info(LOG_TAG, StringDecryptor.decode(
                new byte[]{}
                ,
                (byte) -87,
                new byte[]{}
            ) + ex.toString());
        }
        return array;
    }

    /**
     * Resets each stat in place: list sizes stay the same and nothing is written to storage.
     */
    private void resetItems(ArrayList<ItemStat> array) {
        for (int t = 0; t < array.size(); t++) {
            ItemStat temp = array.get(t);
            temp.reset();
        }
    }

    /**
     * The returned list is new but holds the same ItemStat objects, so updateRate and updateScore
     * also change the stats kept in the source list.
     */
    private ArrayList<ItemStat> rankItems(ArrayList<ItemStat> array) {
        ArrayList<ItemStat> temp = new ArrayList<>();
        Logger.info(LOG_TAG, StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{},
            (byte) -87
        ) + array);
        temp.clear();
        for (int t = 0; t < array.size(); t++) {
            ItemStat stat = array.get(t);
            if (stat.getCount() > 0) {
                Logger.info(LOG_TAG, StringDecryptor.decode(
                    new byte[]{}
                    ,
                    (byte) -87,
                    new byte[]{}
                ) + stat.toString());
                temp.add(stat);
            }
        }
        double sumOfRate = 0;
        double sumOfScore = 0;
        for (int t = 0; t < temp.size(); t++) {
            ItemStat stat = temp.get(t);
            Logger.info(LOG_TAG, StringDecryptor.decode(
                new byte[]{},
                (byte) -87,
                new byte[]{}
            ) + stat.toString());
            // Example: with limit 10, an active stat with count 4 and an inactive stat with count
            // 6 give sumOfRate 10 + 6 = 16. Entries with count 0 were already filtered out and add
            // nothing.
            sumOfRate += stat.isActive() ? limit : stat.getCount();
            sumOfScore += stat.getTotal();
        }
        for (int t = 0; t < temp.size(); t++) {
            ItemStat stat = temp.get(t);
            Logger.info(LOG_TAG, StringDecryptor.unscramble(
                (byte) -87,
                new byte[]{}
                ,
                new byte[]{}
            ) + stat.toString());
            // Both totals must be complete before any stat is updated, which is why they are
            // summed in a separate earlier pass.
            stat.updateRate(sumOfRate);
            stat.updateScore(sumOfScore);
        }
        // Sorts by ItemStat's own natural ordering.
        Collections.sort(temp);
        Logger.info(LOG_TAG, StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{},
            (byte) -87
        ) + array.toString());
        Logger.info(LOG_TAG, StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{},
            (byte) -87
        ) + temp.toString());
        return temp;
    }

    /**
     * Returns true when no stat has this name, which tells the caller to append a new one. When a
     * match exists, only the first matching stat gets updateCount and the method returns false.
     */
    private boolean updateIfPresent(ArrayList<ItemStat> array, String name, int count) {
        for (ItemStat stat : array) {
            if (stat.getName().equals(name)) {
                stat.updateCount(count);
                return false;
            }
        }
        return true;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public ArrayList<ItemStat> getDaily() {
        return rankItems(dailyList);
    }

    public ArrayList<ItemStat> getYearly() {
        return rankItems(yearlyList);
    }

    public ArrayList<ItemStat> getMonthly() {
        return rankItems(monthlyList);
    }

    /**
     * Applies the same name and count to all six lists, then writes the whole saved list to
     * storage on every call.
     */
    public void recordCount(String name, int count) {
        Logger.warn(LOG_TAG, StringDecryptor.decrypt(
            new byte[]{}
            ,
            new byte[]{},
            (byte) -87
        ) + name + StringDecryptor.decode(
            new byte[]{}
            ,
            (byte) -87,
            new byte[]{}
        ) + count);
        if (this.updateIfPresent(this.monthlyList, name, count)) {
            ItemStat stat = new ItemStat(name, count);
            monthlyList.add(stat);
        }
        if (this.updateIfPresent(this.hourlyList, name, count)) {
            ItemStat stat = new ItemStat(name, count);
            hourlyList.add(stat);
        }
        if (this.updateIfPresent(this.dailyList, name, count)) {
            ItemStat stat = new ItemStat(name, count);
            this.dailyList.add(stat);
        }
        // The stored counts are loaded before the saved-list update. Otherwise an empty savedList
        // would be passed to saveToStorage holding only this call's name.
        if (savedList.isEmpty()) {
            savedList.addAll(loadFromStorage());
        }
        if (this.updateIfPresent(this.savedList, name, count)) {
            ItemStat stat = new ItemStat(name, count);
            this.savedList.add(stat);
        }
        if (this.updateIfPresent(this.yearlyList, name, count)) {
            ItemStat stat = new ItemStat(name, count);
            this.yearlyList.add(stat);
        }
        if (this.updateIfPresent(this.allTimeList, name, count)) {
            ItemStat stat = new ItemStat(name, count);
            this.allTimeList.add(stat);
        }
        this.saveToStorage(savedList);
    }

    /**
     * Loads lazily. If storage holds nothing, the list stays empty and the load is retried on each
     * call.
     */
    public ArrayList<ItemStat> getSaved() {
        if (savedList.isEmpty()) {
            savedList.addAll(loadFromStorage());
        }
        return this.rankItems(savedList);
    }

    public ArrayList<ItemStat> getHourly() {
        return rankItems(this.hourlyList);

    }

    /**
     * Resets stats in all six lists without removing them, and the saved list is not written back
     * afterwards.
     */
    public void resetAll() {
        resetItems(hourlyList);
        resetItems(dailyList);
        resetItems(monthlyList);
        resetItems(yearlyList);
        resetItems(allTimeList);
        resetItems(savedList);
    }
}
