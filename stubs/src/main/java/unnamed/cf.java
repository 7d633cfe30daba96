package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Stand-in for the host's NBTBase: a tag that writes and reads itself in the NBT binary form.
 */
public abstract class cf {

    abstract byte getId();

    abstract void write(DataOutput out) throws IOException;

    /** copy */
    public abstract cf b();

    static cf read(byte id, DataInput in) throws IOException {
        if (id == 10) {
            bs compound = new bs();
            compound.load(in);
            return compound;
        } else if (id == 9) {
            ca list = new ca();
            list.load(in);
            return list;
        } else if (id == 8) {
            return new ce("", in.readUTF());
        }
        return NBTTagValue.read(id, in);
    }
}
