package unnamed;

/**
 * Stand-in for the host's player capabilities: whether the player is in creative mode.
 */
public class PlayerCapabilities {

    public boolean isCreativeMode;
}
