package unnamed;

/**
 * Stand-in for the host's GameSettings.
 */
public class avy {

    /** advancedItemTooltips */
    public boolean x;
}
