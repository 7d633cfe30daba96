package unnamed;

/**
 * Stand-in for the host's server-side network handler of one player.
 */
public class NetServerHandler {

    public final EntityPlayer playerEntity;

    public NetServerHandler(EntityPlayer player) {
        playerEntity = player;
    }
}
