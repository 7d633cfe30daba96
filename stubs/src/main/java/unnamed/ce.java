package unnamed;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Stand-in for the host's NBTTagString.
 */
public class ce extends cf {

    /** data */
    public String a;

    /**
     * The name is dropped and null is accepted, where the game's string tag keeps its name and
     * throws on null.
     */
    public ce(String name, String value) {
        a = value;
    }

    byte getId() {
        return 8;
    }

    void write(DataOutput out) throws IOException {
        out.writeUTF(a);
    }

    public cf b() {
        return new ce("", a);
    }
}
