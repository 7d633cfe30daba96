package unnamed;

/**
 * Stand-in for the host's player: 36 inventory places behind a container laid out as the
 * inventory screen shows them, three rows and the hotbar; the container open now (that one unless
 * another is open); and its capabilities.
 */
public class EntityPlayer {

    public final lt inventory = new lt(36);
    public final tj inventoryContainer = new tj();
    public tj openContainer = inventoryContainer;
    public final PlayerCapabilities capabilities = new PlayerCapabilities();

    public EntityPlayer() {
        for (int n = 0; n < 36; n++) {
            inventoryContainer.a(new ul(inventory, n, 8 + n % 9 * 18, n < 27 ? 84 + n / 9 * 18 : 142));
        }
    }
}
