package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the host's CompressedStreamTools: a compound as a gzipped, unnamed root tag.
 */
public class CompressedStreamTools {

    public static bs readCompressed(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new GZIPInputStream(in));
        try {
            if (data.readByte() != 10) {
                throw new IOException("Root tag must be a compound");
            }
            // The root's name is read and dropped, and writeCompressed writes it as empty, where
            // the game keeps the root compound's own name.
            data.readUTF();
            return (bs) cf.read((byte) 10, data);
        } finally {
            data.close();
        }
    }

    public static void writeCompressed(bs compound, OutputStream out) throws IOException {
        DataOutputStream data = new DataOutputStream(new GZIPOutputStream(out));
        try {
            data.writeByte(10);
            data.writeUTF("");
            compound.write(data);
        } finally {
            data.close();
        }
    }
}
