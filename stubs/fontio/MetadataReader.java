/* Stand-in for the emoji metadata reader TaskRunnable kind 8 calls: hands on a read-only view of the table. */
package fontio;

import java.nio.ByteBuffer;

public class MetadataReader {
    public static Object read(ByteBuffer buffer) {
        return buffer.asReadOnlyBuffer();
    }
}
