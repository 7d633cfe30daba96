package unnamed;

/**
 * Stand-in for the host's Packet250CustomPayload: bytes sent on a named channel.
 */
public class dk {

    public String channel;
    public byte[] data;

    public dk(String channel, byte[] data) {
        this.channel = channel;
        this.data = data;
    }
}
