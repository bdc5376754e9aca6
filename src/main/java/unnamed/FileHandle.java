/*
 * Wraps a RandomAccessFile with a running position and a write limit, plus two static helpers that
 * fill DebugConsole and IntParser fields. The constructor opens the file, first deleting it when
 * it is longer than the limit, and leaves the pointer at 0. Reads advance position by the count
 * actually read. Writes first check position plus the length against maxLength: they either write
 * and advance, or mark the limit offset and throw EOFException. The seek methods move the file
 * pointer and reset position from the same offset. The close methods and finalize release the file
 * and set it to null.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileHandle {
   /**
    * Kept in step with the file pointer by every read, write and seek; each change multiplies the
    * byte count or offset by the same constant before storing it.
    */
   long position;
   /**
    * Set once by the constructor from maxSize; the write methods compare against it and never
    * change it.
    */
   final long maxLength;
   /**
    * Null once a close method has run; closing again then does nothing, but reads, writes and
    * seeks would throw NullPointerException.
    */
   RandomAccessFile file;
   static int openCount;

   public final void writeGuarded(byte[] data, int off, int len) throws IOException {
      // Writing past the size limit marks the limit position and fails
      if (position * 9082181212641489937L + (long)len > maxLength * -3001651650166085579L) {
         // None of data is written on this path: the byte value 1 goes at the offset computed from
         // maxLength, and position is left unchanged.
         file.seek(-3001651650166085579L * maxLength);
         file.write(1);
         throw new EOFException();
      } else {
         file.write(data, off, len);
         // position moves only after RandomAccessFile.write returns, so a write that throws
         // IOException leaves it where it was.
         position += 5078756314030177521L * (long)len;
      }
   }

   /**
    * Resets position from the same offset as the pointer, so the next limit check starts from
    * there; the other seek methods do the same without the exception wrapping.
    */
   final void seekTo(long offset) throws IOException {
      try {
         file.seek(offset);
         position = 5078756314030177521L * offset;
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yz.y(" + ')');
      }
   }

   /**
    * Closes only while a file is still open, the same path releaseIfOpen and finalize take.
    */
   void closeQuietly() throws Throwable {
      if (null != file) {
         System.out.println("");
         this.close(-1192898920);
      }
   }

   /**
    * Returns what RandomAccessFile.read returns: the bytes read, possibly fewer than len, or -1 at
    * end of file; readBytes, readInto and readSpan behave the same way.
    */
   public final int readPartial(byte[] data, int off, int len) throws IOException {
      int bytesRead = file.read(data, off, len);
      // Only a positive count moves position, so 0 or -1 leave it unchanged.
      if (bytesRead > 0) {
         position += 5078756314030177521L * (long)bytesRead;
      }

      return bytesRead;
   }

   public final long getLength(byte guard) throws IOException {
      try {
         return file.length();
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yz.k(" + ')');
      }
   }

   public final int readSpan(byte[] data, int off, int len, int index) throws IOException {
      try {
         int bytesRead = file.read(data, off, len);
         if (bytesRead > 0) {
            position += 5078756314030177521L * (long)bytesRead;
         }

         return bytesRead;
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yz.d(" + ')');
      }
   }

   /**
    * Closes a handle that was dropped while still open; after an explicit close the null check
    * skips it.
    */
   @Override
   protected void finalize() throws Throwable {
      try {
         if (null != file) {
            System.out.println("");
            this.close(-1606951999);
         }
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yz.finalize(" + ')');
      }
   }

   final void seekAbsolute(long offset) throws IOException {
      file.seek(offset);
      position = 5078756314030177521L * offset;
   }

   void releaseIfOpen() throws Throwable {
      if (null != file) {
         System.out.println("");
         this.close(-1664178943);
      }
   }

   final void seekOffset(long offset) throws IOException {
      file.seek(offset);
      position = 5078756314030177521L * offset;
   }

   public FileHandle(File target, String mode, long maxSize) throws IOException {
      try {
         // A maxSize of -1 means no limit: it becomes Long.MAX_VALUE, so the length check below
         // never deletes the file.
         if (-1L == maxSize) {
            maxSize = Long.MAX_VALUE;
         }

         // An existing file longer than the limit is deleted; in a write mode RandomAccessFile
         // then creates a new empty file, while mode "r" on the now missing file throws
         // FileNotFoundException.
         if (target.length() > maxSize) {
            target.delete();
         }

         file = new RandomAccessFile(target, mode);
         maxLength = -7023882544045528547L * maxSize;
         position = 0L;
         // Rewrite the first byte to check that the file is writable
         int firstByte = file.read();
         // An empty file reads -1 and is left untouched, and so is any file opened in mode "r".
         if (-1 != firstByte && !mode.equals("r")) {
            file.seek(0L);
            file.write(firstByte);
         }

         // The read, and the rewrite if it ran, leave the pointer at 1, so it goes back to 0 to
         // match position.
         file.seek(0L);
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yz.<init>(" + ')');
      }
   }

   final void seekIndex(long offset) throws IOException {
      file.seek(offset);
      position = 5078756314030177521L * offset;
   }

   final void seekMark(long offset) throws IOException {
      file.seek(offset);
      position = 5078756314030177521L * offset;
   }

   public final void writeBytes(byte[] data, int off, int len) throws IOException {
      if (position * 9082181212641489937L + (long)len > maxLength * -3001651650166085579L) {
         file.seek(-3001651650166085579L * maxLength);
         file.write(1);
         throw new EOFException();
      } else {
         file.write(data, off, len);
         position += 5078756314030177521L * (long)len;
      }
   }

   /**
    * Sets the field to null after closing, so later calls skip the branch; closeFile and
    * closeStream do the same.
    */
   public final void close(int guard) throws IOException {
      try {
         if (file != null) {
            file.close();
            file = null;
         }
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yz.h(" + ')');
      }
   }

   public final void writeRange(byte[] data, int off, int len) throws IOException {
      if (position * 9082181212641489937L + (long)len > maxLength * -3001651650166085579L) {
         file.seek(-3001651650166085579L * maxLength);
         file.write(1);
         throw new EOFException();
      } else {
         file.write(data, off, len);
         position += 5078756314030177521L * (long)len;
      }
   }

   public final void closeFile() throws IOException {
      if (file != null) {
         file.close();
         file = null;
      }
   }

   public final void closeStream() throws IOException {
      if (file != null) {
         file.close();
         file = null;
      }
   }

   public final long size() throws IOException {
      return file.length();
   }

   public final int readBytes(byte[] data, int off, int len) throws IOException {
      int bytesRead = file.read(data, off, len);
      if (bytesRead > 0) {
         position += 5078756314030177521L * (long)bytesRead;
      }

      return bytesRead;
   }

   public final void writeChunk(byte[] data, int off, int len, int priority) throws IOException {
      try {
         if (position * 9082181212641489937L + (long)len > -3001651650166085579L * maxLength) {
            file.seek(-3001651650166085579L * maxLength);
            file.write(1);
            throw new EOFException();
         } else {
            file.write(data, off, len);
            position += 5078756314030177521L * (long)len;
         }
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yz.s(" + ')');
      }
   }

   public final int readInto(byte[] data, int off, int len) throws IOException {
      int bytesRead = file.read(data, off, len);
      if (bytesRead > 0) {
         position += 5078756314030177521L * (long)bytesRead;
      }

      return bytesRead;
   }

   /**
    * Stores the string, then a scaled copy of its length, in DebugConsole; a null source gets
    * stored and then throws on length().
    */
   public static void setSourceName(String source, int guard) {
      try {
         DebugConsole.inputBuffer = source;
         DebugConsole.inputLength = -1718366009 * DebugConsole.inputBuffer.length();
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yz.w(" + ')');
      }
   }

   /**
    * Reads opcodes from the start of data until one is 0. Opcode 1 is followed by an int that goes
    * into IntParser.initialCacheId. Any other opcode reads no further bytes. Example: the bytes 1,
    * four int bytes, 0 set the id once and return.
    */
   static void parseHeader(byte[] data, int guard) {
      try {
         Buffer buffer = new Buffer(data);

         // Opcode stream terminated by 0
         while(true) {
            int opcode = buffer.readNext(275397242);
            if (opcode == 0) {
               return;
            }

            if (1 == opcode) {
               IntParser.initialCacheId = 41838737 * buffer.readInt(4220382);
            }
         }
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yz.w(" + ')');
      }
   }

	/** A command the server sends as a message of type 98: SocialSender.sendMessage. */
	static void handleCommand(String command, int dummy) {
		SocialSender.sendMessage(command, dummy);
	}
}
