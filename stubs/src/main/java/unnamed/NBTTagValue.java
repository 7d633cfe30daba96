package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Stand-in for the host's byte, short, int and int array tags (ids 1, 2, 3 and 11).
 */
class NBTTagValue extends cf {

    private final byte id;
    final Object value;

    NBTTagValue(int id, Object value) {
        this.id = (byte) id;
        this.value = value;
    }

    byte getId() {
        return id;
    }

    void write(DataOutput out) throws IOException {
        if (id == 1) {
            out.writeByte((Byte) value);
        } else if (id == 2) {
            out.writeShort((Short) value);
        } else if (id == 3) {
            out.writeInt((Integer) value);
        } else {
            int[] array = (int[]) value;
            out.writeInt(array.length);
            for (int n : array) {
                out.writeInt(n);
            }
        }
    }

    static NBTTagValue read(byte id, DataInput in) throws IOException {
        if (id == 1) {
            return new NBTTagValue(id, in.readByte());
        } else if (id == 2) {
            return new NBTTagValue(id, in.readShort());
        } else if (id == 3) {
            return new NBTTagValue(id, in.readInt());
        } else if (id == 11) {
            int[] array = new int[in.readInt()];
            for (int n = 0; n < array.length; n++) {
                array[n] = in.readInt();
            }
            return new NBTTagValue(id, array);
        }
        // Only ids 1, 2, 3 and 11 are read here. The game also reads long, float, double and byte
        // array tags (ids 4 to 7), which throw in this stub.
        throw new IOException("Unknown tag type " + id);
    }

    public cf b() {
        return new NBTTagValue(id, value instanceof int[] ? ((int[]) value).clone() : value);
    }
}
