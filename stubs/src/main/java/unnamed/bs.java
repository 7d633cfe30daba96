package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host's NBTTagCompound: named tags. A missing key reads as 0, "", an empty
 * array, compound or list.
 */
public class bs extends cf {

    private final Map<String, cf> tags = new LinkedHashMap<String, cf>();

    byte getId() {
        return 10;
    }

    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, cf> tag : tags.entrySet()) {
            out.writeByte(tag.getValue().getId());
            out.writeUTF(tag.getKey());
            tag.getValue().write(out);
        }
        out.writeByte(0);
    }

    void load(DataInput in) throws IOException {
        for (byte id = in.readByte(); id != 0; id = in.readByte()) {
            String key = in.readUTF();
            tags.put(key, cf.read(id, in));
        }
    }

    public cf b() {
        bs copy = new bs();
        for (Map.Entry<String, cf> tag : tags.entrySet()) {
            copy.a(tag.getKey(), tag.getValue().b());
        }
        return copy;
    }

    /** getTags */
    public Collection c() {
        return tags.values();
    }

    /** setTag */
    public void a(String key, cf tag) {
        tags.put(key, tag);
    }

    /** setByte */
    public void a(String key, byte value) {
        tags.put(key, new NBTTagValue(1, value));
    }

    /** setShort */
    public void a(String key, short value) {
        tags.put(key, new NBTTagValue(2, value));
    }

    /** setInteger */
    public void a(String key, int value) {
        tags.put(key, new NBTTagValue(3, value));
    }

    /** setIntArray */
    public void a(String key, int[] value) {
        tags.put(key, new NBTTagValue(11, value));
    }

    /** setString */
    public void a(String key, String value) {
        tags.put(key, new ce(key, value));
    }

    /** setBoolean */
    public void a(String key, boolean value) {
        a(key, (byte) (value ? 1 : 0));
    }

    /** hasKey */
    public boolean b(String key) {
        return tags.containsKey(key);
    }

    /** removeTag */
    public void o(String key) {
        tags.remove(key);
    }

    /**
     * A key that holds a string, list or compound gives the default, and the number getters
     * convert whatever number type is stored; the game's getters throw on a tag of the wrong type.
     */
    private Object value(String key, Object missing) {
        return tags.get(key) instanceof NBTTagValue ? ((NBTTagValue) tags.get(key)).value : missing;
    }

    /** getByte */
    public byte c(String key) {
        return ((Number) value(key, 0)).byteValue();
    }

    /** getShort */
    public short d(String key) {
        return ((Number) value(key, 0)).shortValue();
    }

    /** getInteger */
    public int e(String key) {
        return ((Number) value(key, 0)).intValue();
    }

    /** getIntArray */
    public int[] k(String key) {
        return (int[]) value(key, new int[0]);
    }

    /** getBoolean */
    public boolean n(String key) {
        return c(key) != 0;
    }

    /** getString */
    public String i(String key) {
        return b(key) ? ((ce) tags.get(key)).a : "";
    }

    /** getCompoundTag */
    public bs l(String key) {
        return b(key) ? (bs) tags.get(key) : new bs();
    }

    /** getTagList */
    public ca m(String key) {
        return b(key) ? (ca) tags.get(key) : new ca();
    }
}
