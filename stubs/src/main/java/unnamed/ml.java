package unnamed;

/**
 * Stand-in for the host's PotionEffect.
 */
public class ml {

    private final int id, duration, amplifier;

    public ml(int id, int duration, int amplifier) {
        this.id = id;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** getPotionID */
    public int a() {
        return id;
    }

    /** getDuration, in ticks */
    public int b() {
        return duration;
    }

    /** getAmplifier */
    public int c() {
        return amplifier;
    }

    /** getEffectName: the key bo.a translates. */
    public String f() {
        return mk.names[id];
    }
}
