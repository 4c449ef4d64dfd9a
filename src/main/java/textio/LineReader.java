package textio;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads newline-terminated lines from a file stream into a reusable 8192-byte buffer. Access is
 * serialized by locking the stream itself.
 */
public final class LineReader implements Closeable {
  public final FileInputStream stream;
  public byte[] buffer;
  public int pos;
  public int end;
  public final Charset charset;

  public LineReader(FileInputStream stream, Charset charset) {
    if (charset == null) {
      // A null charset ends up as a NullPointerException.
      throw null;
    }

    // Any charset other than StandardCharsets.US_ASCII is rejected, so decoding always uses that one
    // charset.
    if (!charset.equals(StandardCharsets.US_ASCII)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }

    this.stream = stream;
    this.charset = charset;
    this.buffer = new byte[8192];
  }

  public final String readLine() throws IOException {

    synchronized (stream) {
      byte[] currentBuffer;

      // close() nulls the buffer, so a null buffer here means the reader was closed.
      if ((currentBuffer = buffer) == null) throw new IOException("LineReader is closed");
      if (pos >= end) {
        // Fill buffer
        int n = stream.read(currentBuffer, 0, currentBuffer.length);
        // End of stream with nothing buffered throws EOFException instead of returning null.
        if (n == -1) throw new EOFException();
        end = n;
        pos = 0;
      }

      int i;
      // Search for newline
      for (i = pos; i != end; ++i) {
        if (buffer[i] == '\n') {
          // Leave out a '\r' right before the newline
          int n = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
          String line = n != pos
                  ? new String(buffer, pos, n - (pos), charset.name())
                  : "";
          // The next call starts right after the newline.
          pos = i + 1;
          return line;
        }
      }

      // Didn't find newline
      // Collect what is buffered and keep reading until a newline shows up.
      // Its text drops one trailing '\r', as the newline search above does.
      ByteArrayOutputStream out = new ByteArrayOutputStream((end - (pos)) + 80) {
        @Override
        public String toString() {
          int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
          return new String(buf, 0, length, charset);
        }
      };
      while (true) {
        out.write(buffer, pos, end - (pos));
        // end is set to -1 so that, if the read below throws, the next call refills instead of
        // re-reading data already copied into out.
        end = -1;
        // Read more
        int n = stream.read(buffer, 0, buffer.length);
        // A final line with no trailing newline is dropped: its bytes are in out, but EOFException
        // is thrown.
        if (n == -1) throw new EOFException();
        end = n;
        pos = 0;

        // Search for newline
        for (i = 0; i != end; ++i) {
          if (buffer[i] == '\n') {
            // Keep the new segment if not empty
            if (i != pos) out.write(buffer, pos, i - (pos));
            pos = i + 1;
            // Return the line
            return out.toString();
          }
        }

      }
    }
  }

  @Override
  public final void close() throws IOException {
    synchronized (stream) {
      if (buffer != null) {
        buffer = null;
        stream.close();
      }
    }
  }
}
