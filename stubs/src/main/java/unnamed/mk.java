package unnamed;

/**
 * Stand-in for the host's Potion: the potions' names by id, and durations as text.
 */
public class mk {

    static final String[] names = {null, "Speed", "Slowness", "Haste", "Mining Fatigue", "Strength",
            "Instant Health", "Instant Damage", "Jump Boost", "Nausea", "Regeneration", "Resistance",
            "Fire Resistance", "Water Breathing", "Invisibility", "Blindness", "Night Vision", "Hunger",
            "Weakness", "Poison", "Wither"};

    /** getDurationString: minutes:seconds, at 20 ticks a second. */
    public static String a(ml effect) {
        int seconds = effect.b() / 20;
        return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
    }
}
