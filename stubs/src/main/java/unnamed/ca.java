package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's NBTTagList: tags of one type, in order.
 */
public class ca extends cf {

    private final List<cf> tags = new ArrayList<cf>();

    byte getId() {
        return 9;
    }

    void write(DataOutput out) throws IOException {
        out.writeByte(tags.isEmpty() ? 1 : tags.get(0).getId());
        out.writeInt(tags.size());
        for (cf tag : tags) {
            tag.write(out);
        }
    }

    void load(DataInput in) throws IOException {
        byte id = in.readByte();
        for (int n = in.readInt(); n > 0; n--) {
            tags.add(cf.read(id, in));
        }
    }

    public cf b() {
        ca copy = new ca();
        for (cf tag : tags) {
            copy.a(tag.b());
        }
        return copy;
    }

    /** appendTag */
    public void a(cf tag) {
        tags.add(tag);
    }

    /** removeTag */
    public cf a(int index) {
        return tags.remove(index);
    }

    /** tagAt */
    public cf b(int index) {
        return tags.get(index);
    }

    /** tagCount */
    public int c() {
        return tags.size();
    }
}
