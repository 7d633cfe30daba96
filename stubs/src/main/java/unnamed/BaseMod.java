package unnamed;

/**
 * Stand-in for ModLoader's BaseMod: the calls a mod may take from the host.
 */
public abstract class BaseMod {

    public abstract String getVersion();

    public abstract void load();

    public void clientConnect(NetHandlerPlayClient handler) {
    }

    public void clientDisconnect(NetHandlerPlayClient handler) {
    }

    public void keyboardEvent(KeyBinding keyBinding) {
    }

    public void serverCustomPayload(NetServerHandler serverHandler, dk packet) {
    }
}
