/*
 * Runs a file-request session over one Connection. Requests waiting in pendingOut and pendingOutB
 * are written as small opcode messages and moved to sentOut and sentOutB. Replies are read back
 * piece by piece into each request's buffer. The connect routines (sendPacket, sendMessage,
 * sendCommand, enqueue) install a socket, send the opening and mode messages, put sent but
 * unfinished requests back on their pending queues and announce the XOR key. The polling routines
 * (isReady, tryLock) then send the pending requests and parse input in three stages: a 5-byte
 * response header, a 5-byte payload header, then payload chunks. Parse state lives in
 * headerBuffer, payloadBuffer, currentPacket and chunkProgress and lasts between polls, so one
 * reply may span many calls.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

/**
 * Buffers, queues, xorKey, idleTicks, lastTime, failCount, state and the target fields are not
 * declared here, so they come from ClientSession, and other ClientSession code may read the values
 * set here.
 */
public class SocketFileRequester extends ClientSession {
  static Component sharedComponent;
  /**
   * The current socket, or null when disconnected. The message-writing methods return early on
   * null, and every I/O error path closes it and sets it back to null.
   */
  Connection connection;
  public static long lastTimestamp = 0L;

  /**
   * Closes the socket but keeps the reference, unlike the error paths, so later null checks still
   * pass.
   */
  @Override
  public void close() {
    if (null != this.connection) {
      this.connection.close(-1488728911);
    }
  }

  /**
   * Writes the mode message: opcode 2 when flag is true and 3 otherwise, followed by a zero key in
   * the same layout a file request uses.
   */
  @Override
  public void setMode(boolean flag) {
    if (null == this.connection) {
      return;
    }

    try {
      // Rewinding position lets one outBuffer serve every outgoing message. write sends all of
      // outBuffer.data, not only the bytes just written.
      this.outBuffer.position = 0;
      this.outBuffer.writeByte((flag) ? 2 : 3, 1491295003);
      // Shifting 0L keeps the request key layout: one byte from the upper half, then an int from
      // the lower half.
      this.outBuffer.writeByte((int) ((0L) >> 32), 0);
      this.outBuffer.writeInt((int) (0L), 0);
      this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, 1381744083);
    } catch (IOException e) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;

      this.failCount += 1366363611;
      this.state = -1261887910;
    }
  }

  /**
   * Writes the opening message: opcode 6, a 3-byte value of 3 and a 2-byte zero. The connect
   * routines send the same bytes through sendInitPacketChecked.
   */
  void sendInitPacket() {
    if (null == this.connection) {
      return;
    }

    try {
      this.outBuffer.position = 0;
      this.outBuffer.writeByte(6, 1073327770);
      this.outBuffer.writeMedium(3, (byte) -60);
      this.outBuffer.writeShort(0, -1087048696);
      this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, 594091018);
    } catch (IOException e) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
      this.failCount += 1366363611;
      this.state = -1261887910;
    }
  }

  /**
   * Installs socket as the new connection and restarts the protocol on it. flag picks the mode
   * opcode sent after the opening message. The cast throws ClassCastException for anything that is
   * not a Connection.
   */
  @Override
  public void sendPacket(Object socket, boolean flag) {
    // Any earlier socket is closed first. A failing close is ignored, so the switch always
    // happens.
    if (this.connection != null) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
    }

    this.connection = ((Connection) socket);
    // The opening message goes before the mode message. Both are skipped silently if the new
    // connection is null.
    sendInitPacketChecked(2106937993);
    processInput(flag, (short) -25452);
    // Clearing the positions stops partial header bytes left from the old socket from misaligning
    // the first header read on the new one.
    this.headerBuffer.position = 0;
    this.payloadBuffer.position = 0;
    this.currentPacket = null;
    // Requests already sent go back to their pending queues to be sent again
    CacheFile sentPacket;
    while (null != (sentPacket = (CacheFile) this.sentOut.removeFirst(-358936872))) {
      // The partly filled buffer is dropped, so the reply is rebuilt from its payload header when
      // the request is answered again.
      sentPacket.buffer = null;
      this.pendingOut.addTail(sentPacket, (byte) -11);
    }
    CacheFile sentPacketB;
    while (null != (sentPacketB = (CacheFile) this.sentOutB.removeFirst(-1555877342))) {
      sentPacketB.buffer = null;
      this.pendingOutB.addTail(sentPacketB, (byte) 21);
    }
    // A non-zero key is announced with opcode 4 before any request goes out. Requests are only
    // written later by isReady or tryLock, and every incoming byte is XORed with this key.
    if (0 != this.xorKey) {
      try {
        this.outBuffer.position = 0;
        this.outBuffer.writeByte(4, -160083325);
        this.outBuffer.writeByte(this.xorKey, 304583781);
        this.outBuffer.writeInt(0, -996346341);
        this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, 2065910530);
      } catch (IOException e) {
        try {
          this.connection.close(-1488728911);
        } catch (Exception ignored) {
        }
        this.connection = null;
        this.failCount += 1366363611;
        this.state = -1261887910;
      }
    }

    // Idle time restarts at zero and lastTime is set to now, so the first poll measures from the
    // connect.
    this.idleTicks = 0;
    this.lastTime = Clock.now((byte) 71) * -3320664017146491323L;
  }

  /**
   * Sends the same opening message as sendInitPacket. A RuntimeException is rethrown through
   * ExceptionWrapper with a label string. The int argument is not read.
   */
  void sendInitPacketChecked(int dummy) {
    try {
      if (null == this.connection) {
        return;
      }

      try {
        this.outBuffer.position = 0;
        this.outBuffer.writeByte(6, -284077803);
        this.outBuffer.writeMedium(3, (byte) -34);
        this.outBuffer.writeShort(0, -1087048696);
        this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, -1563966890);
      } catch (IOException e) {
        try {
          this.connection.close(-1488728911);
        } catch (Exception ignored) {
        }
        this.connection = null;
        this.failCount += 1366363611;
        this.state = -1261887910;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, new StringBuilder().append("aft.ah(").append(')').toString());
    }
  }

  /**
   * Sends the mode message (opcode 2 if flag, else 3, with a zero key). The connect routines call
   * it right after the opening message. The short argument is not read.
   */
  @Override
  public void processInput(boolean flag, short dummy) {
    try {
      if (null == this.connection) {
        return;
      }

      try {
        this.outBuffer.position = 0;
        this.outBuffer.writeByte((flag) ? 2 : 3, -256337036);
        this.outBuffer.writeByte((int) ((0L) >> 32), 0);
        this.outBuffer.writeInt((int) (0L), 0);
        this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, 1332090220);
      } catch (IOException e) {
        try {
          this.connection.close(-1488728911);
        } catch (Exception ignored) {
        }
        this.connection = null;
        this.failCount += 1366363611;
        this.state = -1261887910;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, new StringBuilder().append("aft.m(").append(')').toString());
    }
  }

  /**
   * Writes opcode 7 with a zero key. Despite the name, it does not touch the request queues.
   */
  @Override
  public void clearQueue(byte dummy) {
    try {
      if (this.connection == null) {
        return;
      }

      try {
        this.outBuffer.position = 0;
        this.outBuffer.writeByte(7, 736065282);
        this.outBuffer.writeByte((int) ((0L) >> 32), 0);
        this.outBuffer.writeInt((int) (0L), 0);
        this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, -222809378);
      } catch (IOException e) {
        try {
          this.connection.close(-1488728911);
        } catch (Exception ignored) {
        }
        this.connection = null;
        this.failCount += 1366363611;
        this.state = -1261887910;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, new StringBuilder().append("aft.w(").append(')').toString());
    }
  }

  /**
   * Only closes the socket, guarded for null. The reference is kept and the int argument is not
   * read.
   */
  @Override
  public void setTimeout(int dummy) {
    try {
      if (null != this.connection)
        this.connection.close(-1488728911);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, new StringBuilder().append("aft.x(").append(')').toString());
    }
  }

  /**
   * Flushes the connection if there is one. A RuntimeException is wrapped with a label.
   */
  @Override
  public void flushOutput(byte dummy) {
    try {
      if (null != this.connection)
        this.connection.flush(1222322635);
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, new StringBuilder().append("aft.t(").append(')').toString());
    }
  }

  /**
   * Tears the connection down before a reconnect. It drops the socket, raises failCount, sets
   * state to a value different from the one the I/O error paths use, picks a fresh XOR key, and
   * stores newX and newY multiplied by fixed constants in targetX and targetY.
   */
  @Override
  void handleEvent(int newX, int newY) {
    // There is no null check here. If connection is already null, the resulting exception is
    // caught and ignored, like any failure of close.
    try {
      this.connection.close(-1488728911);
    } catch (Exception ignored) {
    }

    this.connection = null;

    this.failCount += 1366363611;
    this.state = -630943955;
    // 1 + random*255 lies in [1, 256), so the int is 1 to 255 and the byte cast maps it into
    // -128..127 without ever giving 0. For example, 0.5 gives 128.5, then 128, then -128. The key
    // is therefore never zero and is announced on the next connect.
    this.xorKey = (byte) (int) (1.0D + Math.random() * 255.0D);
    this.targetX = -1775625045 * newX;
    this.targetY = -1512066721 * newY;
  }

  /**
   * Same teardown as handleEvent and writeHeader: the socket is dropped, a new non-zero key is
   * chosen and the target values are stored.
   */
  @Override
  void onResize(int newX, int newY) {
    try {
      this.connection.close(-1488728911);
    } catch (Exception ignored) {
    }

    this.connection = null;

    this.failCount += 1366363611;
    this.state = -630943955;
    this.xorKey = (byte) (int) (1.0D + Math.random() * 255.0D);
    this.targetX = -1775625045 * newX;
    this.targetY = -1512066721 * newY;
  }

  /**
   * One poll step: updates idle time, writes every pending request, then reads up to 100 rounds of
   * available input. Returns true when nothing more is readable now or the round limit is hit.
   * Returns false only when there is no link while getPrimaryCount or getSecondaryCount is
   * non-zero.
   */
  @Override
  public boolean isReady() {
    if (this.connection != null) {
      long now = Clock.now((byte) -3);
      // elapsed is the time since the previous poll, cut to an int. The cap below limits any
      // single gap to 200 before it is added to the idle total.
      int elapsed = (int) (now - -4883280617273944947L * this.lastTime);
      this.lastTime = now * -3320664017146491323L;
      if (elapsed > 200) {
        elapsed = 200;
      }
      this.idleTicks += elapsed * 398005649;

      // Drop the connection once the idle time exceeds 30000
      if (1077693297 * this.idleTicks > 30000) {
        try {
          this.connection.close(-1488728911);
        } catch (Exception ignored) {
        }
        this.connection = null;
      }
    }

    // Without a connection the session reports ready only when both request counts are zero, so a
    // caller waiting on outstanding requests sees false.
    if (null == this.connection) {
      if ((0 == getPrimaryCount((short) 31475)) && (0 == getSecondaryCount((byte) 9))) {
        return true;
      }

      return false;
    }

    try {
      // Each pending request is written as opcode 1, the high byte of its key, then the low int.
      // It is then added to sentOut so its reply can be matched later.
      for (CacheFile packet = (CacheFile) this.pendingOut.getFirst((byte) -27); null != packet; packet = (CacheFile) this.pendingOut.cursorNext((byte) 65)) {
        this.outBuffer.position = 0;
        this.outBuffer.writeByte(1, 801267828);
        this.outBuffer.writeByte((int) ((-8013638103220417291L * packet.key) >> 32), 0);
        this.outBuffer.writeInt((int) (-8013638103220417291L * packet.key), 0);
        this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, -1322618392);
        this.sentOut.addTail(packet, (byte) -9);
      }

      // Requests in pendingOutB use opcode 0 and go to sentOutB. A reply for one of them carries
      // the top bit set in the header's int.
      for (CacheFile packet = (CacheFile) this.pendingOutB.getFirst((byte) -14); null != packet; packet = (CacheFile) this.pendingOutB.cursorNext((byte) 45)) {
        this.outBuffer.position = 0;
        this.outBuffer.writeByte(0, 422012115);
        this.outBuffer.writeByte((int) ((-8013638103220417291L * packet.key) >> 32), 0);
        this.outBuffer.writeInt((int) (-8013638103220417291L * packet.key), 0);
        this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, -1168982293);
        this.sentOutB.addTail(packet, (byte) -3);
      }

      // At most 100 rounds per call caps the time spent reading even while data keeps arriving.
      // Leftover bytes wait for the next poll.
      for (int attempt = 0; attempt < 100; attempt++) {
        int available = this.connection.available((short) 396);
        // A negative count is treated like a read error and goes to the catch block.
        if (0 > available) {
          throw new IOException();
        }

        if (0 == available) {
          return true;
        }

        // Any incoming data counts as activity, so the idle total restarts.
        this.idleTicks = 0;
        if (null == this.currentPacket) {
          // Read the 5-byte response header that identifies the request
          int count = 5 - -633134039 * this.headerBuffer.position;
          // Only the header bytes still missing are read, capped at what is available, so a header
          // split across polls resumes where it stopped.
          if (count > available) {
            count = available;
          }
          this.connection.read(this.headerBuffer.data, -633134039 * this.headerBuffer.position, count, 133907947);
          // Each byte is XORed in place at the offset it was read to, before position moves past
          // it.
          if (0 != this.xorKey) {
            for (int index = 0; index < count; index++) {
              this.headerBuffer.data[-633134039 * this.headerBuffer.position + index] ^= this.xorKey;
            }
          }

          this.headerBuffer.position += 273987609 * count;
          if (-633134039 * this.headerBuffer.position >= 5) {
            this.headerBuffer.position = 0;
            // The header is one unsigned byte and one int. The int's top bit picks the queue, and
            // its low 31 bits join the byte to form the key. For example, byte 2 with int
            // 0x80000010 means sentOutB and key (2 << 32) + 16 = 8589934608.
            int archive = this.headerBuffer.readUnsignedByte(275397242);
            int group = this.headerBuffer.readInt((short) 255);
            int secondary = (0 != (group & 0x80000000)) ? 1 : 0;
            long key = ((long) archive << 32) + (group & 0x7FFFFFFF);
            // The labelled block lets the sentOutB search end without a match. In both branches
            // currentPacket stays null if no sent request has this key, and with duplicate keys
            // the first match wins.
            search: {
              if (secondary != 0) {
                Iterator iterator = this.sentOutB.iterator();
                CacheFile candidate;
                do {
                  if (!iterator.hasNext()) {
                    break search;
                  }
                  candidate = (CacheFile) iterator.next();
                } while (key != -8013638103220417291L * candidate.key);
                this.currentPacket = candidate;
              } else {
                for (CacheFile candidate : (Iterable<CacheFile>) this.sentOut) {
                  if (key != -8013638103220417291L * candidate.key)
                    continue;
                  this.currentPacket = candidate;
                  break;
                }
              }
            }

            // A reply whose key matches no sent request cannot be placed, so it is handled as an
            // I/O error that drops the connection.
            if (null == this.currentPacket) {
              throw new IOException();
            }

            // chunkProgress restarts at its starting value for a new block, and the header buffer
            // is cleared for the next header.
            this.chunkProgress = 250167179;
            this.headerBuffer.position = 0;
            this.payloadBuffer.position = 0;
          }
        } else {
          // A null buffer means this request's payload header has not been read yet. Otherwise
          // bytes go straight into the buffer.
          Buffer buffer = this.currentPacket.buffer;
          if (null == buffer) {
            // The 5-byte payload header is gathered the same way as the response header, possibly
            // across several polls.
            int count = 5 - -633134039 * this.payloadBuffer.position;

            if (count > available) {
              count = available;
            }
            this.connection.read(this.payloadBuffer.data, -633134039 * this.payloadBuffer.position, count, 133907947);

            if (0 != this.xorKey) {
              for (int index = 0; index < count; index++) {
                this.payloadBuffer.data[-633134039 * this.payloadBuffer.position + index] ^= this.xorKey;
              }
            }

            this.payloadBuffer.position += 273987609 * count;

            if (-633134039 * this.payloadBuffer.position >= 5) {
              this.payloadBuffer.position = 0;
              // compression is one unsigned byte and length an int. Any compression other than
              // NONE adds 4 header bytes, making headerSize 9 instead of 5.
              int compression = this.payloadBuffer.readUnsignedByte(275397242);
              int length = this.payloadBuffer.readInt((short) 255);
              int headerSize = 5;
              Buffer newBuffer;
              if (compression != CompressionType.NONE.getId(1400826520)) {
                headerSize += 4;
              }
              // Rejects a negative length and any length for which kind + length + headerSize
              // would overflow int. For example, with headerSize 9 and kind 0, any length above
              // Integer.MAX_VALUE - 9 is refused.
              if (length < 0 || length > Integer.MAX_VALUE - headerSize - this.currentPacket.kind) {
                throw new IOException();
              }
              // The buffer starts with the compression byte and length already written, so payload
              // bytes follow them. Its last kind bytes are never filled by reads. For example,
              // length 1000, compressed, kind 2 gives size 1011, of which 1009 get filled.
              this.currentPacket.buffer = (newBuffer = new Buffer(this.currentPacket.kind + (length + headerSize)));
              newBuffer.writeByte(compression, 495299755);
              newBuffer.writeInt(length, -866570737);
              // chunkProgress moves by a fixed step once the payload header has been taken.
              this.chunkProgress += 250167179;
            }
          } else {
            // total is how many bytes this reply fills: the buffer length minus the kind bytes
            // left at the end.
            int total = buffer.data.length - this.currentPacket.kind;
            // A read stops at the end of the current 512-byte block, the end of the reply, or the
            // available byte count, whichever comes first.
            int chunk = 512 - this.chunkProgress * -732254033;
            if (chunk > total - -633134039 * buffer.position) {
              chunk = total - -633134039 * buffer.position;
            }
            if (chunk > available) {
              chunk = available;
            }
            this.connection.read(buffer.data, buffer.position * -633134039, chunk, 133907947);
            if (0 != this.xorKey) {
              for (int index = 0; index < chunk; index++) {
                buffer.data[index + -633134039 * buffer.position] ^= this.xorKey;
              }
            }
            buffer.position += 273987609 * chunk;
            this.chunkProgress += 909026895 * chunk;
            // Once the reply is complete, the request leaves its sent queue through unlink, is
            // marked not pending, and parsing goes back to the header stage.
            if (buffer.position * -633134039 == total) {
              this.currentPacket.unlink(2108819723);
              this.currentPacket.pending = false;
              this.currentPacket = null;
            } else if (512 == -732254033 * this.chunkProgress) {
              this.chunkProgress = 0;
              this.currentPacket = null;
            }
          }
        }
      }
      return true;
    } catch (IOException e) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
      this.failCount += 1366363611;
      this.state = -1261887910;

      if ((0 != getPrimaryCount((short) 13866)) || (0 != getSecondaryCount((byte) 9))) {
        return false;
      }

      return true;
    }
  }

  /**
   * Writes the same mode message as setMode and processInput: opcode 2 or 3 by flag, with a zero
   * key.
   */
  @Override
  public void setDebug(boolean flag) {
    if (null == this.connection) {
      return;
    }

    try {
      this.outBuffer.position = 0;
      this.outBuffer.writeByte((flag) ? 2 : 3, 1429508419);
      this.outBuffer.writeByte((int) ((0L) >> 32), 0);
      this.outBuffer.writeInt((int) (0L), 0);
      this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, 1796232664);
    } catch (IOException e) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
      this.failCount += 1366363611;
      this.state = -1261887910;
    }
  }

  /**
   * Writes opcode 7 with a zero key, the same bytes as clearQueue, startSession and handshake.
   */
  @Override
  public void onConnect() {
    if (this.connection == null) {
      return;
    }

    try {
      this.outBuffer.position = 0;
      this.outBuffer.writeByte(7, 1334601054);
      this.outBuffer.writeByte((int) ((0L) >> 32), 0);
      this.outBuffer.writeInt((int) (0L), 0);
      this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, 880743060);
    } catch (IOException e) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
      this.failCount += 1366363611;
      this.state = -1261887910;
    }
  }

  /**
   * Same reconnect routine as sendPacket. The old socket is closed, the opening and mode messages
   * are sent, parsing is reset, sent requests are requeued without their buffers, and a non-zero
   * key is announced.
   */
  @Override
  public void sendMessage(Object socket, boolean flag) {
    if (this.connection != null) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
    }

    this.connection = ((Connection) socket);
    sendInitPacketChecked(2106937993);
    processInput(flag, (short) 31155);
    this.headerBuffer.position = 0;
    this.payloadBuffer.position = 0;
    this.currentPacket = null;
    // Requeueing must happen before the next poll, because isReady and tryLock only write what is
    // in the pending queues.
    CacheFile sentPacket;
    while (null != (sentPacket = (CacheFile) this.sentOut.removeFirst(-720767707))) {
      sentPacket.buffer = null;
      this.pendingOut.addTail(sentPacket, (byte) -34);
    }
    CacheFile sentPacketB;
    while (null != (sentPacketB = (CacheFile) this.sentOutB.removeFirst(1008044428))) {
      sentPacketB.buffer = null;
      this.pendingOutB.addTail(sentPacketB, (byte) 98);
    }
    if (0 != this.xorKey) {
      try {
        this.outBuffer.position = 0;
        this.outBuffer.writeByte(4, 1625234429);
        this.outBuffer.writeByte(this.xorKey, 715485514);
        this.outBuffer.writeInt(0, 52144466);
        this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, -100235419);
      } catch (IOException e) {
        try {
          this.connection.close(-1488728911);
        } catch (Exception ignored) {
        }
        this.connection = null;
        this.failCount += 1366363611;
        this.state = -1261887910;
      }
    }

    this.idleTicks = 0;
    this.lastTime = Clock.now((byte) 79) * -3320664017146491323L;
  }

  /**
   * Writes the same opening message as sendInitPacket: opcode 6, a 3-byte 3 and a 2-byte zero.
   */
  void sendInitPacketAlt() {
    if (null == this.connection) {
      return;
    }

    try {
      this.outBuffer.position = 0;
      this.outBuffer.writeByte(6, 264735982);
      this.outBuffer.writeMedium(3, (byte) -98);
      this.outBuffer.writeShort(0, -1087048696);
      this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, 1534467801);
    } catch (IOException e) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
      this.failCount += 1366363611;
      this.state = -1261887910;
    }
  }

  /**
   * Writes the mode message, opcode 2 when flag is true and 3 otherwise, with a zero key.
   */
  @Override
  public void setEnabled(boolean flag) {
    if (null == this.connection) {
      return;
    }

    try {
      this.outBuffer.position = 0;
      this.outBuffer.writeByte((flag) ? 2 : 3, 1987374218);
      this.outBuffer.writeByte((int) ((0L) >> 32), 0);
      this.outBuffer.writeInt((int) (0L), 0);
      this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, 1160874400);
    } catch (IOException e) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
      this.failCount += 1366363611;
      this.state = -1261887910;
    }
  }

  /**
   * Writes opcode 7 with a zero key. On failure the usual error path drops the connection.
   */
  @Override
  public void startSession() {
    if (this.connection == null) {
      return;
    }

    try {
      this.outBuffer.position = 0;
      this.outBuffer.writeByte(7, 1716948935);
      this.outBuffer.writeByte((int) ((0L) >> 32), 0);
      this.outBuffer.writeInt((int) (0L), 0);
      this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, 912690571);
    } catch (IOException e) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
      this.failCount += 1366363611;
      this.state = -1261887910;
    }
  }

  /**
   * Closes the socket without clearing connection. stop, finish, pause and skip below do the same
   * thing.
   */
  @Override
  public void disconnect() {
    if (null != this.connection)
      this.connection.close(-1488728911);
  }

  /**
   * Same as disconnect: closes when present and keeps the reference.
   */
  @Override
  public void stop() {
    if (null != this.connection)
      this.connection.close(-1488728911);
  }

  @Override
  public void finish() {
    if (null != this.connection)
      this.connection.close(-1488728911);
  }

  @Override
  public void pause() {
    if (null != this.connection)
      this.connection.close(-1488728911);
  }

  @Override
  public void skip() {
    if (null != this.connection)
      this.connection.close(-1488728911);
  }

  /**
   * Flushes the connection if present. drain, resume and resetState do the same thing with
   * different int arguments.
   */
  @Override
  public void flushAll() {
    if (null != this.connection)
      this.connection.flush(2125817934);
  }

  @Override
  public void drain() {
    if (null != this.connection)
      this.connection.flush(1714841708);
  }

  @Override
  public void resume() {
    if (null != this.connection)
      this.connection.flush(1972115150);
  }

  @Override
  public void resetState() {
    if (null != this.connection)
      this.connection.flush(1434270366);
  }

  /**
   * Another copy of the opening message writer (opcode 6, 3-byte 3, 2-byte zero).
   */
  void sendInitPacketAlt2() {
    if (null == this.connection) {
      return;
    }
    try {
      this.outBuffer.position = 0;
      this.outBuffer.writeByte(6, 475657063);
      this.outBuffer.writeMedium(3, (byte) 2);
      this.outBuffer.writeShort(0, -1087048696);
      this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, 1822521593);
    } catch (IOException e) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
      this.failCount += 1366363611;
      this.state = -1261887910;
    }
  }

  /**
   * Same reconnect routine as sendPacket and sendMessage. Callers may use any of them to switch
   * sockets.
   */
  @Override
  public void sendCommand(Object socket, boolean flag) {
    if (this.connection != null) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
    }

    this.connection = ((Connection) socket);
    sendInitPacketChecked(2106937993);
    processInput(flag, (short) -17298);
    this.headerBuffer.position = 0;
    this.payloadBuffer.position = 0;
    this.currentPacket = null;
    CacheFile sentPacket;
    while (null != (sentPacket = (CacheFile) this.sentOut.removeFirst(-873150536))) {
      sentPacket.buffer = null;
      this.pendingOut.addTail(sentPacket, (byte) -17);
    }
    CacheFile sentPacketB;
    while (null != (sentPacketB = (CacheFile) this.sentOutB.removeFirst(34231242))) {
      sentPacketB.buffer = null;
      this.pendingOutB.addTail(sentPacketB, (byte) -16);
    }
    // The key packet is written after requeueing but before any request, so the peer learns the
    // key before answering.
    if (0 != this.xorKey) {
      try {
        this.outBuffer.position = 0;
        this.outBuffer.writeByte(4, 2076094132);
        this.outBuffer.writeByte(this.xorKey, 612006219);
        this.outBuffer.writeInt(0, -71795076);
        this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, 1614714237);
      } catch (IOException e) {
        try {
          this.connection.close(-1488728911);
        } catch (Exception ignored) {
        }
        this.connection = null;
        this.failCount += 1366363611;
        this.state = -1261887910;
      }
    }

    this.idleTicks = 0;
    this.lastTime = Clock.now((byte) -35) * -3320664017146491323L;
  }

  /**
   * Another copy of the opening message writer, with the same bytes and the same error handling.
   */
  void sendInitPacketAlt3() {
    if (null == this.connection) {
      return;
    }

    try {
      this.outBuffer.position = 0;
      this.outBuffer.writeByte(6, 722873038);
      this.outBuffer.writeMedium(3, (byte) -14);
      this.outBuffer.writeShort(0, -1087048696);
      this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, -1184704977);
    } catch (IOException e) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
      this.failCount += 1366363611;
      this.state = -1261887910;
    }
  }

  /**
   * Same teardown as handleEvent, inside a wrapper that rethrows a RuntimeException through
   * ExceptionWrapper. The byte argument is not read.
   */
  @Override
  void writeHeader(int newX, int newY, byte dummy) {
    try {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;

      this.failCount += 1366363611;
      this.state = -630943955;
      // The key range is 1 to 255 before the byte cast, so it is never zero and is always
      // announced on the next connect.
      this.xorKey = (byte) (int) (1.0D + Math.random() * 255.0D);
      this.targetX = -1775625045 * newX;
      this.targetY = -1512066721 * newY;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, new StringBuilder().append("aft.o(").append(')').toString());
    }
  }

  /**
   * Writes opcode 7 with a zero key, guarded for a null connection.
   */
  @Override
  public void handshake() {
    if (this.connection == null) {
      return;
    }

    try {
      this.outBuffer.position = 0;
      this.outBuffer.writeByte(7, 267650734);
      this.outBuffer.writeByte((int) ((0L) >> 32), 0);
      this.outBuffer.writeInt((int) (0L), 0);
      this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, -62910871);
    } catch (IOException e) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
      this.failCount += 1366363611;
      this.state = -1261887910;
    }
  }

  /**
   * Same reconnect routine as sendPacket, wrapped so a RuntimeException such as a failed cast is
   * rethrown with a label. The int argument is not read.
   */
  @Override
  public void enqueue(Object socket, boolean flag, int dummy) {
    try {
      if (this.connection != null) {
        try {
          this.connection.close(-1488728911);
        } catch (Exception ignored) {
        }
        this.connection = null;
      }

      this.connection = ((Connection) socket);
      sendInitPacketChecked(2106937993);
      processInput(flag, (short) 17979);
      this.headerBuffer.position = 0;
      this.payloadBuffer.position = 0;
      this.currentPacket = null;
      CacheFile sentPacket;
      while (null != (sentPacket = (CacheFile) this.sentOut.removeFirst(2022837514))) {
        sentPacket.buffer = null;
        this.pendingOut.addTail(sentPacket, (byte) -67);
      }
      CacheFile sentPacketB;
      while (null != (sentPacketB = (CacheFile) this.sentOutB.removeFirst(-117384074))) {
        sentPacketB.buffer = null;
        this.pendingOutB.addTail(sentPacketB, (byte) -63);
      }
      if (0 != this.xorKey) {
        try {
          this.outBuffer.position = 0;
          this.outBuffer.writeByte(4, 1628683485);
          this.outBuffer.writeByte(this.xorKey, 326414321);
          this.outBuffer.writeInt(0, -101372074);
          this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, -1428303536);
        } catch (IOException e) {
          try {
            this.connection.close(-1488728911);
          } catch (Exception ignored) {
          }
          this.connection = null;
          this.failCount += 1366363611;
          this.state = -1261887910;
        }
      }

      this.idleTicks = 0;
      this.lastTime = Clock.now((byte) 78) * -3320664017146491323L;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, new StringBuilder().append("aft.n(").append(')').toString());
    }
  }

  /**
   * Writes the mode message, opcode 2 or 3 by flag, with a zero key.
   */
  @Override
  public void setVisible(boolean flag) {
    if (null == this.connection) {
      return;
    }

    try {
      this.outBuffer.position = 0;
      this.outBuffer.writeByte((flag) ? 2 : 3, 1573916603);
      this.outBuffer.writeByte((int) ((0L) >> 32), 0);
      this.outBuffer.writeInt((int) (0L), 0);
      this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, -850939927);
    } catch (IOException e) {
      try {
        this.connection.close(-1488728911);
      } catch (Exception ignored) {
      }
      this.connection = null;
      this.failCount += 1366363611;
      this.state = -1261887910;
    }
  }

  /**
   * Same poll step as isReady, with RuntimeException wrapped by ExceptionWrapper. The byte
   * argument is not read. Calling either one advances the same shared parse state, so the two must
   * not run at once on one session.
   */
  @Override
  public boolean tryLock(byte dummy) {
    try {
      if (this.connection != null) {
        long now = Clock.now((byte) 95);
        int elapsed = (int) (now - -4883280617273944947L * this.lastTime);
        this.lastTime = now * -3320664017146491323L;
        if (elapsed > 200) {
          elapsed = 200;
        }
        // The elapsed time, capped at 200, feeds the idle total. Once that total passes 30000 with
        // no input, the connection is closed.
        this.idleTicks += elapsed * 398005649;

        if (1077693297 * this.idleTicks > 30000) {
          try {
            this.connection.close(-1488728911);
          } catch (Exception ignored) {
          }
          this.connection = null;
        }
      }

      // With no link, true means no requests remain, and false means some still wait for a
      // reconnect.
      if (null == this.connection) {
        if ((0 == getPrimaryCount((short) 2174)) && (0 == getSecondaryCount((byte) 9))) {
          return true;
        }

        return false;
      }

      try {
        // Pending requests are written with opcode 1 and moved to sentOut, so a later header can
        // find them by key.
        for (CacheFile packet = (CacheFile) this.pendingOut.getFirst((byte) -102); null != packet; packet = (CacheFile) this.pendingOut.cursorNext((byte) -29)) {
          this.outBuffer.position = 0;
          this.outBuffer.writeByte(1, 1418293157);
          this.outBuffer.writeByte((int) ((-8013638103220417291L * packet.key) >> 32), 0);
          this.outBuffer.writeInt((int) (-8013638103220417291L * packet.key), 0);
          this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, 37108043);
          this.sentOut.addTail(packet, (byte) -11);
        }

        for (CacheFile packet = (CacheFile) this.pendingOutB.getFirst((byte) -48); null != packet; packet = (CacheFile) this.pendingOutB.cursorNext((byte) 94)) {
          this.outBuffer.position = 0;
          this.outBuffer.writeByte(0, -64269128);
          this.outBuffer.writeByte((int) ((-8013638103220417291L * packet.key) >> 32), 0);
          this.outBuffer.writeInt((int) (-8013638103220417291L * packet.key), 0);
          this.connection.write(this.outBuffer.data, 0, this.outBuffer.data.length, -1551813856);
          this.sentOutB.addTail(packet, (byte) -73);
        }

        // Reading stops when nothing is available, which returns true, or after 100 rounds.
        for (int attempt = 0; attempt < 100; attempt++) {
          int available = this.connection.available((short) 396);
          if (0 > available) {
            throw new IOException();
          }

          if (0 == available) {
            return true;
          }

          this.idleTicks = 0;
          if (null == this.currentPacket) {
            int count = 5 - -633134039 * this.headerBuffer.position;
            if (count > available) {
              count = available;
            }
            this.connection.read(this.headerBuffer.data, -633134039 * this.headerBuffer.position, count, 133907947);
            if (0 != this.xorKey) {
              for (int index = 0; index < count; index++) {
                this.headerBuffer.data[-633134039 * this.headerBuffer.position + index] ^= this.xorKey;
              }
            }

            this.headerBuffer.position += 273987609 * count;
            if (-633134039 * this.headerBuffer.position >= 5) {
              this.headerBuffer.position = 0;
              int archive = this.headerBuffer.readUnsignedByte(275397242);
              int group = this.headerBuffer.readInt((short) 255);
              int secondary = (0 != (group & 0x80000000)) ? 1 : 0;
              // The key is built from the byte and the low 31 bits of the int, and compared with
              // each candidate's key after the same multiplication used when sending.
              long key = ((long) archive << 32) + (group & 0x7FFFFFFF);
              search: {
                if (secondary != 0) {
                  Iterator iterator = this.sentOutB.iterator();
                  CacheFile candidate;
                  do {
                    if (!iterator.hasNext()) {
                      break search;
                    }
                    candidate = (CacheFile) iterator.next();
                  } while (key != -8013638103220417291L * candidate.key);
                  this.currentPacket = candidate;
                } else {
                  for (CacheFile candidate : (Iterable<CacheFile>) this.sentOut) {
                    if (key != -8013638103220417291L * candidate.key)
                      continue;
                    this.currentPacket = candidate;
                    break;
                  }
                }
              }

              // An unmatched header is treated as a read error, which drops the link and triggers
              // a reconnect.
              if (null == this.currentPacket) {
                throw new IOException();
              }

              this.chunkProgress = 250167179;
              this.headerBuffer.position = 0;
              this.payloadBuffer.position = 0;
            }
          } else {
            Buffer buffer = this.currentPacket.buffer;
            if (null == buffer) {
              int count = 5 - -633134039 * this.payloadBuffer.position;

              if (count > available) {
                count = available;
              }
              this.connection.read(this.payloadBuffer.data, -633134039 * this.payloadBuffer.position, count, 133907947);

              if (0 != this.xorKey) {
                for (int index = 0; index < count; index++) {
                  this.payloadBuffer.data[-633134039 * this.payloadBuffer.position + index] ^= this.xorKey;
                }
              }

              this.payloadBuffer.position += 273987609 * count;

              if (-633134039 * this.payloadBuffer.position >= 5) {
                this.payloadBuffer.position = 0;
                int compression = this.payloadBuffer.readUnsignedByte(275397242);
                int length = this.payloadBuffer.readInt((short) 255);
                int headerSize = 5;
                Buffer newBuffer;
                if (compression != CompressionType.NONE.getId(230315701)) {
                  headerSize += 4;
                }
                // The overflow guard runs before allocation, so a bad length never creates a
                // buffer.
                if (length < 0 || length > Integer.MAX_VALUE - headerSize - this.currentPacket.kind) {
                  throw new IOException();
                }
                this.currentPacket.buffer = (newBuffer = new Buffer(this.currentPacket.kind + (length + headerSize)));
                newBuffer.writeByte(compression, 209639607);
                newBuffer.writeInt(length, -478153321);
                this.chunkProgress += 250167179;
              }
            } else {
              int total = buffer.data.length - this.currentPacket.kind;
              // The per-read size is bounded by the 512-byte block, the bytes left in the reply
              // and the bytes available.
              int chunk = 512 - this.chunkProgress * -732254033;
              if (chunk > total - -633134039 * buffer.position) {
                chunk = total - -633134039 * buffer.position;
              }
              if (chunk > available) {
                chunk = available;
              }
              this.connection.read(buffer.data, buffer.position * -633134039, chunk, 133907947);
              if (0 != this.xorKey) {
                for (int index = 0; index < chunk; index++) {
                  buffer.data[index + -633134039 * buffer.position] ^= this.xorKey;
                }
              }
              buffer.position += 273987609 * chunk;
              this.chunkProgress += 909026895 * chunk;
              // A finished reply clears currentPacket. A block that ends first forces a new header
              // read for the same request.
              if (buffer.position * -633134039 == total) {
                this.currentPacket.unlink(2104383690);
                this.currentPacket.pending = false;
                this.currentPacket = null;
              } else if (512 == -732254033 * this.chunkProgress) {
                this.chunkProgress = 0;
                this.currentPacket = null;
              }
            }
          }
        }
        return true;
      } catch (IOException e) {
        try {
          this.connection.close(-1488728911);
        } catch (Exception ignored) {
        }
        this.connection = null;
        this.failCount += 1366363611;
        this.state = -1261887910;

        if ((0 != getPrimaryCount((short) 22497)) || (0 != getSecondaryCount((byte) 9))) {
          return false;
        }

        return true;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrap(e, new StringBuilder().append("aft.u(").append(')').toString());
    }
  }
}
