package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's client network handler: packets sent wait here until the host's next
 * tick hands them to the server side.
 */
public class NetHandlerPlayClient {

    private final List<dk> sent = new ArrayList<dk>();

    /** addToSendQueue */
    public void c(dk packet) {
        sent.add(packet);
    }

    public List<dk> takeSent() {
        List<dk> packets = new ArrayList<dk>(sent);
        sent.clear();
        return packets;
    }
}
