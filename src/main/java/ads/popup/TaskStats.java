package ads.popup;

import android.annotation.SuppressLint;

import app.codec.StringDecryptor;

/**
 * <p>Per-key counters and rates, ordered by score.</p>
 *
 */
@SuppressLint("NamingConventionWarning")
public class TaskStats implements Comparable<TaskStats> {

    private int count;
    private double rate; //count / time window
    private double score; //    score = ( total / timeWindow ) - rate
    private int total;
    private String name;
    private boolean active;


    public TaskStats(String name) {
        this(name, 0, true);

    }

    public TaskStats(String name, int count) {

        this(name, count, false);
    }

    public TaskStats(String name, int count, boolean active) {

        this.name = name;
        this.count = count;
        this.active = active;

        this.rate = 0;
        this.score = 0;
        this.total = 0;
    }

    public double getRate() {
        return rate;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Computes the score as the total per time window minus the rate.
     */
    public void updateScore(double timeWindow) {
        double tmpRate = 0;
        if(timeWindow > 0) {
            tmpRate = total / timeWindow;
        }

        this.score = tmpRate - this.rate;

    }

    /**
     * Order in ascending order of score.
     */
    @Override
    public int compareTo(TaskStats taskStats) {
        if (taskStats.getScore() > this.getScore()) {
            return -1;
        }
        if (taskStats.getScore() == this.getScore()) {
            return 0;
        }
        return 1;
    }

    //reset the stats
    public void reset() {
        this.count = 0;
        this.active = true;
    }

    public int getCount() {
        return count;
    }


    public boolean isActive() {
        return active;
    }

    public double getScore() {
        return score;
    }

    //rate is count per time window, or 0 when the window is not positive
    public void updateRate(double timeWindow) {
        if(timeWindow > 0) {
            this.rate  = this.count / timeWindow;
        } else {
            this.rate = 0;
        }
    }

    //set the count and mark it as not active.
    public void setInactiveCount(int initialCount) {
        this.count = initialCount;
        this.active = false;
    }

    @Override
    public String toString() {
        return ( getName() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -70, new byte[]{}) + getCount()
                + StringDecryptor.decryptSeededFirst((byte) -70, new byte[]{}, new byte[]{}) + getRate()
                + StringDecryptor.decryptSeededFirst((byte) -70, new byte[]{}, new byte[]{}) + getScore()
                + StringDecryptor.decryptSeededFirst((byte) -70, new byte[]{}, new byte[]{}) + getTotal()
                + StringDecryptor.decryptSeededFirst((byte) -70, new byte[]{}, new byte[]{}) );
    }

    /** Sets the count from the engine's figures; the same as setInactiveCount. */
    public void updateCount(int count) {
        setInactiveCount(count);
    }

    public void incrementTotal() {
        this.total++;
    }

    public String getName() {
        return name;
    }


}
