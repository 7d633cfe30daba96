package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stand-in for the host's Packet: a stack on the wire as its id (-1 for none), count, damage and
 * its tags, gzipped behind their length (-1 for none).
 */
public class ei {

    /** writeItemStack */
    public static void a(wm stack, DataOutputStream out) throws IOException {
        if (stack == null) {
            out.writeShort(-1);
            return;
        }
        out.writeShort(stack.c);
        out.writeByte(stack.a);
        out.writeShort(stack.k());
        if (stack.d == null) {
            out.writeShort(-1);
        } else {
            ByteArrayOutputStream tags = new ByteArrayOutputStream();
            CompressedStreamTools.writeCompressed(stack.d, tags);
            out.writeShort(tags.size());
            tags.writeTo(out);
        }
    }

    public static wm readItemStack(DataInputStream in) throws IOException {
        short id = in.readShort();
        if (id < 0) {
            return null;
        }
        wm stack = new wm(id, in.readByte(), in.readShort());
        short length = in.readShort();
        if (length >= 0) {
            byte[] tags = new byte[length];
            in.readFully(tags);
            stack.d = CompressedStreamTools.readCompressed(new java.io.ByteArrayInputStream(tags));
        }
        return stack;
    }
}
